/*
 * Assigns every view field of the chess fragment from the inflated layout, checking each view's
 * type. No click listeners are set here; the fragment wires its own in `init`. `unbind` nulls the
 * same seventeen fields it set, and it can run once per binding.
 */
package com.ralvelio.paradise.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvelio.paradise.R;
import com.ralvelio.paradise.view.chess.GameView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public class ChessFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is null after `unbind`, which marks the binding as cleared.
   */
  private ChessFragment target;

  /**
   * Each lookup throws if its id is missing or the view has another class. Any failure stops
   * binding, leaving later fields unset.
   */
  public ChessFragment_ViewBinding(ChessFragment target, View source) {
    this.target = target;

    target.select_pieces = Utils.findRequiredViewAsType(source, R.id.select_pieces, "field 'select_pieces'", ImageView.class);
    target.vs = Utils.findRequiredViewAsType(source, R.id.vs, "field 'vs'", ImageView.class);
    // The id `alltime` fills the field `allTimer`; error messages use the field name, not the id.
    target.allTimer = Utils.findRequiredViewAsType(source, R.id.alltime, "field 'allTimer'", TextView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
    target.headerGroup = Utils.findRequiredViewAsType(source, R.id.header_group, "field 'headerGroup'", RelativeLayout.class);
    // The chess board is checked against the custom `GameView` class, so the layout must use that
    // exact view type.
    target.gameView = Utils.findRequiredViewAsType(source, R.id.game_view, "field 'gameView'", GameView.class);
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", QMUIAlphaImageButton.class);
    target.pause = Utils.findRequiredViewAsType(source, R.id.pause, "field 'pause'", Button.class);
    target.restart = Utils.findRequiredViewAsType(source, R.id.restart, "field 'restart'", QMUIAlphaImageButton.class);
    target.music = Utils.findRequiredViewAsType(source, R.id.music, "field 'music'", Button.class);
    target.sound = Utils.findRequiredViewAsType(source, R.id.sound, "field 'sound'", Button.class);
    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", Button.class);
    target.about = Utils.findRequiredViewAsType(source, R.id.about, "field 'about'", Button.class);
    target.exit = Utils.findRequiredViewAsType(source, R.id.exit, "field 'exit'", Button.class);
    target.controlGroup = Utils.findRequiredViewAsType(source, R.id.control_group, "field 'controlGroup'", TableLayout.class);
    // The root container is checked as `QMUIWindowInsetLayout2` from the QMUI library.
    target.game = Utils.findRequiredViewAsType(source, R.id.game, "field 'game'", QMUIWindowInsetLayout2.class);
    target.qibMine = Utils.findRequiredViewAsType(source, R.id.qib_mine, "field 'qibMine'", QMUIAlphaImageButton.class);
  }

  @Override
  public void unbind() {
    ChessFragment target = this.target;
    // Rejects a repeated call, since the first one set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment keeps no views once its
    // layout is gone.
    target.select_pieces = null;
    target.vs = null;
    target.allTimer = null;
    target.timer = null;
    target.headerGroup = null;
    target.gameView = null;
    target.start = null;
    target.pause = null;
    target.restart = null;
    target.music = null;
    target.sound = null;
    target.help = null;
    target.about = null;
    target.exit = null;
    target.controlGroup = null;
    target.game = null;
    target.qibMine = null;
  }
}
