/*
 * Shows a list of article entries read from the local database, with a feed ad placed in a frame
 * container. Tapping an item does not open it straight away: the item is kept in `model` and a
 * video ad is shown. When the ad closes, `fragmentAdClose` opens the detail screen for that item
 * and then clears it. Rows are queried on a background thread and handed to the adapter on the UI
 * thread.
 */
package com.ralvelio.paradise.ui;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvelio.paradise.R;
import com.ralvelio.paradise.ad.AdFragment;
import com.ralvelio.paradise.adapter.ArticleAdapter;
import com.ralvelio.paradise.common.DetailActivity;
import com.ralvelio.paradise.mine.MineFragment;
import com.ralvelio.paradise.model.DataModel;
import com.ralvelio.paradise.util.SQLdm;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.util.List;

public class ArticleFrament extends AdFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.qib_mine)
    QMUIAlphaImageButton qibMine;

    private ArticleAdapter adapter1;
    private List<DataModel> data;
    private DataModel model;
    private int clickPos = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    protected void init() {
        showFeedAd(flFeed);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter1 = new ArticleAdapter();
        rv.setAdapter(adapter1);
        // The tapped row is only stored here; opening it is deferred until the video ad closes and
        // `fragmentAdClose` reads `model`.
        adapter1.setOnItemClickListener((adapter, view, position) -> {
            model = adapter1.getItem(position);
            showVideoAd();
        });
        qibMine.setOnClickListener(v -> {
            startActivity(new Intent(mContext, MineFragment.class));
        });
        loadData();
    }

    @Override
    protected void fragmentAdClose() {
        // Posting runs the check on the UI thread after the ad callback returns. `model` is
        // cleared even when it was null, so a later ad close that follows no tap opens nothing.
        flFeed.post(() -> {
            if (model != null) {
                DetailActivity.showDetail(mContext, model);
            }
            model = null;
        });
    }


    private void loadData() {
        new Thread(() -> {
            // `subList(10, 50)` keeps rows 10 through 49, which is 40 entries. It needs at least
            // 50 rows, or it throws `IndexOutOfBoundsException`. The result is a view backed by
            // the queried list.
            data = SQLdm.queryGameNews().subList(10, 50);
            // The adapter changes views, so `setNewInstance` must run on the UI thread.
            mActivity.runOnUiThread(() -> {
                adapter1.setNewInstance(data);
            });
        }).start();
    }

}
