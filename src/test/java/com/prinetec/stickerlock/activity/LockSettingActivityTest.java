package com.prinetec.stickerlock.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.prinetec.stickerlock.AppTestBase;
import com.prinetec.stickerlock.R;
import com.prinetec.stickerlock.custom.LockSettingView;
import com.prinetec.stickerlock.data.LockDataManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

public class LockSettingActivityTest extends AppTestBase {

    private static final float[][] POINTS = {{60, 80}, {200, 300}, {120, 500}};
    private static final float[][] OTHER = {{300, 80}, {40, 600}, {250, 450}};

    @Test
    public void sampleSlotTappedPatternConfirmedFinishLeadsToPinIntro() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LockDataManager.getInstance(app).putIntro(true);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_PHONE_STATE);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        settle();

        RecyclerView recycler = gallery.findViewById(R.id.recycler);
        recycler.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowActivity.IntentForResult started = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(LockSettingActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(777, started.requestCode);

        LockSettingActivity setting = Robolectric.buildActivity(LockSettingActivity.class, started.intent).setup().get();
        settle();
        tap(setting, POINTS);
        setting.findViewById(R.id.btnSubmit).performClick();
        assertNull(LockDataManager.getInstance(app).getPattern());
        tap(setting, POINTS);
        Button submit = setting.findViewById(R.id.btnSubmit);
        submit.performClick();
        assertNotNull(LockDataManager.getInstance(app).getPattern());
        assertTrue(LockDataManager.getInstance(app).getLockEnable());
        assertEquals(app.getString(R.string.setting_button_finish), submit.getText().toString());

        submit.performClick();
        assertTrue(setting.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());

        shadowOf(gallery).receiveResult(started.intent, Activity.RESULT_OK, null);
        settle();
        Intent next = shadowOf(gallery).getNextStartedActivity();
        assertEquals(PinCodeIntroActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void otherPointsOnConfirmShowRetryAndAFifthPointIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LockSettingActivity setting = Robolectric.buildActivity(LockSettingActivity.class).setup().get();
        settle();
        Button submit = setting.findViewById(R.id.btnSubmit);
        TextView sub = setting.findViewById(R.id.tvTextSub);

        tap(setting, POINTS);
        submit.performClick();
        tap(setting, OTHER);
        submit.performClick();
        assertEquals(app.getString(R.string.setting_button_text_retry), submit.getText().toString());
        assertNull(LockDataManager.getInstance(app).getPattern());
        assertFalse(LockDataManager.getInstance(app).getLockEnable());

        submit.performClick();
        tap(setting, new float[][] {{60, 80}, {200, 300}, {120, 500}, {300, 600}, {20, 20}});
        assertEquals(String.format(app.getString(R.string.setting_pattern_fail_max), 4), sub.getText().toString());
        assertEquals(4, ((LockSettingView) setting.findViewById(R.id.lockView)).getCoordArraySize());
    }

    private static void tap(Activity activity, float[][] points) {
        tapPoints(activity.findViewById(R.id.lockView), points);
    }
}
