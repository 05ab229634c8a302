/*
 * Checks that switching music off on the Mine screen is stored, is reread by App.readSetting, and
 * shows in the chess screen's music label.
 */
package com.ralvelio.paradise.mine;

import com.ralvelio.paradise.CleanState;
import org.junit.Rule;
import static org.junit.Assert.*;

import android.widget.TextView;

import com.ralvelio.paradise.App;
import com.ralvelio.paradise.R;
import com.ralvelio.paradise.ui.second.ChessGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Mine screen saves the music switch for the other screens. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    @Rule
    public CleanState clean = new CleanState();


    @Test
    public void musicOffIsSavedAndChessStartsWithMusicOff() {
        MineFragment mine = Robolectric.buildActivity(MineFragment.class).setup().get();
        mine.findViewById(R.id.sw_music).performClick();
        // Setting the flag back by hand means the false that follows can only come from the stored
        // setting; the sound setting stays on.
        App.isMusic = true;
        App.getContext().readSetting();
        assertFalse(App.isMusic);
        assertTrue(App.isSound);
        ChessGameActivity chess = Robolectric.buildActivity(ChessGameActivity.class).setup().get();
        assertEquals("音乐：关", ((TextView) chess.findViewById(R.id.music)).getText().toString());
    }
}
