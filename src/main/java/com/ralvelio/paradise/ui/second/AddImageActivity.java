/*
 * Shows a two-column grid of items from ThisUtils.getModel() and hands the tapped item back to
 * whoever started this screen. init wires the top bar's back button and title, then builds the
 * list. Tapping an item puts it under the "imagePath" extra, sets RESULT_OK and finishes, so a
 * caller that started this screen for a result receives the item. The back button finishes without
 * calling setResult.
 */
package com.ralvelio.paradise.ui.second;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvelio.paradise.R;
import com.ralvelio.paradise.ad.AdActivity;
import com.ralvelio.paradise.adapter.AddAdapter;
import com.ralvelio.paradise.space.GridSpaceItemDecoration;
import com.ralvelio.paradise.util.ThisUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AddImageActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.list)
    RecyclerView list;

    private AddAdapter mAdapter;

    @Override
    protected void init() {
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.setTitle("添加");
        initList();
    }

    private void initList(){
        // The adapter is kept in a field so the click listener can read the item at the tapped
        // position.
        mAdapter = new AddAdapter(ThisUtils.getModel());
        list.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // The spacing uses the same span count of 2 as the layout manager, and both dp values are
        // converted to pixels for the current screen density.
        list.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(mActivity, 16),QMUIDisplayHelper.dp2px(mActivity, 25)));
        list.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("imagePath",mAdapter.getItem(position));
            setResult(RESULT_OK,intent);
            finish();
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add;
    }
}
