/*
 * Offers two ways to measure the screen. The real-size getters ask the WindowManager's default
 * display for its full metrics, while the other getters read the resources' display metrics. The
 * view helpers skip null views, so callers need no checks.
 */
package com.ralvelio.paradise.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Screen sizes and null-safe view helpers.
 */
public class Utils {
    /**
     * The whole display, system bars included.
     */
    public static int getScreenRealHeight(Context context) {
        return realMetrics(context).heightPixels;
    }

    public static int getScreenRealWidth(Context context) {
        return realMetrics(context).widthPixels;
    }

    /**
     * The area apps draw in.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    private static DisplayMetrics realMetrics(Context context) {
        // getRealMetrics fills the object it is given, so a new one is made for each call and
        // nothing is shared.
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    /**
     * Sets one listener on every view that isn't null.
     */
    public static void safeSeOnClickListener(View.OnClickListener listener, View... views) {
        // Passing no views, or only nulls, does nothing.
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    public static void safeSetText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }
}
