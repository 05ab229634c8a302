package com.ralvelio.paradise.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvelio.paradise.R;
import com.ralvelio.paradise.util.ThisUtils;

/** The pen colours; one is checked at a time, the first at start. */
public class GraffitiColorAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private int checkPosition = 0;

    public GraffitiColorAdapter() {
        super(R.layout.item_graffiti_color, ThisUtils.getGraffitiColor());
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer color) {
        holder.setBackgroundColor(R.id.color, color);
        holder.setVisible(R.id.check, color.equals(getItem(checkPosition)));
    }

    /** Checks the item at position; returns whether the check moved. */
    public boolean updateCheckPosition(int position) {
        if (position == checkPosition) return false;
        notifyItemChanged(checkPosition);
        checkPosition = position;
        notifyItemChanged(position);
        return true;
    }
}
