/*
 * Hosts the chess `GameView` with its timer views and a table of control buttons. At `init` it
 * registers itself as click listener for the controls. It copies the sound and music flags from
 * `App`, then sets the button labels, the game's sound and background playback to match. `onClick`
 * then toggles those flags locally, pauses, resumes or restarts the game, and shows the about and
 * help dialogs. Opening a dialog pauses the game, and closing it resumes play.
 */
package com.ralvelio.paradise.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralvelio.paradise.App;
import com.ralvelio.paradise.R;
import com.ralvelio.paradise.ad.AdFragment;
import com.ralvelio.paradise.mine.MineFragment;
import com.ralvelio.paradise.util.Utils;
import com.ralvelio.paradise.view.AboutDialog;
import com.ralvelio.paradise.view.HelpDialog;
import com.ralvelio.paradise.view.chess.GameView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public class ChessFragment extends AdFragment implements View.OnClickListener {

    @BindView(R.id.select_pieces)
    ImageView select_pieces;
    @BindView(R.id.vs)
    ImageView vs;
    @BindView(R.id.alltime)
    TextView allTimer;
    @BindView(R.id.timer)
    TextView timer;
    @BindView(R.id.header_group)
    RelativeLayout headerGroup;
    @BindView(R.id.game_view)
    GameView gameView;
    @BindView(R.id.start)
    QMUIAlphaImageButton start;
    @BindView(R.id.pause)
    Button pause;
    @BindView(R.id.restart)
    QMUIAlphaImageButton restart;
    @BindView(R.id.music)
    Button music;
    @BindView(R.id.sound)
    Button sound;
    @BindView(R.id.help)
    Button help;
    @BindView(R.id.about)
    Button about;
    @BindView(R.id.qib_mine)
    QMUIAlphaImageButton qibMine;
    @BindView(R.id.exit)
    Button exit;
    @BindView(R.id.control_group)
    TableLayout controlGroup;
    @BindView(R.id.game)
    QMUIWindowInsetLayout2 game;

    /**
     * Local copies of `App.isSound` and `App.isMusic`; toggles here change only these copies, not
     * the `App` fields.
     */
    private boolean isSound;
    private boolean isMusic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_chess;
    }

    @Override
    protected void init() {
        qibMine.setOnClickListener(v -> {
            startActivity(new Intent(mContext, MineFragment.class));
        });
        initView();
    }

    private void initView() {
        // All eight controls share this fragment as listener. `exit` has no case in `onClick`, so
        // its clicks reach the default branch.
        Utils.safeSeOnClickListener(this, start, pause, restart, music, sound, help, about, exit);
        gameView.setActivity(gameView.getActivity());
        gameView.setPiecesSelectImg(select_pieces);
        gameView.setTimer(timer, allTimer, 60L);
        // The flags are read from `App` each time the view is set up, so a fresh view starts from
        // the global state, not from earlier toggles.
        isSound = App.isSound;
        isMusic = App.isMusic;
        // Each branch updates both the label and the game's sound, so text and behaviour agree
        // from the start.
        if (!isSound) {
            Utils.safeSetText(sound, "音效：关");
            gameView.setSound(false);
        } else {
            Utils.safeSetText(sound, "音效：开");
            gameView.setSound(true);
        }
        // Playback is started or stopped to match the flag; it does not only change the label.
        if (!isMusic) {
            Utils.safeSetText(music, "音乐：关");
            // 停止
            App.playStop();
        } else {
            // 播放音乐
            Utils.safeSetText(music, "音乐：开");
            App.playStart(1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about:
                // The game pauses while the dialog is open. Dismissing it calls `start`, which
                // resumes even if play was paused before the dialog opened.
                gameView.pause();
                AboutDialog.show(mContext, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        gameView.start();
                    }
                });
                break;

            case R.id.help:
                gameView.pause();
                HelpDialog.show(mContext, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        gameView.start();
                    }
                });
                break;

            case R.id.music:
                // Toggles playback and the flag together, then relabels, so the next click takes
                // the opposite branch.
                if (isMusic) {
                    App.playStop();
                    isMusic = false;
                    Utils.safeSetText(music, "音乐：关");
                } else {
                    // 播放音乐
                    App.playStart(1);
                    isMusic = true;
                    Utils.safeSetText(music, "音乐：开");
                }
                break;

            // Pause and start are separate buttons; neither one toggles the game.
            case R.id.pause:
                gameView.pause();
                break;

            case R.id.restart:
                gameView.restart();
                break;

            case R.id.sound:
                // The flag flips after the game's sound is set, so it always records the state
                // just applied.
                if (isSound) {
                    gameView.setSound(false);
                    Utils.safeSetText(sound, "音效：关");
                    isSound = false;
                } else {
                    gameView.setSound(true);
                    Utils.safeSetText(sound, "音效：开");
                    isSound = true;
                }
                break;

            case R.id.start:
                gameView.start();
                break;

            default:
                break;
        }
    }
}
