/*
 * Robolectric tests of the guess tab and of Util.getGuess. openTab3 collects the type-1 films from
 * SQLdm and builds MainActivity. It clicks tab3 and idles the main looper so the fragment switch
 * completes, then keeps the GuessFragment and the adapter position of the option equal to the
 * first film's director. The UI tests click that row or another and check the question text, the
 * result dialog and the toast, while the last test compares getGuess output film by film against
 * the same type-1 filter.
 */
package com.ralvelio.paradise.ui;

import com.ralvelio.paradise.CleanState;
import org.junit.Rule;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvelio.paradise.MainActivity;
import com.ralvelio.paradise.R;
import com.ralvelio.paradise.model.DataModel;
import com.ralvelio.paradise.model.GuessModel;
import com.ralvelio.paradise.util.SQLdm;
import com.ralvelio.paradise.util.Util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The guess tab and the rules of Util.getGuess. */
@RunWith(RobolectricTestRunner.class)
public class GuessFragmentTest {
    @Rule
    public CleanState clean = new CleanState();

    /**
     * Filled from the same SQLdm query by openTab3 or by the getGuess test; JUnit makes a fresh
     * instance per test, so it starts empty each time.
     */
    private final List<DataModel> films = new ArrayList<>();
    private GuessFragment page;
    private int right;

    /** Opens tab3 and finds the right option of the first film. */
    private RecyclerView openTab3() {
        for (DataModel f : SQLdm.queryFilmData()) if (f.type == 1) films.add(f);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab3).performClick();
        shadowOf(getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof GuessFragment) page = (GuessFragment) f;
        // indexOf gives -1 if the director is not among the adapter's options, and the later
        // getChildAt(-1) then returns null.
        right = page.getMadapter().getData().indexOf(films.get(0).director);
        RecyclerView rv = page.requireView().findViewById(R.id.rv);
        // Laying out the RecyclerView by hand creates its child rows, so getChildAt can reach the
        // options by position.
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private String question() {
        return ((TextView) page.requireView().findViewById(R.id.question)).getText().toString();
    }

    @Test
    public void rightOptionThenNextShowsTheSecondFilm() {
        RecyclerView rv = openTab3();
        assertEquals("《" + films.get(0).title + "》电影导演是谁？", question());
        rv.getChildAt(right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_next).performClick();
        // films.get(1) needs at least two type-1 films in the data.
        assertEquals("《" + films.get(1).title + "》电影导演是谁？", question());
    }

    @Test
    public void wrongOptionToasts() {
        // Because right is one of the four positions, (right + 1) % 4 is always another row: right
        // 3 wraps to 0.
        openTab3().getChildAt((right + 1) % 4).performClick();
        assertEquals("您猜错了", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void getGuessPutsTheDirectorAtPosAmongFourDistinctOptions() {
        for (DataModel f : SQLdm.queryFilmData()) if (f.type == 1) films.add(f);
        List<GuessModel> models = Util.getGuess(SQLdm.queryFilmData(), 1);
        assertEquals(films.size(), models.size());
        for (int i = 0; i < films.size(); i++) {
            GuessModel.AddGuessModel m = models.get(i).mAddGuessModel;
            assertEquals(films.get(i).title, models.get(i).title);
            assertEquals(films.get(i).director, m.options.get(m.pos));
            assertEquals(4, m.options.size());
            // A set of the options keeping size 4 shows that no option repeats.
            assertEquals(4, new HashSet<>(m.options).size());
        }
    }
}
