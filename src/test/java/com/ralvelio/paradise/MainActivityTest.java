/*
 * Checks that MainActivity opens on the first pager page, which holds the image editor, and that
 * tapping tab 2 moves to page 1 and shows the first brain teaser from the database.
 */
package com.ralvelio.paradise;

import org.junit.Rule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ralvelio.paradise.util.SQLdm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public CleanState clean = new CleanState();

    @Test
    public void startsOnDrawPageAndTab2ShowsFirstBrainTeaser() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());
        assertNotNull(activity.findViewById(R.id.image_edit));

        activity.findViewById(R.id.tab2).performClick();
        // Runs the tasks the tab click posted, so the page switch and the fragment's text are in
        // place before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, pager.getCurrentItem());
        assertEquals("烧脑题目第1题", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        // The content must match the first row SQLdm returns, so the check follows the shipped
        // data rather than fixed text.
        assertEquals(SQLdm.queryBrains().get(0).getContent(),
                ((TextView) activity.findViewById(R.id.tvContent)).getText().toString());
    }
}
