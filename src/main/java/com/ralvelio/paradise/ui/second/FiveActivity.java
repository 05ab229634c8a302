/*
 * Menu screen whose three buttons each play a video ad before they act. The clicked id is
 * remembered and the ad is shown; adCloseCallBack then opens FightGameActivity or
 * SingleGameActivity, or finishes for the back button. An ad that closes with no pending click
 * does nothing.
 */
package com.ralvelio.paradise.ui.second;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvelio.paradise.R;
import com.ralvelio.paradise.ad.AdActivity;
import com.ralvelio.paradise.game.FightGameActivity;
import com.ralvelio.paradise.game.SingleGameActivity;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class FiveActivity extends AdActivity {

    @BindView(R.id.qib_back)
    QMUIAlphaImageButton qibBack;

    @OnClick({R.id.qib1,R.id.qib2,R.id.qib_back})
    public void onClick(View v) {
        // The id is stored because the action runs only once the ad has closed, in
        // adCloseCallBack.
        clickFun = v.getId();
        showVideoAd();
    }

    @Override
    protected void init() {

    }

    private int clickFun = -1;

    @Override
    protected void adCloseCallBack() {
        super.adCloseCallBack();
        if(clickFun!=-1){
            switch (clickFun){
                case R.id.qib1:
                    startActivity(new Intent(mContext, FightGameActivity.class));
                    break;
                case R.id.qib2:
                    startActivity(new Intent(mContext, SingleGameActivity.class));
                    break;
                case R.id.qib_back:
                    finish();
                    break;
            }
        }
        // Reset after every close, so a later ad closing does not repeat the same action.
        clickFun =-1;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_five;
    }
}
