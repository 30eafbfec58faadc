/*
 * Follows the first-run path: GalleryActivity, started from the app's launch intent, starts
 * TutorialActivity and finishes itself. The tutorial must show its first text, keep its page lines
 * at their text height, offer ten pages, and, after being paged to the last page and recreated,
 * open the gallery from OK and leave getIntro true.
 */
package com.prinetec.stickerlock.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import com.prinetec.stickerlock.AppTestBase;
import com.prinetec.stickerlock.R;
import com.prinetec.stickerlock.activity.GalleryActivity;
import com.prinetec.stickerlock.data.LockDataManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class TutorialActivityTest extends AppTestBase {

    @Test
    public void firstStartShowsTheIntroAndOkOnTheLastPageOpensTheGallery() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package's own launch intent, so the gallery starts as it would from the launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity gallery = Robolectric.buildActivity(GalleryActivity.class, launch).setup().get();
        settle();
        Intent next = shadowOf(gallery).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(gallery.isFinishing());

        ActivityController<TutorialActivity> controller = Robolectric.buildActivity(TutorialActivity.class, next).setup();
        TutorialActivity tutorial = controller.get();
        settle();
        TextView first = tutorial.findViewById(R.id.tutorial01_text01);
        assertEquals(context.getString(R.string.tutorial01_text01), first.getText().toString());

        // Measured as wrap_content inside a taller parent, a page line takes its text's height.
        View line = tutorial.findViewById(R.id.tutorial02_text02);
        // The line is measured twice at its current width: with an unspecified height it takes its
        // natural text height, and with AT_MOST 1000 it must give that same height rather than
        // growing to fill the room.
        int width = MeasureSpec.makeMeasureSpec(line.getWidth(), MeasureSpec.EXACTLY);
        line.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int textHeight = line.getMeasuredHeight();
        line.measure(width, MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST));
        assertEquals(textHeight, line.getMeasuredHeight());

        ViewPager pager = tutorial.findViewById(R.id.vpIntro);
        assertEquals(10, pager.getAdapter().getCount());
        // The pages are stepped through one at a time, with a settle after each, up to index 9,
        // the last of the 10.
        for (int page = 1; page < 10; page++) {
            pager.setCurrentItem(page);
            settle();
        }
        // Turned on the last page, the restored page's OK still leaves the tutorial.
        tutorial = controller.recreate().get();
        settle();
        tutorial.findViewById(R.id.btn_ok).performClick();
        settle();
        assertEquals(GalleryActivity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
        assertTrue(LockDataManager.getInstance(context).getIntro());
    }
}
