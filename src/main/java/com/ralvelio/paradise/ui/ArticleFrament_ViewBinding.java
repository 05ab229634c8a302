/*
 * Looks up the fragment's three views by id in the inflated layout and assigns them into its
 * fields, with each view's type checked. `unbind` clears those fields, and it may run only once
 * per binding.
 */
package com.ralvelio.paradise.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvelio.paradise.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class ArticleFrament_ViewBinding implements Unbinder {
  private ArticleFrament target;

  public ArticleFrament_ViewBinding(ArticleFrament target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is missing from the layout or the view is not of
    // the given class. The quoted text names the field in that error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.qibMine = Utils.findRequiredViewAsType(source, R.id.qib_mine, "field 'qibMine'", QMUIAlphaImageButton.class);
  }

  @Override
  public void unbind() {
    ArticleFrament target = this.target;
    // A second `unbind` fails here because `target` was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.flFeed = null;
    target.qibMine = null;
  }
}
