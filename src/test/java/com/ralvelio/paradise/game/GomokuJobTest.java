/*
 * Follows the five-in-a-row flow through the UI: the fragment's start button opens FiveActivity,
 * whose buttons open the single- and two-player games. A two-player game is then played and
 * restarted by touch. next carries out each navigation step and tap carries out the finger input.
 */
package com.ralvelio.paradise.game;

import com.ralvelio.paradise.CleanState;
import org.junit.Rule;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ralvelio.paradise.R;
import com.ralvelio.paradise.ui.FiveFragment;
import com.ralvelio.paradise.ui.second.FiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GomokuJobTest {
    @Rule
    public CleanState clean = new CleanState();

    private static <T extends Activity> T next(Activity from, Class<T> c) {
        // Runs the posted click work first so the intent has been started; the new activity is
        // built from that intent, keeping its extras.
        shadowOf(getMainLooper()).idle();
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private static void tap(GobangView v, int r, int c) {
        // The view's width is split into 15 columns; each tap lands in the centre of the cell at
        // row r, column c.
        float cell = v.getWidth() / 15f;
        for (int a : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, (c + .5f) * cell, (r + .5f) * cell, 0));
    }

    @Test
    public void fiveFragmentToATwoPlayerGameBlackWinsByTouch() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FiveFragment()).commitNow();
        host.findViewById(R.id.qib_start).performClick();
        FiveActivity five = next(host, FiveActivity.class);
        five.findViewById(R.id.qib2).performClick();
        next(five, SingleGameActivity.class);
        five.findViewById(R.id.qib1).performClick();
        FightGameActivity a = next(five, FightGameActivity.class);
        GobangView board = a.findViewById(R.id.board);
        // Black plays row 7, columns 3 to 7, and white plays row 8, columns 3 to 6, in between.
        // White has no move after c = 7, since black's fifth stone at (7,7) ends the game.
        for (int c = 3; c < 8; c++) {
            tap(board, 7, c);
            if (c < 7) tap(board, 8, c);
        }
        assertEquals("黑方胜！", ((TextView) a.findViewById(R.id.tv_status)).getText().toString());
        tap(board, 0, 0);
        // Taps after the win place nothing.
        assertEquals(0, board.board[0][0]);
        a.findViewById(R.id.btn_restart).performClick();
        tap(board, 0, 0);
        // After restart the first tap is black's again (1), and the earlier stones are gone.
        assertEquals(1, board.board[0][0]);
        assertEquals(0, board.board[7][3]);
        five.findViewById(R.id.qib_back).performClick();
        // The back button closes FiveActivity.
        assertTrue(five.isFinishing());
    }
}
