/*
 * Checks MainActivity's ad gate, which records each popup in the static AdActivity.lastShowDialog.
 * It also checks the adDisable switch and the shipped channel settings; CleanState resets the
 * statics before each test.
 */
package com.ralvelio.paradise.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralvelio.paradise.CleanState;
import com.ralvelio.paradise.MainActivity;
import com.ralvelio.paradise.R;
import com.ralvelio.paradise.game.FightGameActivity;
import com.ralvelio.paradise.model.ChannelIdConfig;
import com.ralvelio.paradise.ui.second.FiveActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdGateTest {
    @Rule
    public CleanState clean = new CleanState();

    @Test
    public void bannerAndPopupShowAtMostHourly() {
        Robolectric.buildActivity(MainActivity.class).setup();
        long shown = AdActivity.lastShowDialog;
        // A first launch shows the popup and stamps the time, so the stamp falls within the last
        // minute.
        assertTrue(System.currentTimeMillis() - shown < 60_000);

        AdActivity.lastShowDialog = shown - 10 * 60_000;
        Robolectric.buildActivity(MainActivity.class).setup();
        // Ten minutes since the last popup is too soon, so the stamp is left untouched.
        assertEquals(shown - 10 * 60_000, AdActivity.lastShowDialog);

        AdActivity.lastShowDialog = shown - 61 * 60_000;
        Robolectric.buildActivity(MainActivity.class).setup();
        // After 61 minutes a new popup is shown and the stamp moves forward to now.
        assertTrue(AdActivity.lastShowDialog >= shown);
    }

    @Test
    public void adDisableSkipsAdsButStillRunsTheAction() {
        AdConfig.adDisable = true;
        Robolectric.buildActivity(MainActivity.class).setup();
        // With ads disabled the stamp stays at the 0 that CleanState set.
        assertEquals(0, AdActivity.lastShowDialog);

        FiveActivity five = Robolectric.buildActivity(FiveActivity.class).setup().get();
        five.findViewById(R.id.qib1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The button still starts the game screen even though no ad runs before it.
        assertEquals(FightGameActivity.class.getName(),
                shadowOf(five).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shippedChannelHasItsId() {
        assertEquals(Integer.valueOf(9), ChannelIdConfig.getValue());
        assertEquals(false, AdConfig.isHuawei());
    }
}
