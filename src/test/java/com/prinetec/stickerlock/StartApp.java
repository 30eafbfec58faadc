/*
 * Runs the app as a one-off check rather than an assertion test: it resolves the manifest's
 * launcher activity and starts it through its full lifecycle. If that activity finishes after
 * starting another, it follows that single handoff. It then prints every visible non-empty text on
 * the screen and in any showing dialog, and draws the decor view into a PNG. Unlike the
 * AppTestBase subclasses it resets no statics and does its own SoLoader setup and teardown inline.
 */
package com.prinetec.stickerlock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;
import com.prinetec.stickerlock.data.LockDataManager;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as Android would: the manifest's launcher intent, then whatever screen it opens.
 * Prints the texts on screen and saves target/start.png. With -Dintro=done the device is one where
 * the intro was already gone through.
 * Run: mvn -q test -Dtest=StartApp [-Dintro=done]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        SoLoader.setInTestMode();
        Context context = RuntimeEnvironment.getApplication();
        // Only the exact value done marks the intro as seen; with no property, or any other value,
        // the stored flag is left as the app finds it.
        if ("done".equals(System.getProperty("intro"))) {
            LockDataManager.getInstance(context).putIntro(true);
        }
        // The package manager resolves this from the manifest's MAIN/LAUNCHER entry. If the app
        // had none, it returns null and the next line fails.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity. setup()
        // drives it through create, start, resume and visible, just as a real launch would.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        settle();
        // The launcher may hand over to another screen (the intro) and finish.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Both conditions must hold. A screen that starts another but stays open is kept as the
        // one shown, and only one handoff is ever followed.
        if (activity.isFinishing() && next != null) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            settle();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printTexts(root);
        // getLatestDialog is null when no dialog was ever created, and a dismissed one fails
        // isShowing, so either way nothing extra is printed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            printTexts(dialog.getWindow().getDecorView());
        }
        // The size comes from the layout done during setup. A zero width or height would make
        // createBitmap throw. Native graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, which must already contain target.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
        // This test has no @After, so the teardown that AppTestBase would do happens here at the
        // end.
        Fresco.shutDown();
        SoLoader.deinitForTest();
    }

    private static void settle() throws InterruptedException {
        // Ten rounds of idle with 50 ms sleeps give about 500 ms of settling, longer than
        // AppTestBase's helper, since a whole launch and possibly a second screen must settle.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void printTexts(View view) {
        // isShown also needs every ancestor to be visible and attached, so a hidden subtree is
        // skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE || !view.isShown()) {
            return;
        }
        // This matches TextView and its subclasses, such as buttons and edit fields. Empty texts
        // are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
