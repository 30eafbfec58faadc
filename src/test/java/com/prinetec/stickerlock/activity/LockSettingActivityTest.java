/*
 * Robolectric tests of setting a picture lock and then unlocking the lock-screen overlay with it.
 * Spots are given as fractions of the picture as ivCharacter draws it, and tapPoint turns them
 * into lockView coordinates, so the same fractions hit the same place on the picture on any screen
 * size. The gallery tests open a slot, which starts LockSettingActivity for a result. The first
 * submit saves nothing, and the confirming submit saves the pattern. The result fed back to the
 * gallery leads on to PinCodeIntroActivity. All tests share state through the LockDataManager
 * singleton and the static Utils.view and Utils.mWindowManager fields.
 */
package com.prinetec.stickerlock.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinetec.stickerlock.AppTestBase;
import com.prinetec.stickerlock.R;
import com.prinetec.stickerlock.custom.LockScreenLayout;
import com.prinetec.stickerlock.custom.LockSettingView;
import com.prinetec.stickerlock.data.LockDataManager;
import com.prinetec.stickerlock.other.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

public class LockSettingActivityTest extends AppTestBase {

    /**
     * Raw lockView pixel coordinates for a first entry; OTHER is a different set of three, used to
     * make the confirmation fail.
     */
    private static final float[][] POINTS = {{60, 80}, {200, 300}, {120, 500}};
    private static final float[][] OTHER = {{300, 80}, {40, 600}, {250, 450}};
    /** Fractions of the picture as drawn. */
    private static final float[][] SPOTS = {{0.25f, 0.2f}, {0.9f, 0.5f}, {0.5f, 0.85f}};
    /** Each spot moved half a picture across or down. */
    private static final float[][] AWAY = {{0.75f, 0.2f}, {0.9f, 0f}, {0.5f, 0.35f}};

    @Test
    public void sampleSlotSpotsConfirmedLeadToPinIntroAndUnlockTheOverlayAtTheSameSpots() throws Exception {
        GalleryActivity gallery = launchGallery();
        ShadowActivity.IntentForResult started = openSlot(gallery, 2);
        // The gallery is expected to start the setting screen with request code 777.
        assertEquals(777, started.requestCode);

        LockSettingActivity setting = Robolectric.buildActivity(LockSettingActivity.class, started.intent).setup().get();
        settle();
        tapPicture(setting.getWindow().getDecorView(), SPOTS);
        setting.findViewById(R.id.btnSubmit).performClick();
        // After one submit the pattern is still unsaved; it is saved only when the same spots are
        // repeated.
        assertNull(data().getPattern());
        Button submit = confirm(setting);
        assertTrue(data().getLockEnable());
        // Once the pattern is confirmed, the same button becomes the finish button, and clicking
        // it finishes the screen with RESULT_OK.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.setting_button_finish), submit.getText().toString());

        submit.performClick();
        assertTrue(setting.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());

        // Robolectric does not pass the result back by itself, so it is handed to the gallery
        // here; the gallery then starts PinCodeIntroActivity.
        shadowOf(gallery).receiveResult(started.intent, Activity.RESULT_OK, null);
        settle();
        Intent next = shadowOf(gallery).getNextStartedActivity();
        assertEquals(PinCodeIntroActivity.class.getName(), next.getComponent().getClassName());

        // Null skips the colour check, because this test uses a sample picture.
        unlockTheOverlayOnlyAtTheSameSpots(null);
    }

    /** Slot 5's photo is capped to 0.68 of the screen width on both screens. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void ownPhotoSpotsUnlockTheOverlayAtTheSameSpotsOnAnotherScreenSize() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "mine.jpg");
        // A plain blue 90x160 JPEG is written to the app's files dir, so the colour at the
        // picture's centre shows which picture the overlay drew.
        Bitmap bitmap = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The own-photo flag and path are stored before the gallery is launched, so the slot
        // opened at position 7 uses this file.
        data().putMyPhoto5(true);
        data().putMyPhotoData5(photo.getPath());
        ShadowActivity.IntentForResult started = openSlot(launchGallery(), 7);

        LockSettingActivity setting = Robolectric.buildActivity(LockSettingActivity.class, started.intent).setup().get();
        settle();
        tapPicture(setting.getWindow().getDecorView(), SPOTS);
        setting.findViewById(R.id.btnSubmit).performClick();
        confirm(setting).performClick();
        assertTrue(data().getMyPhoto5());

        // Blue must show at the centre of the picture, which proves the overlay draws the stored
        // photo and not a sample.
        unlockTheOverlayOnlyAtTheSameSpots(Color.BLUE);
    }

    @Test
    public void otherPointsOnConfirmShowRetryAndAFifthPointIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // No intent extras are given, so the screen starts without a gallery slot.
        LockSettingActivity setting = Robolectric.buildActivity(LockSettingActivity.class).setup().get();
        settle();
        Button submit = setting.findViewById(R.id.btnSubmit);
        TextView sub = setting.findViewById(R.id.tvTextSub);

        tap(setting, POINTS);
        submit.performClick();
        // The confirming entry differs from the first, so the button turns to retry, nothing is
        // saved and the lock stays disabled.
        tap(setting, OTHER);
        submit.performClick();
        assertEquals(app.getString(R.string.setting_button_text_retry), submit.getText().toString());
        assertNull(LockDataManager.getInstance(app).getPattern());
        assertFalse(LockDataManager.getInstance(app).getLockEnable());

        // Clicking retry starts a new entry.
        submit.performClick();
        // Five taps are sent, but the view keeps only four coordinates and shows the maximum
        // message with 4.
        tap(setting, new float[][] {{60, 80}, {200, 300}, {120, 500}, {300, 600}, {20, 20}});
        assertEquals(String.format(app.getString(R.string.setting_pattern_fail_max), 4), sub.getText().toString());
        assertEquals(4, ((LockSettingView) setting.findViewById(R.id.lockView)).getCoordArraySize());
    }

    /**
     * Taps raw lockView coordinates, unlike tapPicture, which maps picture fractions first.
     */
    private static void tap(Activity activity, float[][] points) {
        tapPoints(activity.findViewById(R.id.lockView), points);
    }

