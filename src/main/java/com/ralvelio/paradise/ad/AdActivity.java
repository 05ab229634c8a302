/*
 * Base activity that shows ads through AdManager, gated by the AdConfig switches and by static
 * throttle fields shared by all subclasses. It stays registered on EventBus from onCreate to
 * onDestroy. showVideoAd writes the requesting class name to curVideoClass, and when an
 * ADCloseEvent arrives only an activity whose class matches runs adCloseCallBack, which subclasses
 * override to continue after the ad. Each path in showVideoAd that shows no video calls
 * adCloseCallBack directly, so the caller resumes either way.
 */
package com.ralvelio.paradise.ad;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ralvelio.paradise.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 备注：显示广告的Activity
 */
public abstract class AdActivity extends BaseActivity {
    /**
     * Set when a dialog ad load starts and cleared when an ADDialogCloseEvent arrives.
     */
    protected boolean isShowDialog = false;
    /**
     * Static, so the throttle covers all AdActivity subclasses; lastShowDialog holds the time of
     * the last second-page ad request that was accepted.
     */
    public static long lastShowDialog = 0, lastWatchVideo = 0;
    // 默认是60分钟
    public static long AdDelay = 60 * 60 * 1000;
    // 只允许弹一个视频广告
    public static boolean onlyOneVideo = true;
    /**
     * Holds one class name for activities and fragments alike; a newer request replaces it, so
     * only the latest requester gets the close callback.
     */
    public static String curVideoClass = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistration in onDestroy, so a destroyed activity no
        // longer receives events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 展示全屏视频广告
     */
    protected void showVideoAd() {
        if (AdConfig.adDisable) {
            adCloseCallBack();
            return;
        }
        // Recorded before the ad is requested, so the close event can be matched to this class.
        curVideoClass = this.getClass().getName();
        // Holiday mode shows the video on every channel; in other modes the isHuawei channel skips
        // the video and goes straight to the callback.
        if (AdConfig.vacation == AdConfig.VACATION_HOLIDAY) {
            AdManager.getInstance().setActivity(this).showVideoAdOnce();
        } else {
            if (AdConfig.isHuawei()) {
                // 华为渠道不显示视频广告
                adCloseCallBack();
            } else {
                AdManager.getInstance().setActivity(this).showVideoAdOnce();
            }
        }
    }

    // 弹窗广告
    private void loadDialogAd() {
        Log.d("89757", "loadDialogAd: " + (AdConfig.isHuawei() && AdConfig.vacation == AdConfig.VACATION_OFF_WORK_NOPOPAD));
        // Dialog ads are skipped in working mode, and on the isHuawei channel in NOPOPAD mode.
        if (AdConfig.vacation == AdConfig.VACATION_WORKING) {
            return;
        }
        if (AdConfig.isHuawei() && AdConfig.vacation == AdConfig.VACATION_OFF_WORK_NOPOPAD) {
            return;
        }
        isShowDialog = true;
        AdManager.getInstance().setActivity(this).loadDialogAdNew();
    }

    private void showBannerAd(ViewGroup view) {
        // The banner is skipped only on the isHuawei channel in NOBANNERAD mode; every other mode,
        // working mode included, shows it.
        if (AdConfig.isHuawei() && AdConfig.vacation == AdConfig.VACATION_OFF_WORK_NOBANNERAD) {
            return;
        }
        Log.d("89757", "showBannerAd: " + AdConfig.getBannerCodeId());
        AdManager.getInstance().setActivity(this).showBannerBottom(view);
    }

    /**
     * 第二页广告,需要2个banner
     *
     * @param bannerContainer1 : banner1
     * @param bannerContainer2 : banner2, 正常版本不显示
     */
    protected void showSecondPageAd_TwoBanner(final ViewGroup bannerContainer1, final ViewGroup bannerContainer2) {
        if (AdConfig.adDisable) {
            return;
        }
        // Example: if the last request was at time T, a call at T + 30 minutes gives 1,800,000 ms,
        // which is under 3,600,000, so it returns with neither dialog nor banner; the initial
        // value 0 lets the first call through.
        if (System.currentTimeMillis() - lastShowDialog < AdDelay) {
            return;
        }
        // The timestamp is updated before any ad loads, so the next hour is suppressed even if
        // loading fails.
        lastShowDialog = System.currentTimeMillis();
        // 弹窗广告
        loadDialogAd();
        // Banner广告
        if (!(AdConfig.vacation == AdConfig.VACATION_WORKING)) {
            showBannerAd(bannerContainer2);
        }
        showBannerAd(bannerContainer1);
    }

    /**
     * 第二页广告,需要1个banner
     *
     * @param bannerContainer1 : banner1
     */
    protected void showSecondPage_OneBanner(final ViewGroup bannerContainer1) {
        if (AdConfig.adDisable) {
            return;
        }
        if (System.currentTimeMillis() - lastShowDialog < AdDelay) {
            return;
        }
        lastShowDialog = System.currentTimeMillis();
        // 弹窗广告
        loadDialogAd();
        // Banner广告
        showBannerAd(bannerContainer1);
    }

    /**
     * 信息流广告
     *
     * @param container
     */
    protected void showFeedAd(ViewGroup container) {
        if (AdConfig.adDisable) {
            return;
        }
        // Unlike AdFragment.showFeedAd, this checks only adDisable and ignores the vacation mode.
        AdManager.getInstance().setActivity(this).loadExpressAd(container);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(ADCloseEvent adCloseEvent) {
        // Clearing curVideoClass here stops a repeated close event from running the callback a
        // second time.
        if (this.getClass().getName().equals(curVideoClass)) {
            curVideoClass = null;
            adCloseCallBack();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(ADDialogCloseEvent adDialogCloseEvent) {
        if (isShowDialog) {
            isShowDialog = false;
        }
    }

    /**
     * 适用于广告关闭后的相关操作
     */
    protected void adCloseCallBack() {

    }

    public void showToast(String string) {
        Toast.makeText(mContext, string, Toast.LENGTH_SHORT).show();
    }
}
