/*
 * Runs a brain-teaser quiz. All teasers are loaded from the database at `init`, and the one at
 * `currPosition` is shown. The next, previous and check buttons do not act at once: each click
 * stores the pressed view in `mView` and shows a video ad. When the ad closes, `fragmentAdClose`
 * performs the stored action on the UI thread and clears `mView`. `updateContent` redraws title
 * and text and hides the answer whenever the position changes.
 */
package com.ralvelio.paradise.ui;

import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvelio.paradise.R;
import com.ralvelio.paradise.ad.AdFragment;
import com.ralvelio.paradise.mine.MineFragment;
import com.ralvelio.paradise.model.BrainsModel;
import com.ralvelio.paradise.util.SQLdm;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.util.ArrayList;
import java.util.List;

public class BrainsFragment extends AdFragment {
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAnswer)
    TextView tvAnswer;
    @BindView(R.id.btnCheck)
    QMUIAlphaImageButton btnCheck;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.qib_mine)
    QMUIAlphaImageButton qibMine;

    /**
     * Zero-based index into `datiList`. The title shows it plus one.
     */
    private int currPosition = 0;
    private List<BrainsModel> datiList = new ArrayList<>();
    /**
     * Button whose action waits for the video ad to close. It is null when nothing is pending.
     */
    private View mView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brains;
    }

    @Override
    protected void init() {
        qibMine.setOnClickListener(v -> {
            startActivity(new Intent(mContext, MineFragment.class));
        });
        showFeedAd(flFeed);
        // 使其滚动
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The query runs on the calling thread. If it returns no rows, `updateContent` fails on
        // `get(0)`.
        List<BrainsModel> list = SQLdm.queryBrains();
        datiList.addAll(list);
        updateContent();
    }

    @Override
    protected void fragmentAdClose() {
        // The superclass handling runs before the deferred button action.
        super.fragmentAdClose();
        flFeed.post(() -> {
            if (mView != null) {
                switch (mView.getId()) {
                    case R.id.btnNext:
                        // With 10 teasers and `currPosition` 9, this shows the last-question toast
                        // and leaves the position unchanged.
                        if (currPosition < datiList.size() - 1) {
                            currPosition++;
                        } else {
                            Toast.makeText(mContext, "已经是最后一题了", Toast.LENGTH_SHORT).show();
                            // Breaking here skips both the redraw and the scroll reset, so the
                            // screen stays as it was.
                            break;
                        }
                        updateContent();
                        // New text starts at its top instead of keeping the previous teaser's
                        // scroll offset.
                        tvContent.scrollTo(0, 0);
                        break;
                    case R.id.btnPre:
                        if (currPosition > 0) {
                            currPosition--;
                        } else {
                            Toast.makeText(mContext, "当前是第一题", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        updateContent();
                        tvContent.scrollTo(0, 0);
                        break;
                    case R.id.btnCheck:
                        tvAnswer.setVisibility(View.VISIBLE);
                        // Reveals the answer of the teaser currently shown; `updateContent` hides
                        // it again on the next move.
                        tvAnswer.setText(datiList.get(currPosition).getAnswer());
                        break;
                }
                // Clearing the pending view keeps a later ad close from repeating this action.
                mView = null;
            }
        });
    }

    @OnClick({R.id.btnNext, R.id.btnPre, R.id.btnCheck})
    public void onClick(View view) {
        // The click is only recorded; the ad's close callback performs it.
        mView = view;
        showVideoAd();
    }

    private void updateContent() {
        tvAnswer.setVisibility(View.GONE);
        tvContent.setText(datiList.get(currPosition).getContent());
        // For `currPosition` 0 the title reads "烧脑题目第1题".
        tvTitle.setText("烧脑题目第" + (currPosition + 1) + "题");
    }

}
