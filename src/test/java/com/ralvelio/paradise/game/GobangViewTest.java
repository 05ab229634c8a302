/*
 * Drives GobangView's 15-by-15 board directly through place and restart, checking win and draw
 * detection and the computer player's replies.
 */
package com.ralvelio.paradise.game;

import com.ralvelio.paradise.CleanState;
import org.junit.Rule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralvelio.paradise.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GobangViewTest {
    @Rule
    public CleanState clean = new CleanState();

    private static GobangView start(Class<? extends FightGameActivity> c) {
        return Robolectric.buildActivity(c).setup().get().findViewById(R.id.board);
    }

    @Test
    public void fiveOrMoreInAnyDirectionWinsAndAFullBoardDraws() {
        GobangView b = start(FightGameActivity.class);
        for (int[] d : new int[][]{{0, 1}, {1, 0}, {1, 1}, {1, -1}}) {
            b.restart();
            // Four stones at offsets -2, -1, 1 and 2 along direction d leave (7,7) as the gap that
            // completes five.
            for (int k : new int[]{-2, -1, 1, 2}) b.board[7 + k * d[0]][7 + k * d[1]] = 1;
            b.place(7, 7);
            assertEquals(1, b.winner);
        }
        b.restart();
        b.board[0][0] = b.board[0][1] = b.board[0][2] = 1;
        b.place(0, 3);
        assertEquals(0, b.winner);
        // Uses up the other side's turn, so the next place is player 1's again.
        b.place(9, 9);
        b.board[0][5] = 1;
        // Filling (0,4) joins 0..3 with (0,5) into six in a row, which still wins.
        b.place(0, 4);
        assertEquals(1, b.winner);
        b.restart();
        for (int r = 0; r < 15; r++)
            for (int c = 0; c < 15; c++) b.board[r][c] = r + c == 0 ? 0 : 1 + (c / 2 + r) % 2;
        b.place(0, 0);
        // 3 marks a draw once the last point is filled.
        assertEquals(3, b.winner);
    }

    @Test
    public void computerBlocksAnOpenFourAndTakesAWinningPoint() {
        GobangView b = start(SingleGameActivity.class);
        b.board[7][3] = b.board[7][4] = b.board[7][5] = 1;
        // The player's fourth stone makes an open four, and the computer must take one end of it.
        b.place(7, 6);
        assertTrue(b.board[7][2] == 2 || b.board[7][7] == 2);
        b.board[0][0] = b.board[0][1] = b.board[0][2] = b.board[0][3] = 2;
        b.place(12, 12);
        // Holding its own four on row 0, the computer completes five instead of answering the
        // distant (12,12).
        assertEquals(2, b.board[0][4]);
        assertEquals(2, b.winner);
    }
}
