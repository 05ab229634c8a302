/*
 * Runs a two-player Chinese chess game on a Board, drawing the position and turning taps into
 * moves. A tap on a piece of the side to move selects it, and a later tap elsewhere asks
 * Board.move; on success the per-move countdown resets and the side indicator flips. The tick
 * runnable is posted once a second on the main looper while running; it counts the game total up
 * and the move countdown down, and ends the game against the side to move when the countdown hits
 * zero. setTimer must be called before start or restart, since every clock update writes to its
 * text views.
 */
package com.ralvelio.paradise.view.chess;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvelio.paradise.R;

import java.util.Locale;

/**
 * Chinese chess for two players on one device: tap an own piece, then its target. The side to
 * move loses when its per-move countdown runs out.
 */
public class GameView extends View {
    /**
     * Piece names indexed by piece code minus one, so code 4 maps to the fourth character of
     * either string.
     */
    private static final String RED = "帅仕相马车炮兵", BLACK = "将士象马车炮卒";
    final Board board = new Board();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Activity activity;
    private ImageView turnImg;
    private TextView stepView, totalView;
    /**
     * stepSeconds is the full allowance per move, stepLeft is what remains of it, and total is the
     * elapsed game time in seconds.
     */
    private long stepSeconds, stepLeft, total;
    private boolean running, sound;
    /**
     * selR is -1 when nothing is selected; selC is only read while selR holds a row.
     */
    private int selR = -1, selC;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            total++;
            stepLeft--;
            showTime();
            if (stepLeft > 0) {
                handler.postDelayed(this, 1000);
            } else {
                // The countdown ran out for the side to move, so the other side wins: on red's
                // turn black (-1) wins. Tick is not reposted here, so the clock stops.
                board.winner = board.redTurn ? -1 : 1;
                end();
            }
        }
    };

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof Activity) activity = (Activity) context;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setPiecesSelectImg(ImageView img) {
        turnImg = img;
        showTurn();
    }

    public void setTimer(TextView step, TextView total, long seconds) {
        stepView = step;
        totalView = total;
        stepSeconds = stepLeft = seconds;
        showTime();
    }

    public void setSound(boolean on) {
        sound = on;
    }

    /** Runs the clock and takes touches, unless the game is over. */
    public void start() {
        // The running guard keeps tick from being posted twice, which would count two seconds per
        // second. A finished game stays stopped until restart clears winner.
        if (running || board.winner != 0) return;
        running = true;
        handler.postDelayed(tick, 1000);
    }

    public void pause() {
        running = false;
        // Clearing running also makes onTouchEvent ignore taps while paused.
        handler.removeCallbacks(tick);
    }

    public void restart() {
        // Pausing first removes any pending tick, so start posts exactly one.
        pause();
        board.reset();
        selR = -1;
        stepLeft = stepSeconds;
        total = 0;
        showTime();
        showTurn();
        invalidate();
        start();
    }

    private void end() {
        pause();
        String msg = board.winner > 0 ? "红方胜" : "黑方胜";
        // The result replaces the countdown text until the next showTime.
        stepView.setText(msg);
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    private void showTime() {
        stepView.setText(stepLeft + "秒");
        // Minutes and seconds of the whole game, e.g. a total of 75 shows 01:15.
        totalView.setText(String.format(Locale.ROOT, "%02d:%02d", total / 60, total % 60));
    }

    private void showTurn() {
        if (turnImg != null) turnImg.setImageResource(board.redTurn ? R.mipmap.chess_red : R.mipmap.chess_black);
    }

    private float cell() {
        // Side of one square: the largest that fits nine columns across and ten rows down.
        return Math.min(getWidth() / 9f, getHeight() / 10f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!running || e.getAction() != MotionEvent.ACTION_DOWN) return true;
        float s = cell();
        // Touch cells are s-wide boxes centred on the intersections drawn in onDraw. With width
        // 900 and height 1000, s is 100 and the grid starts at x 50; a tap at x 130 gives column
        // 1, whose line is at x 150.
        int c = (int) Math.floor((e.getX() - (getWidth() - 9 * s) / 2) / s);
        int r = (int) Math.floor((e.getY() - (getHeight() - 10 * s) / 2) / s);
        if (r < 0 || r > 9 || c < 0 || c > 8) return true;
        int v = board.p[r][c];
        // A tap on any piece of the side to move selects or reselects it instead of trying a
        // capture, since Board never allows taking an own piece.
        if (v != 0 && v > 0 == board.redTurn) {
            selR = r;
            selC = c;
        } else if (selR >= 0 && board.move(selR, selC, r, c)) {
            selR = -1;
            if (sound) playSoundEffect(SoundEffectConstants.CLICK);
            stepLeft = stepSeconds;
            showTime();
            showTurn();
            // Removing and reposting tick restarts the one-second cadence from the move, so the
            // new side gets a full first second.
            handler.removeCallbacks(tick);
            if (board.winner != 0) end();
            else handler.postDelayed(tick, 1000);
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // x0 and y0 place the 8-by-9 grid of intersections centred in the view.
        float s = cell(), x0 = (getWidth() - 8 * s) / 2, y0 = (getHeight() - 9 * s) / 2;
        canvas.drawColor(0xFFEED9A8);
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(2);
        for (int r = 0; r < 10; r++) canvas.drawLine(x0, y0 + r * s, x0 + 8 * s, y0 + r * s, paint);
        for (int c = 0; c < 9; c++) {
            float x = x0 + c * s;
            if (c == 0 || c == 8) {
                canvas.drawLine(x, y0, x, y0 + 9 * s, paint);
            } else { // inner files stop at the river
                canvas.drawLine(x, y0, x, y0 + 4 * s, paint);
                canvas.drawLine(x, y0 + 5 * s, x, y0 + 9 * s, paint);
            }
        }
        // r takes 0 and 7, drawing the X over rows 0-2 and 7-9 in columns 3-5.
        for (int r = 0; r < 10; r += 7) { // palace diagonals
            canvas.drawLine(x0 + 3 * s, y0 + r * s, x0 + 5 * s, y0 + (r + 2) * s, paint);
            canvas.drawLine(x0 + 5 * s, y0 + r * s, x0 + 3 * s, y0 + (r + 2) * s, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(s * 0.5f);
        canvas.drawText("楚 河          汉 界", x0 + 4 * s, y0 + 4.68f * s, paint);
        for (int r = 0; r < 10; r++) {
            for (int c = 0; c < 9; c++) {
                int v = board.p[r][c], k = Math.abs(v);
                if (v == 0) continue;
                float x = x0 + c * s, y = y0 + r * s;
                // The selected piece gets a yellow ring drawn first, slightly larger than the disc
                // that then covers its middle.
                if (r == selR && c == selC) {
                    paint.setColor(Color.YELLOW);
                    canvas.drawCircle(x, y, s * 0.5f, paint);
                }
                paint.setColor(v > 0 ? 0xFFC62828 : 0xFF212121);
                canvas.drawCircle(x, y, s * 0.45f, paint);
                paint.setColor(Color.WHITE);
                // The y offset lowers the baseline so the glyph sits roughly centred on the disc.
                canvas.drawText((v > 0 ? RED : BLACK).substring(k - 1, k), x, y + s * 0.18f, paint);
            }
        }
    }
}
