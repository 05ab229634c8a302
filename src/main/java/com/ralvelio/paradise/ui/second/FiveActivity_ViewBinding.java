/*
 * Connects FiveActivity to three views found under a source view. A tap on qib1, qib2 or qib_back
 * goes through a debouncing listener to the activity's onClick, and qib_back is also stored in the
 * qibBack field. unbind undoes all of this once and clears the saved views.
 */
package com.ralvelio.paradise.ui.second;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvelio.paradise.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

/**
 * Binds FiveActivity's qibBack and routes taps on qib1, qib2 and qib_back to onClick.
 */
public class FiveActivity_ViewBinding implements Unbinder {
  private FiveActivity target;

  private View qib1View;

  private View qib2View;

  private View qibBackView;

  @UiThread
  public FiveActivity_ViewBinding(FiveActivity target) {
    // Without a source view, the whole window decor view of the activity is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FiveActivity_ViewBinding(final FiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the string names this
    // binding in that error.
    view = Utils.findRequiredView(source, R.id.qib1, "method 'onClick'");
    qib1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib2, "method 'onClick'");
    qib2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib_back, "field 'qibBack' and method 'onClick'");
    target.qibBack = Utils.castView(view, R.id.qib_back, "field 'qibBack'", QMUIAlphaImageButton.class);
    qibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FiveActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qibBack = null;

    // Removing the listeners drops their references to the activity, so the saved views no longer
    // reach it.
    qib1View.setOnClickListener(null);
    qib1View = null;
    qib2View.setOnClickListener(null);
    qib2View = null;
    qibBackView.setOnClickListener(null);
    qibBackView = null;
  }
}
