/*
 * Binds the fragment's text views, containers and buttons by id. It also attaches click listeners
 * to the check, next and previous buttons, each forwarding to `target.onClick`. The button views
 * are kept in fields so that `unbind` can detach those listeners after clearing the fragment's
 * view fields. Only the check button is also stored on the fragment; next and previous exist here
 * only as click sources.
 */
package com.ralvelio.paradise.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvelio.paradise.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class BrainsFragment_ViewBinding implements Unbinder {
  private BrainsFragment target;

  /**
   * The three button references exist only so `unbind` can remove their listeners.
   */
  private View btnCheckView;

  private View btnNextView;

  private View btnPreView;

  public BrainsFragment_ViewBinding(final BrainsFragment target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
    // `btnCheck` is both a field and a click target. It is found as a plain view first, then cast,
    // so the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btnCheck, "field 'btnCheck' and method 'onClick'");
    target.btnCheck = Utils.castView(view, R.id.btnCheck, "field 'btnCheck'", QMUIAlphaImageButton.class);
    btnCheckView = view;
    // ButterKnife's debouncing listener drops a click that arrives too soon after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.qibMine = Utils.findRequiredViewAsType(source, R.id.qib_mine, "field 'qibMine'", QMUIAlphaImageButton.class);
    // `btnNext` has no fragment field; only its click is bound, so the error text mentions just
    // the method.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPre, "method 'onClick'");
    btnPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrainsFragment target = this.target;
    // Calling `unbind` twice throws, because the first call nulls `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvTitle = null;
    target.tvAnswer = null;
    target.btnCheck = null;
    target.flFeed = null;
    target.qibMine = null;

    // Removing the listeners stops the buttons from holding the anonymous listeners, which capture
    // the fragment.
    btnCheckView.setOnClickListener(null);
    btnCheckView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnPreView.setOnClickListener(null);
    btnPreView = null;
  }
}
