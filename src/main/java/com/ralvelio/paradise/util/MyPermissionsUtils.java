package com.ralvelio.paradise.util;

import android.app.Activity;

import com.hjq.permissions.XXPermissions;

/** Runs an action once its permissions are granted. */
public class MyPermissionsUtils {
    public interface HavePermissionListener {
        void havePermission();
    }

    /** Calls the listener when all permissions are granted, else opens the screen that grants them. */
    public static void requestPermissionsTurn(Activity activity, HavePermissionListener listener, String... permissions) {
        if (XXPermissions.isGranted(activity, permissions)) {
            listener.havePermission();
        } else {
            XXPermissions.startPermissionActivity(activity, permissions);
        }
    }
}
