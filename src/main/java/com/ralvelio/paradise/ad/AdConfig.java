/*
 * Static ad settings read by AdActivity and AdFragment: the app and placement ids with getters and
 * setters, the global switches, and the vacation mode that decides which ad types appear. isHuawei
 * reads R.string.channel through App.getContext, so it works only after App.onCreate has set that
 * context. getSplashCodeId picks the splash placement according to that channel check.
 */
package com.ralvelio.paradise.ad;

import android.text.TextUtils;

import com.ralvelio.paradise.App;
import com.ralvelio.paradise.R;

/**
 * 备注：广告配置类
 */
public class AdConfig {
    public static boolean isShowAd = true;//开启广告
    public static boolean isShowSplashAd = true;//开启开屏广告
    private static String AD_APP_ID = "1";//应用ID
    private static String SplashCodeId = "";//开屏广告位ID(华为)
    private static String VideoCodeId = "";//视频广告位ID
    private static String DialogCodeId = "";//插屏广告位ID
    private static String BannerCodeId = "";//Banner广告位ID
    private static String BannerCodeId_600x150 = "";//Banner广告位ID
    private static String FeedCodeId = "";//信息流广告位ID
    public static final String AD_LOG_TAG = "广告TAG";
    private static String SplashCodeId_other = "";//开屏广告位ID(非华为)
    public static boolean adDisable = false;//广告关闭
    /**
     * Holds one of the VACATION_* values below; the default of 1 is VACATION_OFF_WORK.
     */
    public static int vacation = 1;//取值见下方VACATION_*常量

    public static final int VACATION_WORKING = 0;//正常版本
    public static final int VACATION_OFF_WORK = 1;//非节假日
    public static final int VACATION_HOLIDAY = 2;//节假日
    public static final int VACATION_OFF_WORK_NOSPLASHAD = 3;//非节假日 + 华为：无开屏广告
    public static final int VACATION_OFF_WORK_NOPOPAD = 4;//非节假日 + 华为：无弹窗广告
    public static final int VACATION_OFF_WORK_NOBANNERAD = 5;//非节假日 + 华为：无Banner广告

    /**
     * Passed to UMConfigure.preInit in App.onCreate together with the channel string.
     */
    public static String UmengId = "YOUR_UMENG_APP_KEY";

    public static String getAdAppId() {
        return AD_APP_ID;
    }

    public static String getSplashCodeId() {
        // The isHuawei channel always uses SplashCodeId; other channels use SplashCodeId_other
        // when it is non-empty and otherwise fall back to SplashCodeId.
        if (isHuawei()) {
            return SplashCodeId;
        } else {
            if (!TextUtils.isEmpty(SplashCodeId_other)) {
                return SplashCodeId_other;
            }
            return SplashCodeId;
        }
    }

    public static String getVideoCodeId() {
        return VideoCodeId;
    }

    public static String getDialogCodeId() {
        return DialogCodeId;
    }

    public static String getBannerCodeId() {
        return BannerCodeId;
    }

    public static void setAdAppId(String adAppId) {
        AD_APP_ID = adAppId;
    }

    public static void setSplashCodeId(String splashCodeId) {
        SplashCodeId = splashCodeId;
    }

    public static void setVideoCodeId(String videoCodeId) {
        VideoCodeId = videoCodeId;
    }

    public static void setDialogCodeId(String dialogCodeId) {
        DialogCodeId = dialogCodeId;
    }

    public static void setBannerCodeId(String bannerCodeId) {
        BannerCodeId = bannerCodeId;
    }

    public static String getBannerCodeId_600x150() {
        return BannerCodeId_600x150;
    }

    public static void setBannerCodeId_600x150(String bannerCodeId_600x150) {
        BannerCodeId_600x150 = bannerCodeId_600x150;
    }

    public static String getFeedCodeId() {
        return FeedCodeId;
    }

    public static void setFeedCodeId(String feedCodeId) {
        FeedCodeId = feedCodeId;
    }

    public static boolean isHuawei() {
        String sChannel = App.getContext().getString(R.string.channel);
        // Calling equals on the literal means a null channel gives false instead of throwing; the
        // comparison is case-sensitive.
        return "huawei".equals(sChannel);
    }
}
