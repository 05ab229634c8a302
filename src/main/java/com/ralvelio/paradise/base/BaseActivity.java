/*
 * Gives each subclass screen a fixed start-up order. onCreate sets the layout from
 * getContentViewId, binds ButterKnife fields to it, then runs init, and onDestroy releases the
 * bindings. showErrorTip adds a short information tip that closes itself.
 */
package com.ralvelio.paradise.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Sets the content view, binds ButterKnife and then calls init().
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected Activity mActivity;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        setContentView(getContentViewId());
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // content just set. init comes last so it can use the bound fields.
        unbinder = ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound fields; it relies on onCreate having set unbinder.
        unbinder.unbind();
    }

    protected abstract int getContentViewId();

    protected abstract void init();

    /**
     * Shows text as a short tip, dismissed from the given view's queue after 1.5 s.
     */
    public void showErrorTip(View view, String text) {
        QMUITipDialog tip = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(text)
                .create();
        tip.show();
        view.postDelayed(tip::dismiss, 1500);
    }
}
