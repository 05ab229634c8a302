/*
 * Opens the fourth tab and waits for its article list to load. It then checks that tapping the
 * first row opens DetailActivity with the matching title and content from SQLdm.
 */
package com.ralvelio.paradise.ui;

import com.ralvelio.paradise.CleanState;
import org.junit.Rule;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvelio.paradise.MainActivity;
import com.ralvelio.paradise.R;
import com.ralvelio.paradise.common.DetailActivity;
import com.ralvelio.paradise.model.DataModel;
import com.ralvelio.paradise.util.SQLdm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The game-news tab and the article screen. */
@RunWith(RobolectricTestRunner.class)
public class ArticleFramentTest {
    @Rule
    public CleanState clean = new CleanState();


    @Test
    public void tab4ListsFortyArticlesAndOpensRowTen() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab4).performClick();
        shadowOf(getMainLooper()).idle();
        RecyclerView rv = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof ArticleFrament) rv = f.requireView().findViewById(R.id.rv);
        // The list loads on a background thread.
        for (int i = 0; i < 200 && rv.getAdapter().getItemCount() == 0; i++) {
            // Polls up to 200 times, 10 ms apart (about two seconds), idling the main looper so
            // the loader's posted result reaches the adapter.
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        // 40 rows are expected once loading is done.
        assertEquals(40, rv.getAdapter().getItemCount());
        // Laying the list out creates its row views; before this, getChildAt(0) has nothing to
        // click.
        rv.layout(0, 0, 1080, 1920);
        rv.getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The first row shown is entry 10 of the game-news query, so the detail screen is compared
        // against it.
        DataModel row = SQLdm.queryGameNews().get(10);
        assertEquals(row.title, ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(row.content, ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
    }
}
