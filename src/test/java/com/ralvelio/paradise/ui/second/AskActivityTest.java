/*
 * Robolectric tests of the quiz flow. pick finds the shown question by matching the HTML-stripped
 * text of each Question.getData() entry, then taps the option for its right letter or for a wrong
 * one. tap clicks and idles the main looper so posted UI work runs before the next assertion. The
 * tests read the right and wrong totals from two labels to check that each answer is scored once
 * and that revisiting disables the options. A further test checks that an ad close event on the
 * last question leaves the activity there.
 */
package com.ralvelio.paradise.ui.second;

import com.ralvelio.paradise.CleanState;
import org.junit.Rule;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ralvelio.paradise.R;
import com.ralvelio.paradise.ad.ADCloseEvent;
import com.ralvelio.paradise.ad.AdActivity;
import com.ralvelio.paradise.model.Question;
import com.ralvelio.paradise.ui.AskFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** AskFragment starts the quiz; AskActivity scores each question once. */
@RunWith(RobolectricTestRunner.class)
public class AskActivityTest {
    @Rule
    public CleanState clean = new CleanState();

    /**
     * Ordered to match "ABCD", so a letter's index in that string picks its option view.
     */
    private static final int[] OPTIONS = {R.id.optionA, R.id.optionB, R.id.optionC, R.id.optionD};

    /** Taps the shown question's right option, or a wrong one. */
    private static void pick(AskActivity a, boolean right) {
        String shown = ((TextView) a.findViewById(R.id.tvQuestion)).getText().toString();
        for (Question q : Question.getData())
            if (Html.fromHtml(q.Question, 0).toString().equals(shown)) {
                // The wrong letter is B when the right one is A, and A for any other right letter.
                String answer = right ? q.AnswerTrue : q.AnswerTrue.equals("A") ? "B" : "A";
                // A letter outside ABCD gives index -1 and an ArrayIndexOutOfBoundsException.
                tap(a, OPTIONS["ABCD".indexOf(answer)]);
                return;
            }
        // Reached only when no question's stripped text equals the label.
        fail(shown);
    }

    private static void tap(AskActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void assertTotals(AskActivity a, String right, String wrong) {
        assertEquals(right, ((TextView) a.findViewById(R.id.update_right)).getText().toString());
        assertEquals(wrong, ((TextView) a.findViewById(R.id.update_rong)).getText().toString());
    }

    @Test
    public void startOpensTheQuizThatCountsRightAndWrong() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AskFragment page = new AskFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.requireView().findViewById(R.id.qib_start).performClick();
        shadowOf(getMainLooper()).idle();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(AskActivity.class.getName(), intent.getComponent().getClassName());
        // The default 0 makes a missing type extra fail this check.
        assertEquals(1, intent.getIntExtra("type", 0));
        AskActivity a = Robolectric.buildActivity(AskActivity.class, intent).setup().get();
        pick(a, true);
        tap(a, R.id.tvNext);
        pick(a, false);
        assertTotals(a, "1", "1");
    }

    @Test
    public void revisitReplaysTheAnswerWithoutScoring() {
        AskActivity a = Robolectric.buildActivity(AskActivity.class).setup().get();
        pick(a, false);
        tap(a, R.id.tvNext);
        // Going back to the answered question must keep the totals at 0 and 1 and leave every
        // option unclickable.
        tap(a, R.id.tvPre);
        assertTotals(a, "0", "1");
        for (int id : OPTIONS) assertFalse(a.findViewById(id).isClickable());
    }

    @Test
    public void adClosingOnTheLastQuestionStaysThere() {
        AskActivity a = Robolectric.buildActivity(AskActivity.class).setup().get();
        TextView question = a.findViewById(R.id.tvQuestion);
        // Starting at 2 taps Next size minus 2 times, stopping on the second-to-last question:
        // with 10 questions, 8 taps.
        for (int i = 2; i < Question.getData().size(); i++) tap(a, R.id.tvNext);
        String beforeLast = question.getText().toString();
        tap(a, R.id.tvNext);
        AdActivity.curVideoClass = AskActivity.class.getName();
        EventBus.getDefault().post(new ADCloseEvent());
        tap(a, R.id.tvPre);
        // Pre returning to beforeLast shows that the close event left the activity on the last
        // question.
        assertEquals(beforeLast, question.getText().toString());
    }
}
