/*
 * Looks up the three views that AddImageActivity marks with @BindView, stores them in its fields,
 * and clears them again on unbind. The one-argument constructor searches the activity's decor
 * view. Each lookup throws if the id is missing or the view has another type, so the layout must
 * contain all three. unbind may run only once.
 */
package com.ralvelio.paradise.ui.second;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvelio.paradise.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AddImageActivity_ViewBinding implements Unbinder {
  private AddImageActivity target;

  @UiThread
  public AddImageActivity_ViewBinding(AddImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddImageActivity_ViewBinding(AddImageActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind fail the null check above
    // with IllegalStateException.
    this.target = null;

    target.topbar = null;
    target.bannerView = null;
    target.list = null;
  }
}
