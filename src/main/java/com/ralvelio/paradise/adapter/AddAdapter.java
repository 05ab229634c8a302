/*
 * Shows a list of drawable resource IDs as images, one item_add row per ID. BaseQuickAdapter holds
 * the list and calls convert for each row it binds.
 */
package com.ralvelio.paradise.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvelio.paradise.R;

import java.util.List;

/** The template images to pick from. */
public class AddAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public AddAdapter(List<Integer> models) {
        super(R.layout.item_add, models);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer model) {
        // The model is itself the drawable ID, so it is set directly with no lookup.
        holder.setImageResource(R.id.img, model);
    }
}
