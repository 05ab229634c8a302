/*
 * Fragment version of AdActivity with the same EventBus registration, video flow and close
 * matching, but with fragmentAdClose as the callback and the hosting activity passed to AdManager.
 * It writes to AdActivity.curVideoClass, so activities and fragments share one pending-video slot,
 * and only the class that asked last is called back. Its feed ads check the vacation mode before
 * the global switch.
 */
package com.ralvelio.paradise.ad;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ralvelio.paradise.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 备注：Fragment显示广告类
 */

public abstract class AdFragment extends BaseFragment {

    private boolean isShowDialog = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 展示全屏视频广告
     */
    public void showVideoAd() {
        if (AdConfig.adDisable) {
            fragmentAdClose();
            return;
        }
        // Writes to the static field on AdActivity so that fragment and activity requests are
        // matched in the same slot.
        AdActivity.curVideoClass = getClass().getName();
        if (AdConfig.vacation == AdConfig.VACATION_HOLIDAY) {
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // call this only while it is attached.
            AdManager.getInstance().setActivity(requireActivity()).showVideoAdOnce();
        } else {
            if (AdConfig.isHuawei()) {
                // 华为渠道不显示视频广告
                fragmentAdClose();
            } else {
                AdManager.getInstance().setActivity(requireActivity()).showVideoAdOnce();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(ADCloseEvent adCloseEvent) {
        if (this.getClass().getName().equals(AdActivity.curVideoClass)) {
            AdActivity.curVideoClass = null;
            fragmentAdClose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(ADDialogCloseEvent adDialogCloseEvent) {
        if (isShowDialog) {
            isShowDialog = false;
        }
    }

    /**
     * 信息流广告
     *
     * @param container
     */
    protected void showFeedAd(ViewGroup container) {
        // Working mode, and NOPOPAD mode on the isHuawei channel, both suppress feed ads before
        // adDisable is checked.
        if (AdConfig.vacation == AdConfig.VACATION_WORKING) {
            return;
        }
        if (AdConfig.isHuawei() && AdConfig.vacation == AdConfig.VACATION_OFF_WORK_NOPOPAD) {
            return;
        }
        if (AdConfig.adDisable) {
            return;
        }
        AdManager.getInstance().setActivity(requireActivity()).loadExpressAd(container);
    }

    /**
     * 适用于广告关闭后的相关操作
     */
    protected void fragmentAdClose() {

    }

    public void showToast(String string) {
        Toast.makeText(requireActivity(), string, Toast.LENGTH_SHORT).show();
    }
}
