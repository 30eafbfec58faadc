package com.prinetec.stickerlock.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.prinetec.stickerlock.AppTestBase;
import com.prinetec.stickerlock.R;
import com.prinetec.stickerlock.activity.GalleryActivity;
import com.prinetec.stickerlock.data.LockDataManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class TutorialActivityTest extends AppTestBase {

    @Test
    public void firstStartShowsTheIntroAndOkOnTheLastPageOpensTheGallery() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity gallery = Robolectric.buildActivity(GalleryActivity.class, launch).setup().get();
        settle();
        Intent next = shadowOf(gallery).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(gallery.isFinishing());

        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, next).setup().get();
        settle();
        TextView first = tutorial.findViewById(R.id.tutorial01_text01);
        assertEquals(context.getString(R.string.tutorial01_text01), first.getText().toString());

        ViewPager pager = tutorial.findViewById(R.id.vpIntro);
        assertEquals(10, pager.getAdapter().getCount());
        for (int page = 1; page < 10; page++) {
            pager.setCurrentItem(page);
            settle();
        }
        tutorial.findViewById(R.id.btn_ok).performClick();
        settle();
        assertEquals(GalleryActivity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
        assertTrue(LockDataManager.getInstance(context).getIntro());
    }
}
