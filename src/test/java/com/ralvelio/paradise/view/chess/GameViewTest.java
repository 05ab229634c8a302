/*
 * Robolectric tests of the Chinese chess board and its view. The rule tests call Board.legal on a
 * fresh Board, whose p array holds pieces by row and column with one side as positive values and
 * the other as negative, sometimes after editing cells by hand. The view tests drive GameView by
 * touch through tap and move and read the per-move countdown and the result from the step label.
 * idle advances the main looper in time to run the clock.
 */
package com.ralvelio.paradise.view.chess;

import com.ralvelio.paradise.CleanState;
import org.junit.Rule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ralvelio.paradise.R;
import com.ralvelio.paradise.ui.second.ChessGameActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameViewTest {
    @Rule
    public CleanState clean = new CleanState();

    /**
     * The step label, where the countdown and the result text appear.
     */
    private TextView step;

    /** A started game on its own, its per-move clock at the given seconds. */
    private GameView view(long seconds) {
        Application app = RuntimeEnvironment.getApplication();
        GameView v = new GameView(app, null);
        step = new TextView(app);
        // The second label is not kept; these tests read only step.
        v.setTimer(step, new TextView(app), seconds);
        v.start();
        return v;
    }

    /** Taps point (row, col) on a 900x1000 px board: 100 px cells. */
    private static void tap(GameView v, int r, int c) {
        // Each tap lays the view out at 900x1000 again so the 100 px cells hold; cell (9, 1) is
        // touched at x 150, y 950, its centre.
        v.layout(0, 0, 900, 1000);
        for (int a : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, 50 + 100 * c, 50 + 100 * r, 0));
        }
    }

    private static void move(GameView v, int fr, int fc, int tr, int tc) {
        tap(v, fr, fc);
        tap(v, tr, tc);
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void playersMoveByTouchInTheActivity() {
        ChessGameActivity a = Robolectric.buildActivity(ChessGameActivity.class).setup().get();
        GameView v = a.findViewById(R.id.game_view);
        a.findViewById(R.id.start).performClick();
        // The move is rejected, so both cells keep their values; the next move from row 9 and the
        // reply from row 0 both go through, so turns alternate.
        move(v, 9, 0, 5, 0); // chariot through its own soldier
        assertEquals(5, v.board.p[9][0]);
        assertEquals(0, v.board.p[5][0]);
        move(v, 9, 1, 7, 2);
        assertEquals(4, v.board.p[7][2]);
        move(v, 0, 1, 2, 2);
        assertEquals(-4, v.board.p[2][2]);
        assertEquals(0, v.board.p[0][1]);
    }

    @Test
    public void eachPieceMovesByItsRule() {
        Board b = new Board();
        assertTrue(b.legal(9, 4, 8, 4));
        assertFalse(b.legal(9, 4, 7, 4)); // general: one step
        assertTrue(b.legal(9, 3, 8, 4));
        assertFalse(b.legal(9, 3, 8, 2)); // advisor: palace
        assertTrue(b.legal(9, 2, 7, 4));
        assertTrue(b.legal(9, 1, 7, 2));
        assertFalse(b.legal(9, 1, 8, 3)); // horse leg blocked by the elephant
        assertTrue(b.legal(9, 0, 7, 0));
        assertFalse(b.legal(9, 0, 5, 0)); // chariot over a soldier
        assertTrue(b.legal(6, 0, 5, 0));
        assertFalse(b.legal(6, 0, 6, 1)); // soldier sideways before the river
        assertFalse(b.legal(6, 0, 7, 0));
        b.p[8][3] = 7;
        assertFalse(b.legal(9, 2, 7, 4)); // elephant eye blocked
        b.p[5][2] = 3;
        assertFalse(b.legal(5, 2, 3, 4)); // elephant across the river
        b.p[4][0] = 7;
        assertTrue(b.legal(4, 0, 4, 1)); // soldier sideways after the river
    }

    @Test
    public void cannonCapturesOverExactlyOneScreen() {
        Board b = new Board();
        assertTrue(b.legal(7, 1, 3, 1));
        assertFalse(b.legal(7, 1, 1, 1)); // plain move over a piece
        assertFalse(b.legal(7, 1, 2, 1)); // capture with no screen
        assertTrue(b.legal(7, 1, 0, 1));
        b.p[7][4] = 6;
        assertTrue(b.legal(7, 4, 3, 4));
        assertFalse(b.legal(7, 4, 0, 4)); // two screens
    }

    @Test
    public void generalsNeverFaceOnAnOpenFile() {
        Board b = new Board();
        // Clearing rows 3 and 6 of file 4 leaves the piece at [5][4] alone between the generals.
        // Moving it off is therefore illegal until the piece at [7][4] screens the file.
        b.p[3][4] = b.p[6][4] = 0;
        b.p[5][4] = 4;
        assertFalse(b.legal(5, 4, 3, 3));
        b.p[7][4] = 7;
        assertTrue(b.legal(5, 4, 3, 3));
    }

    @Test
    public void takingTheGeneralEndsTheGame() {
        GameView v = view(60);
        v.board.p[1][4] = 5;
        // Taking the general at [0][4] sets winner to 1 and shows the win text; after that, a
        // reply move from row 0 is ignored.
        move(v, 1, 4, 0, 4);
        assertEquals(1, v.board.winner);
        assertEquals("红方胜", step.getText().toString());
        move(v, 0, 1, 2, 2);
        assertEquals(0, v.board.p[2][2]);
    }

    @Test
    public void countdownRunningOutLosesForTheSideToMove() {
        GameView v = view(3);
        // After 2 of the 3 seconds the label shows the 1 second left.
        idle(2);
        assertEquals("1秒", step.getText().toString());
        move(v, 9, 1, 7, 2); // the move resets the clock for black
        // A full 3 s with no reply runs out the side to move, so winner 1 goes to the side that
        // just moved.
        idle(3);
        assertEquals(1, v.board.winner);
        assertEquals("红方胜", step.getText().toString());
    }

    @Test
    public void pauseStopsTheClockAndIgnoresTouches() {
        GameView v = view(60);
        v.pause();
        // While paused the touch is ignored, and 5 s of idling leave the label at 60秒.
        move(v, 9, 1, 7, 2);
        idle(5);
        assertEquals(4, v.board.p[9][1]);
        assertEquals("60秒", step.getText().toString());
        v.start();
        move(v, 9, 1, 7, 2);
        assertEquals(4, v.board.p[7][2]);
    }
}
