/*
 * Tests the brain-teaser page's previous, next and check buttons against the rows
 * SQLdm.queryBrains returns. Each test first opens MainActivity on tab 2 and keeps the
 * BrainsFragment's view. tap idles the main looper after each click, so posted updates and toasts
 * have run before the checks.
 */
package com.ralvelio.paradise.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralvelio.paradise.CleanState;
import com.ralvelio.paradise.MainActivity;
import com.ralvelio.paradise.R;
import com.ralvelio.paradise.model.BrainsModel;
import com.ralvelio.paradise.util.SQLdm;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The brain-teaser tab. */
@RunWith(RobolectricTestRunner.class)
public class BrainsFragmentTest {
    private View page;

    @Rule
    public CleanState clean = new CleanState();

    @Before
    public void openTab2() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab2).performClick();
        shadowOf(getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof BrainsFragment) page = f.requireView();
    }

    private void tap(int id) {
        page.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void nextThenCheckShowsTheSecondQuestionAndItsAnswer() {
        BrainsModel second = SQLdm.queryBrains().get(1);
        // Titles number questions from 1 and the second row has id 2, so after one press of next
        // the title reads 2.
        assertEquals(2, second.getId());
        tap(R.id.btnNext);
        assertEquals("烧脑题目第2题", text(R.id.tvTitle));
        assertEquals(second.getContent(), text(R.id.tvContent));
        // The answer stays hidden until the check button is pressed.
        assertEquals(View.GONE, page.findViewById(R.id.tvAnswer).getVisibility());
        tap(R.id.btnCheck);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvAnswer).getVisibility());
        assertEquals(second.getAnswer(), text(R.id.tvAnswer));
    }

    @Test
    public void endsOfTheListToastAndStay() {
        // Going back from the first question only shows a toast and keeps question 1.
        tap(R.id.btnPre);
        assertEquals("当前是第一题", ShadowToast.getTextOfLatestToast());
        assertEquals("烧脑题目第1题", text(R.id.tvTitle));
        int n = SQLdm.queryBrains().size();
        // n - 1 presses of next reach the last question; one more press only toasts and leaves the
        // title at n.
        for (int i = 1; i < n; i++) tap(R.id.btnNext);
        tap(R.id.btnNext);
        assertEquals("已经是最后一题了", ShadowToast.getTextOfLatestToast());
        assertEquals("烧脑题目第" + n + "题", text(R.id.tvTitle));
    }
}
