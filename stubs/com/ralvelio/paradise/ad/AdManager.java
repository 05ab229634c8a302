package com.ralvelio.paradise.ad;

import android.app.Activity;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the ad network, which can't be had here. A video or popup "closes" at once by
 * posting its close event; banners and feeds add nothing.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public AdManager setActivity(Activity activity) {
        return this;
    }

    /**
     * Preloads a video; showNow also shows it.
     */
    public void loadFullVideoAd(boolean showNow) {
        if (showNow) {
            showVideoAdOnce();
        }
    }

    public void showVideoAdOnce() {
        EventBus.getDefault().post(new ADCloseEvent());
    }

    public void loadDialogAdNew() {
        EventBus.getDefault().post(new ADDialogCloseEvent());
    }

    public void showBannerBottom(ViewGroup container) {
    }

    public void loadExpressAd(ViewGroup container) {
    }
}
