/*
 * Exercises the Draw page of MainActivity in three ways: picking a template through
 * AddImageActivity, saving the edited image to the app's album under storage permissions, and
 * undo/redo through the RedoUndoController panel. Work on the page is partly asynchronous, so
 * waitUntil polls a condition while idling the main looper. Each test starts after the page's
 * first image has loaded, with no file in the album yet.
 */
package com.ralvelio.paradise.ui;

import static android.Manifest.permission.MANAGE_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.ralvelio.paradise.App;
import com.ralvelio.paradise.CleanState;
import com.ralvelio.paradise.MainActivity;
import com.ralvelio.paradise.R;
import com.ralvelio.paradise.ui.second.AddImageActivity;
import com.xinlan.imageeditlibrary.editimage.view.CustomPaintView;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawFragmentTest {
    @Rule
    public CleanState clean = new CleanState();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private File album;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // isExternalStorageManager() reads an external dir, then the app op (default: the grant).
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                activity.getApplicationInfo().uid, activity.getPackageName(), AppOpsManager.MODE_DEFAULT);
        // The directory the save writes PNGs into, taken from App.
        album = new File(App.getContext().getImgPath());
        // setUp returns only once the page shows its first image, so every test starts from a
        // loaded state.
        waitUntil(() -> image() != null);
    }

    @After
    public void tearDown() {
        controller.destroy(); // frees the page's Glide requests for the next test
    }

    @Test
    public void addedImageWithAStrokeIsSavedToTheAlbum() throws Exception {
        addSecondTemplate();
        // Both grants are needed for the save to write; with only the first,
        // saveAsksForPermissionsFirst shows the settings screen instead.
        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, MANAGE_EXTERNAL_STORAGE);
        CustomPaintView paint = stroke();
        // Holding the main queue keeps the composition from posting back for over 100 ms; the
        // save waits for it, so the strokes are composed (the panel cleared) before the PNG is written.
        synchronized (getMainLooper().getQueue()) {
            click(R.id.qib_save);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The write finishes off the main thread, so the test polls until exactly one file
        // appears.
        waitUntil(() -> album.listFiles().length == 1);
        // A null paint bitmap shows the strokes were composed into the image and the panel was
        // cleared.
        assertNull(paint.getPaintBit());
        File[] files = album.listFiles();
        // The default (legacy) graphics mode draws no strokes; the PNG is the image, at its size.
        Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(files[0]));
        assertEquals(image().getWidth(), saved.getWidth());
        assertEquals(image().getHeight(), saved.getHeight());
    }

    @Test
    public void saveAsksForPermissionsFirst() {
        click(R.id.qib_save);
        // With no grants, the save only opens the permission dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof QMUIDialog && ShadowDialog.getLatestDialog().isShowing());
        // Storage granted but not all-files access: the settings screen opens instead.
        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        strokeAndTap(R.id.qib_save);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // No file is written on either refused path.
        assertEquals(0, album.listFiles().length);
    }

    @Test
    public void undoAndRedoWalkTheHistory() {
        LinearLayout panel = activity.findViewById(R.id.redo_undo_panel);
        View undo = panel.getChildAt(0), redo = panel.getChildAt(1);
        // RedoUndoController enables undo only past the first state and redo only below the last,
        // so with nothing added both are off.
        assertFalse(undo.isEnabled() || redo.isEnabled());
        addSecondTemplate();
        // Adding the template pushes a new state on top: undo is possible, redo is not.
        assertTrue(undo.isEnabled() && !redo.isEnabled());
        undo.performClick();
        // Undo goes back to the earlier image, which lacks the square, and makes redo available.
        assertFalse(isSquare(image()));
        assertTrue(!undo.isEnabled() && redo.isEnabled());
        redo.performClick();
        assertTrue(isSquare(image()));
        assertTrue(undo.isEnabled() && !redo.isEnabled());
        // A confirmed stroke after undo drops the state redo would bring back.
        undo.performClick();
        strokeAndTap(R.id.qib_graffiti_sure);
        assertTrue(undo.isEnabled() && !redo.isEnabled());
        undo.performClick();
        // Undo now reaches the image from before the template rather than the square, which shows
        // the stroke state took the square's place in the history.
        assertFalse(isSquare(image()));
    }

    /** Template 2 has a blue square at (40, 40); decoding may shift its colour slightly. */
    private static boolean isSquare(Bitmap b) {
        // Blue above 200 with red below 64 counts as the square's colour.
        int p = b.getPixel(40, 40);
        return Color.blue(p) > 200 && Color.red(p) < 64;
    }

    /** Picks the second template (a blue square) through AddImageActivity. */
    private void addSecondTemplate() {
        // The add button starts AddImageActivity; the intent is captured and the activity is built
        // from it here.
        click(R.id.add_btn);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        AddImageActivity add = Robolectric.buildActivity(AddImageActivity.class, pick).setup().get();
        ((RecyclerView) add.findViewById(R.id.list)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Delivers AddImageActivity's result to MainActivity as if that activity had returned.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        // The chosen image loads asynchronously, so this waits until the square is on screen.
        waitUntil(() -> isSquare(image()));
    }

    private Bitmap image() {
        BitmapDrawable d = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.image_edit)).getDrawable();
        // Null until the page has loaded an image.
        return d == null ? null : d.getBitmap();
    }

    /** Strokes across the panel. */
    private CustomPaintView stroke() {
        CustomPaintView paint = activity.findViewById(R.id.paint_panel);
        float y = paint.getHeight() / 2f, w = paint.getWidth();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Action 0 is ACTION_DOWN, so the stroke starts at the left edge of the middle row and
            // moves and lifts at the right edge.
            paint.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == 0 ? 0 : w, y, 0));
        }
        return paint;
    }

    /** Strokes, taps button, waits for the composition (it clears the panel) + 100 ms. */
    private void strokeAndTap(int button) {
        CustomPaintView paint = stroke();
        click(button);
        waitUntil(() -> paint.getPaintBit() == null);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idles so that any work the click posted has run before the caller checks.
        shadowOf(getMainLooper()).idle();
    }

    private static void waitUntil(BooleanSupplier done) {
        // Tries up to 500 times, 10 ms apart (about five seconds), idling the main looper between
        // tries so results posted from background threads are delivered.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            LockSupport.parkNanos(10_000_000);
            shadowOf(getMainLooper()).idle();
        }
        // Fails the test if the condition never held.
        assertTrue(done.getAsBoolean());
    }
}
