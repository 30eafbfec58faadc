/*
 * Tests the reset of a lock screen that is locked for good. The reset button mails a four-digit
 * PIN to the Google account, and typing that PIN unlocks the overlay. Mail goes to a local
 * GreenMail SMTP server whose host and port are set as system properties. A failed send relabels
 * the button and stores no PIN. Without an account, sendMail throws MessagingException. Each test
 * ends by stopping the server and clearing the properties.
 */
package com.prinetec.stickerlock.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.prinetec.stickerlock.AppTestBase;
import com.prinetec.stickerlock.R;
import com.prinetec.stickerlock.data.LockDataManager;

import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** The reset of the permanently locked lock screen by a PIN mailed to the Google account. */
public class GMailSenderTest extends AppTestBase {

    /**
     * The Google account name; it is also the expected recipient and appears in the dialog text.
     */
    private static final String OWNER = "owner@gmail.com";

    private Context context;
    private LockDataManager data;
    private GreenMail greenMail;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        data = LockDataManager.getInstance(context);
    }

    @After
    public void stopMailServer() {
        if (greenMail != null) {
            greenMail.stop();
        }
        // Cleared so later tests do not inherit this test's mail host and port.
        System.clearProperty("mail.smtp.host");
        System.clearProperty("mail.smtp.port");
    }

    @Test
    public void resetMailsAPinThatUnlocks() throws Exception {
        startMailServer();
        addGoogleAccount();
        startLockedForGood();
        View reset = Utils.view.findViewById(R.id.btnReset);
        assertEquals(View.VISIBLE, reset.getVisibility());

        reset.performClick();
        // Waits up to 5 s for one mail; the PIN panel appears only after the main looper runs what
        // the mail thread posted.
        assertTrue(greenMail.waitForIncomingEmail(5000, 1));
        View panel = Utils.view.findViewById(R.id.pincode);
        waitFor(() -> panel.getVisibility() == View.VISIBLE);

        MimeMessage[] mails = greenMail.getReceivedMessages();
        assertEquals(1, mails.length);
        assertEquals(OWNER, mails[0].getAllRecipients()[0].toString());
        String pin = data.getPinCode();
        // The stored PIN is four digits and is the one in the mail body; the dialog names the
        // account it was sent to.
        assertTrue(pin, pin.matches("\\d{4}"));
        assertTrue(GreenMailUtil.getBody(mails[0]).contains(pin));
        assertEquals(context.getString(R.string.pincode_dialog_center, OWNER), text(R.id.tvCenter));

        // Any four digits other than the PIN will do.
        String wrong = pin.equals("0000") ? "1111" : "0000";
        submit(wrong);
        // A wrong PIN shows a toast and leaves the overlay on screen.
        assertEquals(context.getString(R.string.pincode_diff), ShadowToast.getTextOfLatestToast());
        assertNotNull(Utils.view);

        // The mailed PIN removes the overlay and resets the fail count.
        submit(pin);
        assertNull(Utils.view);
        assertEquals(0, data.getFailCount());
    }

    @Test
    public void failedMailRelabelsTheButtonStoresNoPinAndThePasscodeStillUnlocks() throws Exception {
        int closedPort;
        // Takes a free port and closes it again, so nothing listens there and the send fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("mail.smtp.host", "127.0.0.1");
        System.setProperty("mail.smtp.port", String.valueOf(closedPort));
        addGoogleAccount();
        startLockedForGood();

        Button reset = Utils.view.findViewById(R.id.btnReset);
        String failText = context.getString(R.string.pincode_mail_fail);
        reset.performClick();
        // After the failure the button shows the fail text and stays enabled, and no PIN is
        // stored.
        waitFor(() -> failText.equals(reset.getText().toString()));
        assertTrue(reset.isEnabled());
        assertNull(data.getPinCode());

        // The saved passcode 2580 still unlocks through the same field.
        submit("2580");
        assertNull(Utils.view);
        assertEquals(0, data.getFailCount());
    }

    @Test
    public void noGoogleAccountSendsNothingAndStoresNoPin() throws Exception {
        startMailServer();
        try {
            // Called directly, with no account added.
            new GMailSender(context).sendMail();
            fail("sent without a Google account");
        } catch (MessagingException expected) {
        }
        assertEquals(0, greenMail.getReceivedMessages().length);
        assertNull(data.getPinCode());
    }

    private void startMailServer() throws Exception {
        int port;
        // Port 0 lets the system pick a free port, which is released before GreenMail binds to it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        greenMail = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        greenMail.start();
        System.setProperty("mail.smtp.host", "127.0.0.1");
        System.setProperty("mail.smtp.port", String.valueOf(port));
    }

    private void addGoogleAccount() {
        // Adds an account of type com.google through the AccountManager shadow.
        shadowOf(AccountManager.get(context)).addAccount(new Account(OWNER, "com.google"));
    }

    /** Pattern and passcode saved, fail count at the last FAIL_SECOND step (-1: locked for good). */
    private void startLockedForGood() throws Exception {
        // Pattern text in the quoted "x:y" form the lock screen reads, and a passcode that is
        // later used as a fallback.
        data.putPattern("[\"100.0:200.0\",\"150.0:250.0\"]");
        data.putPassCode("2580");
        data.putFailCount(5);
        ShadowSettings.setCanDrawOverlays(true);
        Utils.startLockScreen(context);
        settle();
        assertNotNull(Utils.view);
    }

    private void submit(String code) throws Exception {
        ((EditText) Utils.view.findViewById(R.id.etPinCode)).setText(code);
        Utils.view.findViewById(R.id.btnSubmit).performClick();
        settle();
    }

    private static String text(int id) {
        return ((TextView) Utils.view.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the mail thread's result has been posted, for at most 5 s. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of 50 ms, about 5 s.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
