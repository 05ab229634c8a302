/*
 * Shows a fixed Chinese-chess rules text in an AlertDialog. Its single button only closes the
 * dialog, and the caller's onDismiss runs on every close, whether by the button or otherwise.
 */
package com.ralvelio.paradise.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The chess rules in a few lines.
 */
public class HelpDialog {

    public static void show(Context context, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(context)
                .setTitle("帮助")
                .setMessage("红方先走，双方轮流。先点自己的棋子，再点目标位置。\n"
                        + "帅（将）、仕（士）不出九宫；相（象）走田字，不过河，塞象眼不能走；"
                        + "马走日字，蹩马腿不能走；车直走不限步数；炮直走，吃子须隔一子；"
                        + "兵（卒）向前一步，过河后可横走。两将不能在同一直线上直接相对。\n"
                        + "每步限时，超时判负；吃掉对方的帅（将）即获胜。")
                .setPositiveButton("知道了", null)
                .setOnDismissListener(onDismiss)
                .show();
    }
}
