/*
 * Tests PIN entry: the code must be typed twice the same before it is stored in LockDataManager
 * and the activity finishes. The intro screen switches from the passcode button to the lock-screen
 * button once PIN entry returns. type() clicks digit buttons chosen by each character's value.
 * assertCircles checks which of the four circle images show the filled drawable. The tests also
 * cover deleting digits and how a mismatched second entry is shown and then cleared after one
 * second.
 */
package com.prinetec.stickerlock.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinetec.stickerlock.AppTestBase;
import com.prinetec.stickerlock.R;
import com.prinetec.stickerlock.data.LockDataManager;
import com.prinetec.stickerlock.other.Utils;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

public class PinCodeActivityTest extends AppTestBase {

    /**
     * Indexed by digit value, so DIGITS[3] is three_button.
     */
    private static final int[] DIGITS = {R.id.zero_button, R.id.one_button, R.id.two_button, R.id.three_button,
            R.id.four_button, R.id.five_button, R.id.six_button, R.id.seven_button, R.id.eight_button, R.id.nine_button};

    @Test
    public void setPinTwiceThenStartTheLockScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LockDataManager data = LockDataManager.getInstance(context);
        // A pattern is saved first; in this state the intro shows only the passcode button.
        data.putPattern("[\"100.0:200.0\",\"150.0:250.0\"]");

        PinCodeIntroActivity intro = Robolectric.buildActivity(PinCodeIntroActivity.class).setup().get();
        assertEquals(View.VISIBLE, intro.findViewById(R.id.btn_passcode).getVisibility());
        assertEquals(View.INVISIBLE, intro.findViewById(R.id.btn_lockscreen).getVisibility());

        intro.findViewById(R.id.btn_passcode).performClick();
        Intent started = shadowOf(intro).getNextStartedActivity();
        assertEquals(PinCodeActivity.class.getName(), started.getComponent().getClassName());

        PinCodeActivity pin = Robolectric.buildActivity(PinCodeActivity.class, started).setup().get();
        // The first four digits switch the prompt to retry and keep the activity open; the same
        // four again store the code and finish.
        type(pin, "2580");
        assertEquals(context.getString(R.string.passcode_retry_pincode), text(pin, R.id.activity_login_access_code));
        assertFalse(pin.isFinishing());
        type(pin, "2580");
        assertEquals("2580", data.getPassCode());
        assertTrue(pin.isFinishing());

        // Even with RESULT_CANCELED, the intro swaps its buttons when PIN entry returns.
        shadowOf(intro).receiveResult(started, Activity.RESULT_CANCELED, null);
        assertEquals(View.INVISIBLE, intro.findViewById(R.id.btn_passcode).getVisibility());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.btn_lockscreen).getVisibility());

        ShadowSettings.setCanDrawOverlays(true);
        // With overlay permission granted, the lock-screen button sets Utils.view and finishes the
        // intro.
        intro.findViewById(R.id.btn_lockscreen).performClick();
        settle();
        assertNotNull(Utils.view);
        assertTrue(intro.isFinishing());
    }

    @Test
    public void deleteKeysEditTheEntryAndTheCirclesFollow() throws Exception {
        PinCodeActivity pin = Robolectric.buildActivity(PinCodeActivity.class).setup().get();
        type(pin, "123");
        assertEquals("123", text(pin, R.id.editText_pincode));
        assertCircles(pin, 3);
        // Delete removes the last digit, and delete-all empties the entry.
        pin.findViewById(R.id.delete_button).performClick();
        assertEquals("12", text(pin, R.id.editText_pincode));
        assertCircles(pin, 2);
        pin.findViewById(R.id.delete_all_button).performClick();
        assertEquals("", text(pin, R.id.editText_pincode));
        assertCircles(pin, 0);
        // Delete on an empty entry leaves it empty.
        pin.findViewById(R.id.delete_button).performClick();
        assertEquals("", text(pin, R.id.editText_pincode));

        // The first entry counts only what is left after the deletions.
        type(pin, "9876");
        // A full fourth digit clears the field for the second entry.
        assertEquals("", text(pin, R.id.editText_pincode));
        type(pin, "9876");
        assertEquals("9876", LockDataManager.getInstance(pin).getPassCode());
    }

    @Test
    public void mismatchShowsWrongPinClearsAfterASecondAndChecksAgainstTheFirstEntry() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PinCodeActivity pin = Robolectric.buildActivity(PinCodeActivity.class).setup().get();
        type(pin, "1111");
        type(pin, "2222");
        assertEquals(context.getString(R.string.passcode_wrong_pincode), text(pin, R.id.activity_login_access_code));
        // On a mismatch the second entry stays shown and nothing is stored.
        assertEquals("2222", text(pin, R.id.editText_pincode));
        assertNull(LockDataManager.getInstance(context).getPassCode());
        assertFalse(pin.isFinishing());

        // After one second the prompt returns to retry, and the field and all circles are cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(context.getString(R.string.passcode_retry_pincode), text(pin, R.id.activity_login_access_code));
        assertEquals("", text(pin, R.id.editText_pincode));
        assertCircles(pin, 0);

        // The new entry is checked against the first entry "1111", so it matches and is stored.
        type(pin, "1111");
        assertEquals("1111", LockDataManager.getInstance(context).getPassCode());
        assertTrue(pin.isFinishing());
    }

    private static void type(Activity activity, String digits) {
        for (char c : digits.toCharArray()) {
            // c - '0' maps '0'..'9' to 0..9; any other character would index outside DIGITS.
            activity.findViewById(DIGITS[c - '0']).performClick();
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertCircles(Activity activity, int checked) {
        int[] circles = {R.id.imageview_circle1, R.id.imageview_circle2, R.id.imageview_circle3, R.id.imageview_circle4};
        for (int i = 0; i < circles.length; i++) {
            // The shadow tells which resource the drawable came from. Example: with checked = 3,
            // circles 1 to 3 must be pincode_circle2 and circle 4 pincode_circle.
            int res = shadowOf(((ImageView) activity.findViewById(circles[i])).getDrawable()).getCreatedFromResId();
            assertEquals("circle " + (i + 1), i < checked ? R.drawable.pincode_circle2 : R.drawable.pincode_circle, res);
        }
    }
}
