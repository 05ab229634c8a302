package com.ralvelio.paradise.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

/**
 * The 15×15 gomoku board of both game screens: black moves first, five or more in a row wins,
 * a full board is a draw. With computer set, white answers each black move at once.
 */
public class GobangView extends View {
    static final int N = 15;
    private static final int[][] DIRS = {{0, 1}, {1, 0}, {1, 1}, {1, -1}};
    private static final String[] NAME = {"", "黑", "白"};
    /** 0 empty, 1 black, 2 white. */
    final int[][] board = new int[N][N];
    /** Colour to move; winner is 1 or 2, 3 for a draw, 0 while playing. */
    int turn, winner;
    boolean computer;
    TextView status;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GobangView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void restart() {
        for (int[] row : board) Arrays.fill(row, 0);
        turn = 1;
        winner = 0;
        show();
    }

    /** Puts the mover's stone on an empty point, unless the game is over. */
    void place(int r, int c) {
        if (winner != 0 || board[r][c] != 0) return;
        board[r][c] = turn;
        for (int[] d : DIRS) if (line(r, c, d, turn) / 3 >= 5) winner = turn;
        if (winner == 0 && Arrays.stream(board).flatMapToInt(Arrays::stream).noneMatch(v -> v == 0)) winner = 3;
        if (winner == 0) turn = 3 - turn;
        show();
        if (computer && turn == 2 && winner == 0) {
            int[] p = best();
            place(p[0], p[1]);
        }
    }

    private void show() {
        status.setText(winner == 3 ? "平局" : winner != 0 ? NAME[winner] + "方胜！" : "轮到" + NAME[turn] + "方");
        invalidate();
    }

    /** The empty point scoring highest for the mover: twice its own lines there plus the other side's it blocks. */
    int[] best() {
        int[] p = null;
        int top = -1;
        for (int r = 0; r < N; r++)
            for (int c = 0; c < N; c++) {
                int s = board[r][c] != 0 ? -1 : 2 * score(r, c, turn) + score(r, c, 3 - turn);
                if (s > top) {
                    top = s;
                    p = new int[]{r, c};
                }
            }
        return p;
    }

    /** Worth of the lines who would make at an empty point: five wins; else more stones and open ends count. */
    private int score(int r, int c, int who) {
        int s = 0;
        for (int[] d : DIRS) {
            int l = line(r, c, d, who), n = l / 3, open = l % 3;
            s += n >= 5 ? 100000 : open == 0 ? 0 : (int) Math.pow(10, n - 2 + open);
        }
        return s;
    }

    /** 3 × the run of who's stones through (r, c) along d, counting (r, c), plus its open ends (0–2). */
    private int line(int r, int c, int[] d, int who) {
        int n = 1, open = 0;
        for (int s = -1; s <= 1; s += 2) {
            int i = r + s * d[0], j = c + s * d[1];
            for (; i >= 0 && i < N && j >= 0 && j < N && board[i][j] == who; i += s * d[0], j += s * d[1]) n++;
            if (i >= 0 && i < N && j >= 0 && j < N && board[i][j] == 0) open++;
        }
        return n * 3 + open;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float cell = getWidth() / (float) N;
        int r = (int) Math.floor(e.getY() / cell), c = (int) Math.floor(e.getX() / cell);
        if (e.getAction() == MotionEvent.ACTION_UP && r >= 0 && r < N && c >= 0 && c < N) place(r, c);
        return true;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int s = Math.min(MeasureSpec.getSize(widthSpec), MeasureSpec.getSize(heightSpec));
        setMeasuredDimension(s, s);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) N, h = cell / 2, end = getWidth() - h;
        paint.setColor(Color.BLACK);
        for (int i = 0; i < N; i++) {
            canvas.drawLine(h, h + i * cell, end, h + i * cell, paint);
            canvas.drawLine(h + i * cell, h, h + i * cell, end, paint);
        }
        for (int r = 0; r < N; r++)
            for (int c = 0; c < N; c++)
                if (board[r][c] != 0) {
                    paint.setColor(board[r][c] == 1 ? Color.BLACK : Color.WHITE);
                    canvas.drawCircle(h + c * cell, h + r * cell, h * 0.9f, paint);
                }
    }
}
