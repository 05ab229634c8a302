/*
 * Hosts the chess GameView together with the buttons that drive it: start, pause, restart, sound
 * and music toggles, help, about and exit. initView finds every view by id, hands the selection
 * image and both timer texts to the game view, and applies the app-wide sound and music flags.
 * This activity is the only click listener for all the buttons. The sound and music buttons flip a
 * local flag and relabel themselves, and the flags read from App are not written back. Help and
 * about pause the game and start it again when their dialog is dismissed.
 */
package com.ralvelio.paradise.ui.second;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvelio.paradise.App;
import com.ralvelio.paradise.R;
import com.ralvelio.paradise.ad.AdActivity;
import com.ralvelio.paradise.util.Utils;
import com.ralvelio.paradise.view.AboutDialog;
import com.ralvelio.paradise.view.HelpDialog;
import com.ralvelio.paradise.view.chess.GameView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class ChessGameActivity extends AdActivity implements View.OnClickListener{

    private GameView gv_chessboard;
    private ImageView select_pieces;
    private TextView timer; // 倒计时
    private TextView allTimer; // 总时长
    private QMUIAlphaImageButton start, restart;
    private Button pause, music, sound;// 开始，暂停，重新开始
    private Button help, about, exit;// 帮助，关于，退出
    /**
     * Copies of App.isSound and App.isMusic taken in initView. Toggling changes only these copies,
     * the game view's sound setting and the App player.
     */
    private boolean isSound;
    private boolean isMusic;

    @Override
    protected void init() {
        initView();
    }


    private void initView() {
        select_pieces = findViewById(R.id.select_pieces);
        timer = findViewById(R.id.timer);
        allTimer = findViewById(R.id.alltime);

        start = findViewById(R.id.start);
        pause = findViewById(R.id.pause);
        restart = findViewById(R.id.restart);


        music = findViewById(R.id.music);
        sound = findViewById(R.id.sound);
        help = findViewById(R.id.help);
        about = findViewById(R.id.about);
        exit = findViewById(R.id.exit);

        gv_chessboard = findViewById(R.id.game_view);
        // One call registers this activity for all eight buttons, and onClick tells them apart by
        // view id.
        Utils.safeSeOnClickListener(this, start, pause, restart, music, sound, help, about, exit);

        gv_chessboard.setActivity(gv_chessboard.getActivity());
        gv_chessboard.setPiecesSelectImg(select_pieces);
        // The game view writes to both text views itself; 60L is passed through as given.
        gv_chessboard.setTimer(timer, allTimer, 60L);

        isSound = App.isSound;
        isMusic = App.isMusic;

        // The label and the game view's sound setting are set together, so the button text matches
        // the real state from the start.
        if (!isSound) {
            Utils.safeSetText(sound, "音效：关");
            gv_chessboard.setSound(false);
        } else {
            Utils.safeSetText(sound, "音效：开");
            gv_chessboard.setSound(true);
        }
        if (!isMusic) {
            Utils.safeSetText(music, "音乐：关");
            // Music is started or stopped here as well, so opening the screen brings playback in
            // line with the flag from App.
            App.playStop();
        } else {
            Utils.safeSetText(music, "音乐：开");
            App.playStart(1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start:
                gv_chessboard.start();
                break;
            case R.id.pause:
                gv_chessboard.pause();
                break;
            case R.id.restart:
                gv_chessboard.restart();
                break;
            case R.id.sound:
                // The local flag drives the toggle, so each click switches to the other state and
                // updates the label to match.
                if (!isSound) {
                    gv_chessboard.setSound(true);
                    Utils.safeSetText(sound, "音效：开");
                    isSound = true;
                } else {
                    gv_chessboard.setSound(false);
                    Utils.safeSetText(sound, "音效：关");
                    isSound = false;
                }
                break;
            case R.id.music:
                if (!isMusic) {
                    App.playStart(1);
                    isMusic = true;
                    Utils.safeSetText(music, "音乐：开");
                } else {
                    App.playStop();
                    isMusic = false;
                    Utils.safeSetText(music, "音乐：关");
                }
                break;
            case R.id.help:
                // The game is paused before the dialog opens and started again from its dismiss
                // listener, so it stays stopped while the dialog is shown and resumes on any
                // dismissal.
                gv_chessboard.pause();
                HelpDialog.show(ChessGameActivity.this, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        gv_chessboard.start();
                    }
                });
                break;
            case R.id.about:
                gv_chessboard.pause();
                AboutDialog.show(ChessGameActivity.this, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        gv_chessboard.start();
                    }
                });
                break;
            case R.id.exit:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_game_chess;
    }
}
