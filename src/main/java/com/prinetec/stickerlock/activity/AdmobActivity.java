/*
 * Acts as a transient screen that decides whether to show an interstitial ad and then finishes
 * itself at once. In `onCreate` it toggles immersive UI flags and initialises the shared ad
 * manager. Unless ad blocking is stored as on, it picks one of two throttling rules from
 * `LockDataManager`: a launch countdown, or a minimum interval in minutes since the stored ad-open
 * date. In every path it clears the stored "set background" flag and calls `finish()` before
 * `onCreate` returns. Its `setRequestedOrientation` override always requests portrait.
 */
package com.prinetec.stickerlock.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import com.prinetec.stickerlock.R;
import com.prinetec.stickerlock.custom.LockScreenLayout;
import com.prinetec.stickerlock.data.LockDataManager;
import com.prinetec.stickerlock.manager.AdmobManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AdmobActivity extends AppCompatActivity {

    public LockScreenLayout lockScreenLayout;
    public LockScreenLayout.OnfinishListener onFinishListener;

    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admob);
        // XOR toggles each flag against the current decor state rather than forcing it on; a flag
        // that is already set would be cleared.
        int uiOptions = getWindow().getDecorView().getSystemUiVisibility();
        int newUiOptions = uiOptions;
        newUiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        newUiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
        newUiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        uiOptions = newUiOptions;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        // Uses the application context so the manager does not keep a reference to this
        // short-lived activity.
        AdmobManager.getInstance().init(this.getApplicationContext());

        if(AdmobManager.getInstance().isInterstitialAd()) {
            if(!LockDataManager.getInstance(this).getAdBlocking()) {
                Log.d("zz", "IsAdCount: " + LockDataManager.getInstance(this).getIsAdCount());
                // The count mode decides by number of launches; the other branch decides by
                // elapsed time.
                if(LockDataManager.getInstance(this).getIsAdCount()) {
                    //광고 횟수 설정

                    int adBlockingCount = LockDataManager.getInstance(this).getCurrentAdBlockingCount();
                    // Example: with a configured count of 3 and a current count of 3, launches
                    // leave 2, then 1, then 0; at 0 the ad shows and the counter is reset to 3.
                    // The countdown reaches zero only when the stored current value starts at 1 or
                    // more.
                    adBlockingCount -= 1;
                    Log.d("zz", "AdBlocking Count: " + adBlockingCount);
                    if(adBlockingCount == 0) {
                        //광고 본 상태
                        LockDataManager.getInstance(this).setCurrentAdBlockingCount(LockDataManager.getInstance(this).getAdBlockingCount());
                        AdmobManager.getInstance().showInterstitialAd();
                    } else {
                        //광고를 안본 상태
                        LockDataManager.getInstance(this).setCurrentAdBlockingCount(adBlockingCount);
                    }

                } else {
                    int adBlockingTime = LockDataManager.getInstance(this).getAdBlockingTime();
                    // The string "0" is the stored marker for "no ad opened yet", so the first
                    // launch shows an ad at once.
                    if (LockDataManager.getInstance(this).getAdsOpenDate().equals("0")) {
                        //광고 첫시작
                        AdmobManager.getInstance().showInterstitialAd();
                    } else {

                        try {
                            // The stored date must use exactly this pattern; a string that does
                            // not parse goes to the catch below and no ad is shown.
                            SimpleDateFormat strToDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date currentDate = new Date();
                            Date lastSettingDate = strToDate.parse(LockDataManager.getInstance(this).getAdsOpenDate());
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(lastSettingDate);
                            // Example: a last open of 10:00:00 and a blocking time of 30 give a
                            // threshold of 10:30:00.
                            cal.add(Calendar.MINUTE, adBlockingTime);
                            Date calTime = cal.getTime();
                            // Strictly later only: at exactly the threshold instant `compareTo`
                            // returns 0 and no ad is shown.
                            if (currentDate.compareTo(calTime) > 0) {
                                AdmobManager.getInstance().showInterstitialAd();
                            }

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }




        // Runs on every path, including when no ad was shown or the date failed to parse.
        LockDataManager.getInstance(getApplicationContext()).setIsSetBackground(false);
        // Finishing inside `onCreate` means this activity never stays on screen; any interstitial
        // is shown by the manager on its own.
        finish();
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        try{

            super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }



}
