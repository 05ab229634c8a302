/*
 * Starts TestActivity through its companion show with 0 and builds it from the intent show
 * started. It then checks it against row 200 of SQLdm.queryBrains: the content is shown, and
 * btnCheck reveals the answer and hides itself. The row's state goes from 0 to 1 in the database
 * while row 201 stays 0.
 */
package com.ralvelio.paradise.ui.second;

import com.ralvelio.paradise.CleanState;
import org.junit.Rule;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.ralvelio.paradise.R;
import com.ralvelio.paradise.model.BrainsModel;
import com.ralvelio.paradise.util.SQLdm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The test screen marks a checked row in the database. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {
    @Rule
    public CleanState clean = new CleanState();

    @Test
    public void checkShowsTheAnswerAndMarksTheRow() {
        Application app = RuntimeEnvironment.getApplication();
        TestActivity.Companion.show(Robolectric.buildActivity(Activity.class).setup().get(), 0);
        // show only records an intent; the activity is built from the one captured on the
        // application's shadow.
        TestActivity a = Robolectric.buildActivity(TestActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
        BrainsModel row = SQLdm.queryBrains().get(200);
        assertEquals(row.getContent(), ((TextView) a.findViewById(R.id.tvContent)).getText().toString());
        assertEquals(0, row.getState());
        a.findViewById(R.id.btnCheck).performClick();
        TextView answer = a.findViewById(R.id.tvAnswer);
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals(row.getAnswer(), answer.getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.btnCheck).getVisibility());
        // queryBrains is called again so the state is read from the database after the click, not
        // from the earlier row object.
        assertEquals(1, SQLdm.queryBrains().get(200).getState());
        assertEquals(0, SQLdm.queryBrains().get(201).getState());
    }
}
