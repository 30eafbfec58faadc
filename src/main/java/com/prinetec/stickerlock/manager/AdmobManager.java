/*
 * Keeps one app-wide pair of interstitial ads and shows whichever one the LockDataManager ad-count
 * flag selects. init builds both ad units and starts loading them. isInterstitialAd,
 * showInterstitialAd and loadInterstitialAd each read the flag again on every call, so switching
 * the flag changes which unit is checked, shown and reloaded. Both units' listeners reload the
 * selected unit after an ad closes, and save the time an ad opened to LockDataManager. init must
 * run before the other methods, because they use the stored Context and the ad objects.
 */
package com.prinetec.stickerlock.manager;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.prinetec.stickerlock.R;
import com.prinetec.stickerlock.data.LockDataManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AdmobManager {

    /**
     * Lazily created singleton. getInstance uses double-checked locking, so concurrent first calls
     * still build only one manager.
     */
    private static AdmobManager mInstance = null;

    public static AdmobManager getInstance() {

        if (mInstance == null) {
            synchronized (AdmobManager.class) {
                if (mInstance == null) {
                    mInstance = new AdmobManager();
                }
            }
        }

        return mInstance;
    }

    private String TEST_DEVICE_KEY = "TEST_DEVICE_ID_PLACEHOLDER";
    private InterstitialAd mInterstitialAd = null;
    /**
     * Second ad unit, used instead of mInterstitialAd whenever LockDataManager.getIsAdCount()
     * returns true.
     */
    private InterstitialAd mInterstitialAdCount = null;
    private Context mContext = null;
    /**
     * Set only after both units have been built and asked to load, so later init calls do nothing
     * unless mInterstitialAd is still null.
     */
    private boolean mIsInit = false;

    public void init(Context context) {

        // Repeat calls keep the first Context and the existing ad objects, which avoids building
        // duplicate ads and listeners.
        if (!mIsInit || mInterstitialAd == null) {

            mContext = context;
            // Initializes the Mobile Ads SDK with the app ID from resources before any ad object
            // is created.
            MobileAds.initialize(mContext, mContext.getString(R.string.ad_app_id));

            mInterstitialAd = new InterstitialAd(mContext);
            mInterstitialAd.setAdUnitId(mContext.getString(R.string.ad_inter_id));
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.d("zz", "AdmobManager: onAdLoaded");
                }

                // After an ad is dismissed, a new one is requested so that the next show call has
                // an ad ready.
                @Override
                public void onAdClosed() {
                    loadInterstitialAd();
                    Log.d("zz", "AdmobManager: onAdClosed");
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {

                    // Logs a message only for the four listed error codes. Any other code is
                    // ignored, and no retry is made here.
                    switch (errorCode) {
                        case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                            Log.d("zz", "AdmobManager: 내부적으로 문제가 발생했습니다. 예를 들어 광고 서버에서 잘못된 응답을 받았습니다.");
                            break;
                        case AdRequest.ERROR_CODE_INVALID_REQUEST:
                            Log.d("zz", "AdmobManager: 광고 요청이 잘못되었습니다. 예를 들어 광고 단위 ID가 잘못되었습니다.");
                            break;
                        case AdRequest.ERROR_CODE_NETWORK_ERROR:
                            Log.d("zz", "AdmobManager: 네트워크 연결로 인해 광고 요청이 실패했습니다.");
                            break;
                        case AdRequest.ERROR_CODE_NO_FILL:
                            Log.d("zz", "AdmobManager: 광고 요청이 완료되었지만 광고 인벤토리 부족으로 인해 광고가 반환되지 않았습니다.");
                            break;
                    }
                }

                // Each time this ad opens, its local time is saved as text, for example in the
                // form 2000-01-01 00:00:00.
                @Override
                public void onAdOpened() {
                    super.onAdOpened();

                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    java.util.Date date = new java.util.Date();

                    LockDataManager.getInstance(mContext).setAdsOpenDate(format.format(date));
                }
            });


            // Built and configured the same way as the first unit, but with its own ad unit ID
            // resource.
            mInterstitialAdCount = new InterstitialAd(mContext);
            mInterstitialAdCount.setAdUnitId(mContext.getString(R.string.ad_inter_open_count_id));
            mInterstitialAdCount.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.d("zz", "mInterstitialAdCount: onAdLoaded");
                }

                @Override
                public void onAdClosed() {
                    loadInterstitialAd();
                    Log.d("zz", "mInterstitialAdCount: onAdClosed");
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {

                    switch (errorCode) {
                        case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                            Log.d("zz", "mInterstitialAdCount: 내부적으로 문제가 발생했습니다. 예를 들어 광고 서버에서 잘못된 응답을 받았습니다.");
                            break;
                        case AdRequest.ERROR_CODE_INVALID_REQUEST:
                            Log.d("zz", "mInterstitialAdCount: 광고 요청이 잘못되었습니다. 예를 들어 광고 단위 ID가 잘못되었습니다.");
                            break;
                        case AdRequest.ERROR_CODE_NETWORK_ERROR:
                            Log.d("zz", "mInterstitialAdCount: 네트워크 연결로 인해 광고 요청이 실패했습니다.");
                            break;
                        case AdRequest.ERROR_CODE_NO_FILL:
                            Log.d("zz", "mInterstitialAdCount: 광고 요청이 완료되었지만 광고 인벤토리 부족으로 인해 광고가 반환되지 않았습니다.");
                            break;
                    }
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();

                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    java.util.Date date = new java.util.Date();

                    LockDataManager.getInstance(mContext).setAdsOpenDate(format.format(date));
                }
            });

            // Both units are requested at startup, so whichever one the flag later selects may
            // already be loaded.
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            mInterstitialAdCount.loadAd(new AdRequest.Builder().build());

            mIsInit = true;
        }

    }

    /**
     * Returns true only when the unit selected by the flag has a loaded ad. If the unit is neither
     * loaded nor loading, this also starts a load as a side effect, so a later call can succeed.
     * Returns false when the selected unit is null.
     */
    public boolean isInterstitialAd() {

        if (LockDataManager.getInstance(mContext).getIsAdCount()) {
            if (mInterstitialAdCount == null) return false;

            if (mInterstitialAdCount.isLoaded()) return true;
            else {
                if (!mInterstitialAdCount.isLoading())
                    loadInterstitialAd();
            }
        } else {
            if (mInterstitialAd == null) return false;

            if (mInterstitialAd.isLoaded()) return true;
            else {
                if (!mInterstitialAd.isLoading())
                    loadInterstitialAd();
            }
        }


        return false;
    }

    /**
     * Shows the selected unit only if isInterstitialAd confirms it is loaded. Otherwise it asks
     * for a load and shows nothing, so callers cannot rely on an ad appearing.
     */
    public void showInterstitialAd() {

        if (LockDataManager.getInstance(mContext).getIsAdCount()) {

            if (isInterstitialAd()) {
                mInterstitialAdCount.show();
            } else {
                loadInterstitialAd();
            }

        } else {

            if (isInterstitialAd()) {
                mInterstitialAd.show();
            } else {
                loadInterstitialAd();
            }

        }



    }

    /**
     * Requests a new ad for the selected unit only when it is neither loaded nor loading, which
     * prevents overlapping requests. It dereferences the ad objects directly, so it needs init to
     * have run first.
     */
    public void loadInterstitialAd() {

        if (LockDataManager.getInstance(mContext).getIsAdCount()) {

            if (!mInterstitialAdCount.isLoaded() && !mInterstitialAdCount.isLoading()) {
                AdRequest request = new AdRequest.Builder().build();
                mInterstitialAdCount.loadAd(request);
            }

        } else {

            if (!mInterstitialAd.isLoaded() && !mInterstitialAd.isLoading()) {
                AdRequest request = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(request);
            }

        }

    }

}
