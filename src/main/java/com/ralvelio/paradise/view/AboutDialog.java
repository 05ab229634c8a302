/*
 * Reads the version name of the app's own package and shows it under the app name in a dialog. The
 * OK button only closes the dialog, and onDismiss runs when it closes.
 */
package com.ralvelio.paradise.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import com.ralvelio.paradise.R;

/**
 * The app's name and version.
 */
public class AboutDialog {

    public static void show(Context context, DialogInterface.OnDismissListener onDismiss) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for the running app's own package, so this branch is treated as an
            // impossible state and rethrown unchecked.
            throw new IllegalStateException(e);
        }
        new AlertDialog.Builder(context)
                .setTitle("关于")
                .setMessage(context.getString(R.string.app_name) + "\n版本：" + version)
                .setPositiveButton("确定", null)
                .setOnDismissListener(onDismiss)
                .show();
    }
}
