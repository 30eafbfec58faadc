/*
 * Gives every Robolectric test in this suite the state of a newly started app process. Before each
 * test it turns on SoLoader's test mode and uses reflection to reset the app's static singletons
 * and statics to their starting values. It also registers the lock screen's fail sound with the
 * MediaPlayer shadow. After each test it stops the lock view's timers and shuts Fresco and
 * SoLoader down, so nothing leaks into the next test. Subclasses inherit the runner, native
 * graphics and a 360x740 dp screen, plus two helpers: tapPoints for finger taps and settle for
 * draining the main looper.
 */
package com.prinetec.stickerlock;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;
import com.prinetec.stickerlock.activity.GalleryActivity;
import com.prinetec.stickerlock.data.LockDataManager;
import com.prinetec.stickerlock.data.PhoneState;
import com.prinetec.stickerlock.manager.AdmobManager;
import com.prinetec.stickerlock.other.AlarmCheckManager;
import com.prinetec.stickerlock.other.DateManager;
import com.prinetec.stickerlock.other.ImageManager;
import com.prinetec.stickerlock.other.Utils;
import com.prinetec.stickerlock.system.PhoneReceiver;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Each test runs on a fresh application: the app's process-wide singletons and statics are
 * cleared as a new process would have them, and Fresco is set up for Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public abstract class AppTestBase {

    @Before
    public void setUpApp() throws Exception {
        // This runs before any activity under test starts, so that Fresco's native loading happens
        // in SoLoader's test mode; tearDownApp undoes it with deinitForTest.
        SoLoader.setInTestMode();
        clear(LockDataManager.class, "lockDataInstance", null);
        clear(AdmobManager.class, "mInstance", null);
        clear(DateManager.class, "instance", null);
        clear(PhoneState.class, "instance", null);
        clear(AlarmCheckManager.class, "instance", null);
        clear(ImageManager.class, "instance", null);
        clear(GalleryActivity.class, "bp", null);
        // Utils keeps several static references, and they are cleared one by one by name. If one
        // of these fields is renamed, getDeclaredField throws NoSuchFieldException and every
        // subclass test fails in setup.
        for (String field : new String[] {"mTarget", "mTarget2", "mWindowManager", "keyguardManager", "lock", "view", "mContext"}) {
            clear(Utils.class, field, null);
        }
        // mLastState goes back to the empty string rather than null. isLocked gets a boxed false,
        // which Field.set unboxes if the field is a primitive boolean.
        clear(PhoneReceiver.class, "mLastState", "");
        clear(PhoneReceiver.class, "isLocked", false);
        // MediaPlayer.create(context, resId) under Robolectric reads "android.resource://<package>/<id>":
        // the lock screen's fail sound.
        String sound = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.xylophone;
        // MediaInfo(1000, 0) is a 1000 ms duration with no preparation delay. Without this entry
        // the shadow has no info for this source and rejects it when the sound is created.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void tearDownApp() {
        // Utils.view is null when a test never showed the lock view. Otherwise its date and sleep
        // timers are stopped so that their posted updates do not run into the next test.
        if (Utils.view != null) {
            Utils.view.stopUpdateDate();
            Utils.view.stopSleepTime();
        }
        Fresco.shutDown();
        SoLoader.deinitForTest();
    }

    /**
     * Sets a static field, private or not, to the given value. The null receiver works only
     * because every field cleared here is static. getDeclaredField looks only at the owner class
     * itself, not its superclasses.
     */
    private static void clear(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Taps each point on the view as a finger would: down, then up.
     */
    protected static void tapPoints(View view, float[][] points) {
        for (float[] p : points) {
            // The down and up events have times 0 and 10, giving a 10 ms press at the same point
            // with no meta state, so the view sees a tap and not a drag. Both events are recycled
            // after dispatch.
            MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p[0], p[1], 0);
            MotionEvent up = MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, p[0], p[1], 0);
            view.dispatchTouchEvent(down);
            view.dispatchTouchEvent(up);
            down.recycle();
            up.recycle();
        }
    }

    /**
     * Runs the main looper until posted work (Glide loads, tasks, handlers) has settled.
     */
    protected static void settle() throws InterruptedException {
        // idle() runs only work that is already queued. The 30 ms sleeps let background loads post
        // their results, which the next round then runs. Eight rounds add up to about 240 ms.
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
    }
}
