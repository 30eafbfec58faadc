/*
 * Tests how the lock-screen overlay handles failed patterns. One wrong attempt raises the fail
 * count, shows a message and a fail picture and plays a sound. Further fails bring a timed lockout
 * with a countdown, or a permanent lock with a reset button. An overlay started during a lockout
 * refuses taps until the fail time has passed. Before each test, the pattern is stored through
 * LockBaseView's text conversion together with a passcode, overlay permission is granted, and
 * every MediaPlayer created is recorded.
 */
package com.prinetec.stickerlock.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.prinetec.stickerlock.AppTestBase;
import com.prinetec.stickerlock.R;
import com.prinetec.stickerlock.data.LockDataManager;
import com.prinetec.stickerlock.other.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;

public class LockScreenLayoutTest extends AppTestBase {

    /**
     * The saved pattern in lockView pixels; WRONG is a different set of three.
     */
    private static final float[][] PATTERN = {{60, 80}, {200, 300}, {120, 500}};
    private static final float[][] WRONG = {{300, 80}, {40, 650}, {250, 420}};

    private Application app;
    private LockDataManager data;
    /**
     * Filled by the create listener, one shadow per MediaPlayer, in the order they are created.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void savePatternAndPassCode() {
        app = RuntimeEnvironment.getApplication();
        data = LockDataManager.getInstance(app);
        ArrayList<LockCoordinate> points = new ArrayList<>();
        for (float[] p : PATTERN) {
            points.add(new LockCoordinate(p[0], p[1]));
        }
        // The pattern is stored as the text ArrayToJsonText makes, which UtilsTest checks
        // round-trips.
        data.putPattern(new LockBaseView(app).ArrayToJsonText(points));
        data.putPassCode("1234");
        ShadowSettings.setCanDrawOverlays(true);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @Test
    public void wrongPointsShowMessageFailPictureAndSoundThenLockOutWithACountdown() throws Exception {
        Utils.startLockScreen(app);
        settle();
        tap(WRONG);
        assertEquals(1, data.getFailCount());
        // After one fail the fail time is still -1, so no lockout has been set.
        assertEquals(-1L, data.getFailTime());
        assertEquals(app.getString(R.string.Lockscreen_wrong_password), text(R.id.tvBalloonText));
        assertEquals(View.VISIBLE, Utils.view.findViewById(R.id.ivCharacterTemp).getVisibility());
        // Exactly one player was created, and it is playing the xylophone sound.
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertEquals(R.raw.xylophone, players.get(0).getSourceResId());

        // FAIL_SECOND[3] = 30: the third fail locks the pattern for 30 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        // Sets the count to 2, so the next wrong attempt is the third.
        data.putFailCount(2);
        tap(WRONG);
        assertEquals(3, data.getFailCount());
        long left = data.getFailTime() - System.currentTimeMillis();
        // The fail time is about 30 s ahead; the 28 to 30 s window allows for time spent running
        // the test.
        assertTrue(left > 28_000 && left <= 30_000);
        String countdown = String.format(app.getString(R.string.lock_pattern_fail_sleep_1), 3);
        // The countdown headline is shown with the fail count, here 3.
        waitFor(() -> countdown.equals(text(R.id.tvBalloonText_delay)));
        String sleep2 = app.getString(R.string.lock_pattern_fail_sleep_2);
        // The sub-line shows the seconds left, which can be 28, 29 or 30 depending on when the
        // one-second thread last ran.
        assertTrue(Arrays.asList(String.format(sleep2, 28), String.format(sleep2, 29), String.format(sleep2, 30))
                .contains(text(R.id.tvBalloonText_delay_sub)));
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        // The correct pattern during the lockout changes nothing, and the overlay stays.
        tap(PATTERN);
        assertEquals(3, data.getFailCount());
        assertNotNull(Utils.view);
    }

    @Test
    public void failSecondMinusOneLocksForGoodWithTheResetButton() throws Exception {
        // With the count at 4, one wrong attempt makes it 5, the step that locks for good.
        data.putFailCount(4);
        Utils.startLockScreen(app);
        settle();
        assertEquals(View.GONE, Utils.view.findViewById(R.id.btnReset).getVisibility());
        tap(WRONG);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(5, data.getFailCount());
        assertEquals(View.VISIBLE, Utils.view.findViewById(R.id.btnReset).getVisibility());
        assertEquals(String.format(app.getString(R.string.lock_pattern_fail_reset_1), 5), text(R.id.tvBalloonText_delay));
        // The two-line message is shown whole in its box, above the line under it.
        TextView message = Utils.view.findViewById(R.id.tvBalloonText_delay);
        assertEquals(View.VISIBLE, message.getVisibility());
        // The text's laid-out height fits inside the view's padded height, so neither line is cut
        // off.
        assertTrue(message.getLayout().getHeight() <= message.getHeight() - message.getPaddingTop() - message.getPaddingBottom());
        assertTrue(message.getBottom() <= Utils.view.findViewById(R.id.tvBalloonText_delay_sub).getTop());
        // Even the correct pattern is refused once locked for good.
        tap(PATTERN);
        assertEquals(5, data.getFailCount());
        assertNotNull(Utils.view);
    }

    @Test
    public void lockScreenStartedDuringALockoutRefusesTapsUntilItEnds() throws Exception {
        data.putFailCount(3);
        // The overlay starts while a lockout set 30 s ahead is already running.
        data.putFailTime(System.currentTimeMillis() + 30_000);
        Utils.startLockScreen(app);
        String countdown = String.format(app.getString(R.string.lock_pattern_fail_sleep_1), 3);
        waitFor(() -> countdown.equals(text(R.id.tvBalloonText_delay)));
        tap(PATTERN);
        assertNotNull(Utils.view);

        // Moving the fail time into the past ends the lockout; the thread then hides the countdown
        // message.
        data.putFailTime(System.currentTimeMillis() - 1);
        waitFor(() -> Utils.view.findViewById(R.id.tvBalloonText_delay).getVisibility() == View.GONE);
        tap(PATTERN);
        settle();
        // After the lockout the pattern unlocks and the fail count goes back to 0.
        assertNull(Utils.view);
        assertEquals(0, data.getFailCount());
    }

    /** Runs the main looper until the lock screen's one-second thread has posted what is awaited. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 150 rounds of 20 ms, about 3 s; a real sleep is needed because the thread runs
        // outside the looper.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(int id) {
        return ((TextView) Utils.view.findViewById(id)).getText().toString();
    }

    private static void tap(float[][] points) {
        tapPoints(Utils.view.findViewById(R.id.lockView), points);
    }
}