    private static LockDataManager data() {
        return LockDataManager.getInstance(RuntimeEnvironment.getApplication());
    }

    private static GalleryActivity launchGallery() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The intro flag, overlay permission and both runtime permissions are set before the
        // gallery is built, so the test starts on the gallery itself.
        data().putIntro(true);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_PHONE_STATE);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        settle();
        return gallery;
    }

    private static ShadowActivity.IntentForResult openSlot(GalleryActivity gallery, int position) {
        RecyclerView recycler = gallery.findViewById(R.id.recycler);
        // The holder must already be laid out; findViewHolderForAdapterPosition returns null for a
        // position that is not bound.
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowActivity.IntentForResult started = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(LockSettingActivity.class.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    /** Repeats the spots on the picture and submits them: the pattern is saved. */
    private static Button confirm(LockSettingActivity setting) {
        tapPicture(setting.getWindow().getDecorView(), SPOTS);
        Button submit = setting.findViewById(R.id.btnSubmit);
        submit.performClick();
        assertNotNull(data().getPattern());
        return submit;
    }

    /**
     * Spots half a picture away fail on the lock screen; the saved spots unlock it. Given a colour,
     * the overlay first shows it at the picture's centre.
     */
    private static void unlockTheOverlayOnlyAtTheSameSpots(Integer centreColour) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A passcode is stored before the overlay is started, so the lock screen has both a
        // pattern and a passcode saved.
        data().putPassCode("1234");
        Utils.startLockScreen(app);
        settle();
        LockScreenLayout overlay = Utils.view;
        // The overlay must really be added through the window manager, not only assigned to
        // Utils.view.
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(Utils.mWindowManager)).getViews().contains(overlay));
        if (centreColour != null) {
            Bitmap shown = Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888);
            overlay.draw(new Canvas(shown));
            // The centre of the picture in lockView coordinates, plus lockView's location in the
            // window, gives the pixel in the rendered overlay bitmap.
            float[] centre = tapPoint(overlay, new float[] {0.5f, 0.5f});
            View layer = overlay.findViewById(R.id.lockView);
            int[] at = new int[2];
            layer.getLocationInWindow(at);
            int pixel = shown.getPixel(at[0] + (int) centre[0], at[1] + (int) centre[1]);
            // A tolerance of 40 per channel allows for JPEG compression and scaling, which shift
            // the colour slightly.
            assertEquals(Color.blue(centreColour), Color.blue(pixel), 40);
            assertEquals(Color.red(centreColour), Color.red(pixel), 40);
            assertEquals(Color.green(centreColour), Color.green(pixel), 40);
        }

        // Spots moved half a picture away fail once, and the overlay stays on screen.
        tapPicture(overlay, AWAY);
        assertEquals(1, data().getFailCount());
        assertSame(overlay, Utils.view);
        // Advances the main looper by two seconds, so messages posted after the fail run before
        // the correct spots are tapped.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);

        tapPicture(overlay, SPOTS);
        settle();
        // The saved spots remove the overlay, reset the fail count to zero and start
        // AdmobActivity.
        assertNull(Utils.view);
        assertFalse(overlay.isAttachedToWindow());
        assertEquals(0, data().getFailCount());
        assertEquals(AdmobActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the lock view at the given fractions of the picture as ivCharacter draws it. */
    private static void tapPicture(View root, float[][] fractions) {
        // Each fraction is mapped separately, then all the points are tapped on lockView in order.
        float[][] points = new float[fractions.length][];
        for (int i = 0; i < fractions.length; i++) {
            points[i] = tapPoint(root, fractions[i]);
        }
        tapPoints(root.findViewById(R.id.lockView), points);
    }

    /** The lock view's point at the given fraction of the picture as ivCharacter draws it. */
    private static float[] tapPoint(View root, float[] fraction) {
        ImageView image = root.findViewById(R.id.ivCharacter);
        View layer = root.findViewById(R.id.lockView);
        // The drawable's bounds, mapped through the image matrix, give the drawn picture inside
        // ivCharacter's content area.
        RectF drawn = new RectF(image.getDrawable().getBounds());
        image.getImageMatrix().mapRect(drawn);
        // Moves the rectangle from ivCharacter's content area into lockView's coordinates.
        // Example: the picture is drawn at 0..200 in x, image left is 100, padding is 0 and
        // lockView's left is 0, so it spans 100..300 and a fraction of 0.25 maps to 150.
        drawn.offset(image.getLeft() + image.getPaddingLeft() - layer.getLeft(), image.getTop() + image.getPaddingTop() - layer.getTop());
        return new float[] {drawn.left + fraction[0] * drawn.width(), drawn.top + fraction[1] * drawn.height()};
    }
}
