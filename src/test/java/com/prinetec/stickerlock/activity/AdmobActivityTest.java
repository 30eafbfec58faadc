/*
 * Checks when AdmobActivity, run as an unlock would run it, opens an interstitial: the count mode,
 * the time mode, and the cases that show none. An interstitial counts as opened when the stored
 * ads-open date changes during a run, and every run must end with the activity finishing.
 * AppTestBase clears the AdmobManager and LockDataManager singletons, so an ad loaded in one test
 * does not carry into another.
 */
package com.prinetec.stickerlock.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.prinetec.stickerlock.AppTestBase;
import com.prinetec.stickerlock.data.LockDataManager;
import com.prinetec.stickerlock.manager.AdmobManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AdmobActivityTest extends AppTestBase {

    private Context app;
    private LockDataManager data;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        data = LockDataManager.getInstance(app);
    }

    @Test
    public void countModeShowsAnInterstitialOnEveryThirdUnlock() throws Exception {
        // Starting the current count at the limit of 3 with ads loaded, the expected results over
        // six unlocks are false, false, true, false, false, true.
        data.setIsAdCount(true);
        data.setAdBlockingCount(3);
        data.setCurrentAdBlockingCount(3);
        loadAds();
        for (int unlock = 1; unlock <= 6; unlock++) {
            // The date is reset to 0 before each run so that any show writes a different value,
            // which is what adOnUnlock looks for.
            data.setAdsOpenDate("0");
            assertEquals("unlock " + unlock, unlock % 3 == 0, adOnUnlock());
        }
    }

    @Test
    public void timeModeShowsOnFirstOpenThenOnlyOnceTheMinutesHavePassed() throws Exception {
        data.setIsAdCount(false);
        data.setAdBlockingTime(30);
        loadAds();
        // No open date is stored yet, so the first unlock shows one.
        assertTrue(adOnUnlock());
        // 29 minutes is inside the 30-minute wait and 31 is past it. The one-minute margins keep
        // the test away from the boundary even though times are stored to the second.
        data.setAdsOpenDate(minutesAgo(29));
        assertFalse(adOnUnlock());
        data.setAdsOpenDate(minutesAgo(31));
        assertTrue(adOnUnlock());
        // A stored date that cannot be read shows none.
        data.setAdsOpenDate("yesterday");
        assertFalse(adOnUnlock());
    }

    @Test
    public void noInterstitialWhenAdBlockingIsBoughtOrBeforeTheAdHasLoaded() throws Exception {
        data.setIsAdCount(true);
        data.setAdBlockingCount(3);
        data.setCurrentAdBlockingCount(1);
        // Not loaded yet: nothing shows and the unlock is not counted; the load it starts
        // serves the next unlock.
        assertFalse(adOnUnlock());
        assertEquals(1, data.getCurrentAdBlockingCount());
        // No loadAds call here: the only loaded ad is the one the unlock above started, which
        // finished during that run's settle.
        assertTrue(adOnUnlock());

        // Once blocking is bought, both modes are checked: count mode here and time mode below.
        data.putAdBlocking(true);
        data.setCurrentAdBlockingCount(1);
        data.setAdsOpenDate("0");
        assertFalse(adOnUnlock());
        data.setIsAdCount(false);
        assertFalse(adOnUnlock());
    }

    /** As on a device where the lock screen loaded the ads earlier. */
    private void loadAds() throws Exception {
        // This is the same initialisation the lock screen does; settle lets the load's callbacks
        // run before the first unlock.
        AdmobManager.getInstance().init(app);
        settle();
    }

    /** Runs AdmobActivity as an unlock does; true when an interstitial opened. */
    private boolean adOnUnlock() throws Exception {
        // The date is read before the run so it can be compared with the one stored after.
        String opened = data.getAdsOpenDate();
        AdmobActivity activity = Robolectric.buildActivity(AdmobActivity.class).setup().get();
        settle();
        assertTrue(activity.isFinishing());
        return !opened.equals(data.getAdsOpenDate());
    }

    private static String minutesAgo(int minutes) {
        // The long factor keeps the product in long arithmetic; for example, 31 minutes is
        // 1,860,000 ms before now.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - minutes * 60000L));
    }
}
