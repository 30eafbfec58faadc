/*
 * Drives ScreenService under Robolectric: each test starts the service, then sends screen-off and
 * screen-on broadcasts or phone-state changes and checks the lock view held in Utils.view, the
 * flags in PhoneState and the views in the window manager. setUp allows overlay drawing and stores
 * a two-point pattern and the passcode "1234", so the lock screen's preconditions hold unless a
 * test removes them. Every helper that sends an event calls settle afterwards so its effects land
 * before the asserts. The alarm-clock tests fake usage stats and the usage-stats app-op mode, then
 * wait with awaitLockScreen for the service's background check to bring the lock view back.
 */
package com.prinetec.stickerlock.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinetec.stickerlock.AppTestBase;
import com.prinetec.stickerlock.R;
import com.prinetec.stickerlock.activity.AdmobActivity;
import com.prinetec.stickerlock.data.LockDataManager;
import com.prinetec.stickerlock.data.PhoneState;
import com.prinetec.stickerlock.other.DateManager;
import com.prinetec.stickerlock.other.Utils;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

public class ScreenServiceTest extends AppTestBase {

    private Application app;
    private ScreenService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        // The two points are the ones onlyALockScreenClosedByTheCallComesBackAfterIt taps to
        // unlock, so the two values must change together.
        LockDataManager.getInstance(app).putPattern("[\"100.0:200.0\",\"150.0:250.0\"]");
        LockDataManager.getInstance(app).putPassCode("1234");
    }

    @Test
    public void screenOffShowsTheLockScreenWithClockDateAndCharacter() throws Exception {
        startService();
        // The clock is read before and after the event because a minute can turn in between; the
        // asserts accept the time and date from either reading.
        String[] before = DateManager.getInstance(app).get();
        screen(Intent.ACTION_SCREEN_OFF);

        View lock = Utils.view;
        assertNotNull(lock);
        assertTrue(lock.isAttachedToWindow());
        assertFalse(PhoneState.getInstance().isScreenOn());
        ImageView character = lock.findViewById(R.id.ivCharacter);
        // The character image may arrive only after several main-looper rounds, so this waits up
        // to 20 settle calls before failing.
        for (int i = 0; i < 20 && character.getDrawable() == null; i++) {
            settle();
        }
        assertNotNull(character.getDrawable());
        String[] after = DateManager.getInstance(app).get();
        String time = text(lock, R.id.tvBalloonText_time);
        String date = text(lock, R.id.tvBalloonText_date);
        assertTrue(time, time.equals(before[0]) || time.equals(after[0]));
        assertTrue(date, date.equals(before[1]) || date.equals(after[1]));
        assertEquals(View.GONE, lock.findViewById(R.id.tvNeedUpdate).getVisibility());

        // The service stays in the foreground, handing its notification to ForeGroundService.
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertEquals(ForeGroundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void lockScreenNeedsOverlayPermissionPasscodeAndPatternAndIsAddedOnce() throws Exception {
        startService();
        // Each of the next three blocks removes one precondition (overlay permission, passcode,
        // pattern) and expects no lock view; the fourth restores the pattern and expects the view
        // to appear.
        ShadowSettings.setCanDrawOverlays(false);
        screen(Intent.ACTION_SCREEN_OFF);
        assertNull(Utils.view);

        ShadowSettings.setCanDrawOverlays(true);
        LockDataManager.getInstance(app).putPassCode(null);
        screen(Intent.ACTION_SCREEN_OFF);
        assertNull(Utils.view);

        LockDataManager.getInstance(app).putPassCode("1234");
        LockDataManager.getInstance(app).clearData(LockDataManager.PREF_PATTERN);
        screen(Intent.ACTION_SCREEN_OFF);
        assertNull(Utils.view);

        LockDataManager.getInstance(app).putPattern("[\"100.0:200.0\",\"150.0:250.0\"]");
        screen(Intent.ACTION_SCREEN_OFF);
        View first = Utils.view;
        // A second screen-off must reuse the view already shown, and the window manager must still
        // hold exactly one view.
        screen(Intent.ACTION_SCREEN_OFF);
        assertSame(first, Utils.view);
        WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        assertEquals(1, ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews().size());
    }

    @Test
    public void ringingCallHidesTheLockScreenWithoutAnAdAndIdleBringsItBack() throws Exception {
        startService();
        screen(Intent.ACTION_SCREEN_OFF);
        assertNotNull(Utils.view);
        // Clearing the started activities lets the null check after the ringing call prove that
        // the call started no activity, such as an ad screen.
        shadowOf(app).clearNextStartedActivities();

        call(TelephonyManager.EXTRA_STATE_RINGING);
        assertNull(Utils.view);
        assertFalse(PhoneState.getInstance().isIdle());
        assertNull(shadowOf(app).getNextStartedActivity());
        call(TelephonyManager.EXTRA_STATE_IDLE);
        assertNotNull(Utils.view);
        assertTrue(Utils.view.isAttachedToWindow());
        assertTrue(PhoneState.getInstance().isIdle());
    }

    @Test
    public void onlyALockScreenClosedByTheCallComesBackAfterIt() throws Exception {
        startService();
        screen(Intent.ACTION_SCREEN_OFF);
        View lockView = Utils.view.findViewById(R.id.lockView);
        // Tapping the stored pattern unlocks and removes the view, so the ringing and idle that
        // follow must not show it again; only a view the call itself hid is restored.
        tapPoints(lockView, new float[][] {{100, 200}, {150, 250}});
        settle();
        assertNull(Utils.view);
        call(TelephonyManager.EXTRA_STATE_RINGING);
        call(TelephonyManager.EXTRA_STATE_IDLE);
        assertNull(Utils.view);

        screen(Intent.ACTION_SCREEN_OFF);
        // Ringing then off-hook keeps the view hidden for the whole call; only the idle state
        // brings it back.
        call(TelephonyManager.EXTRA_STATE_RINGING);
        call(TelephonyManager.EXTRA_STATE_OFFHOOK);
        assertNull(Utils.view);
        call(TelephonyManager.EXTRA_STATE_IDLE);
        assertNotNull(Utils.view);
    }

    @Test
    public void screenOnRestartsTheClock() throws Exception {
        String[] now = {"10:00", "Mon, 01 January"};
        // Replaces the DateManager singleton with a fixed clock. clone hands out a copy, so
        // nothing outside the test can change the shared array.
        DateManager.instance = new DateManager(app) {
            @Override
            public String[] get() {
                return now.clone();
            }
        };
        startService();
        screen(Intent.ACTION_SCREEN_OFF);
        // The clock moves to 10:01 while the screen is off; after settle the view still shows
        // 10:00, and only the screen-on broadcast refreshes it.
        now[0] = "10:01";
        settle();
        assertEquals("10:00", text(Utils.view, R.id.tvBalloonText_time));

        screen(Intent.ACTION_SCREEN_ON);
        assertTrue(PhoneState.getInstance().isScreenOn());
        assertEquals("10:01", text(Utils.view, R.id.tvBalloonText_time));
    }

    @Test
    public void alarmClockOnTopKeepsTheLockScreenAsideUntilItLeaves() throws Exception {
        allowUsageAccess(AppOpsManager.MODE_ALLOWED);
        long now = System.currentTimeMillis();
        // The desk clock package is used one second before now, so it is the most recent app when
        // the screen comes on and the lock view stays hidden.
        usedAt("com.google.android.deskclock", now - 1000);
        startService();
        screen(Intent.ACTION_SCREEN_OFF);
        screen(Intent.ACTION_SCREEN_ON);
        assertNull(Utils.view);

        // The other package is used at now, which is later than the clock's now - 1000, so it
        // counts as the app on top and the polling check restores the view.
        usedAt("com.example.other", now);
        awaitLockScreen();
        // The alarm app was used lately, but only the app on top counts.
        screen(Intent.ACTION_SCREEN_ON);
        assertNotNull(Utils.view);
    }

    @Test
    public void alarmClockIsSeenOnlyWithUsageAccess() throws Exception {
        // The clock package is used, but with MODE_IGNORED, or MODE_DEFAULT without the
        // permission, it goes unseen and screen-on keeps the view; granting PACKAGE_USAGE_STATS
        // makes it visible and the view is removed.
        usedAt("com.sec.android.app.clockpackage", System.currentTimeMillis());
        startService();
        screen(Intent.ACTION_SCREEN_OFF);
        allowUsageAccess(AppOpsManager.MODE_IGNORED);
        screen(Intent.ACTION_SCREEN_ON);
        assertNotNull(Utils.view);
        // The default mode defers to the PACKAGE_USAGE_STATS grant.
        allowUsageAccess(AppOpsManager.MODE_DEFAULT);
        screen(Intent.ACTION_SCREEN_ON);
        assertNotNull(Utils.view);
        shadowOf(app).grantPermissions(Manifest.permission.PACKAGE_USAGE_STATS);
        screen(Intent.ACTION_SCREEN_ON);
        assertNull(Utils.view);

        // The later time stamp (now + 1000) puts the other package on top, so the poll must bring
        // the view back.
        usedAt("com.example.other", System.currentTimeMillis() + 1000);
        awaitLockScreen();
    }

    /** The alarm check polls on its own thread every 100 ms; waits for it, bounded. */
    private static void awaitLockScreen() throws Exception {
        // At most 100 rounds of idle plus a 20 ms sleep, so a little over 2 seconds, before the
        // assert fails.
        for (int i = 0; i < 100 && Utils.view == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(Utils.view);
    }

    private void startService() throws Exception {
        // Only create runs; no start command is sent. settle lets the work posted from onCreate
        // run.
        service = Robolectric.buildService(ScreenService.class).create().get();
        settle();
    }

    private void screen(String action) throws Exception {
        app.sendBroadcast(new Intent(action));
        settle();
    }

    /**
     * Delivers the phone state as Android does to the manifest's receivers (Robolectric's
     * sendBroadcast reaches only receivers registered at run time here).
     */
    private void call(String state) throws Exception {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state);
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        // Exactly one manifest receiver must handle the action. It is built by class name and
        // called directly with the app as context.
        assertEquals(1, receivers.size());
        BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance();
        receiver.onReceive(app, intent);
        settle();
    }

    private void allowUsageAccess(int mode) {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
    }

    private void usedAt(String packageName, long time) {
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        // The stats go into the daily interval, with the last time stamp and the last time used
        // both set to time and the first time stamp one minute earlier.
        shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName(packageName).setFirstTimeStamp(time - 60000).setLastTimeStamp(time).setLastTimeUsed(time).build());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
