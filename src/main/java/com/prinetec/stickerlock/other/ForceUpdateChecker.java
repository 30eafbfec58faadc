/*
 * Fetches Firebase Remote Config, stores the ad-related values it carries in LockDataManager, and
 * tells a listener when a store update is required. Builder collects the Context and listener, and
 * check starts an asynchronous fetch. When the fetch completes, remoteConfigLoad and then
 * checkVersion run, whether or not the fetch succeeded, so cached or default values are applied on
 * failure. The listener is called only when the update flag is set and the remote version string
 * differs from the app's cleaned version name.
 */
package com.prinetec.stickerlock.other;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.prinetec.stickerlock.R;
import com.prinetec.stickerlock.data.LockDataManager;

public class ForceUpdateChecker {

    private final static String TAG = "ForceUpdateChecker";

    private Context context;
    private OnUpdateNeededListener onUpdateNeededListener;

    public static final String KEY_CURRENT_VERSION = "force_update_current_version";
    public static final String KEY_UPDATE_REQUIRED = "force_update_required";
    public static final String KEY_UPDATE_URL = "force_update_store_url";

    private FirebaseRemoteConfig mRemoteConfig;

    public interface OnUpdateNeededListener {
        void onUpdateNeeded(String updateUrl);
    }

    /**
     * Entry point for the fluent setup, for example with(ctx).onUpdateNeeded(listener).check().
     */
    public static Builder with(@NonNull Context context) {
        return new Builder(context);
    }

    public ForceUpdateChecker(@NonNull Context context, OnUpdateNeededListener onUpdateNeededListener) {
        this.context = context;
        this.onUpdateNeededListener = onUpdateNeededListener;
    }

    private void updateFirebase() {

        mRemoteConfig = FirebaseRemoteConfig.getInstance();

        // In-app defaults from the XML resource apply until a fetched config is activated.
        mRemoteConfig.setDefaults(R.xml.remote_config_defaults);

        // Values fetched within the last 3600 seconds (one hour) are reused from cache. In
        // developer mode the expiration is 0, so every call goes to the server.
        long cacheExpiration = 3600;
        if (mRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }

        mRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            // Fetched values take effect only after activation. On failure the
                            // previous or default values are read instead.
                            mRemoteConfig.activateFetched();
                        }
                        remoteConfigLoad();
                        checkVersion();
                    }
                });
    }

    private void remoteConfigLoad(){
        // Each key is copied only when it is non-empty, so an unset key leaves the stored value
        // unchanged.
        if(mRemoteConfig.getString("Ad_blocking_Time") != null && mRemoteConfig.getString("Ad_blocking_Time").equals("") == false){
            LockDataManager.getInstance(context.getApplicationContext()).setAdBlockingTime(Integer.parseInt(mRemoteConfig.getString("Ad_blocking_Time")));
        }
        if(mRemoteConfig.getString("is_ad_count") != null && mRemoteConfig.getString("is_ad_count").equals("") == false){
            // Boolean.parseBoolean yields true only for "true" in any letter case; any other text
            // stores false.
            LockDataManager.getInstance(context.getApplicationContext()).setIsAdCount(Boolean.parseBoolean(mRemoteConfig.getString("is_ad_count")));
        }
        if(mRemoteConfig.getString("ad_blocking_count") != null && mRemoteConfig.getString("ad_blocking_count").equals("") == false){
            LockDataManager.getInstance(context.getApplicationContext()).setAdBlockingCount(Integer.parseInt(mRemoteConfig.getString("ad_blocking_count")));
        }
        // A stored current count of -99 is seeded from the configured blocking count. Any other
        // current value is left as it is.
        if(LockDataManager.getInstance(context.getApplicationContext()).getCurrentAdBlockingCount() == -99){
            LockDataManager.getInstance(context.getApplicationContext()).setCurrentAdBlockingCount(LockDataManager.getInstance(context.getApplicationContext()).getAdBlockingCount());
        }
    }

    private void checkVersion() {

        Log.d("zz", "Firebase checkVersion(): " +mRemoteConfig.getString(KEY_CURRENT_VERSION)+", "+
                getAppVersion(context)+", "+
                mRemoteConfig.getBoolean(KEY_UPDATE_REQUIRED)+", "+
                mRemoteConfig.getString(KEY_UPDATE_URL));

        // When the remote current version is exactly "-0.0", the check stops before reading the
        // update flag.
        if (mRemoteConfig.getString(KEY_CURRENT_VERSION).equals("-0.0"))
            return;

        if (mRemoteConfig.getBoolean(KEY_UPDATE_REQUIRED)) {
            String currentVersion = mRemoteConfig.getString(KEY_CURRENT_VERSION);
            String appVersion = getAppVersion(context);
            String updateUrl = mRemoteConfig.getString(KEY_UPDATE_URL);
            // Any difference triggers the update, including a remote version lower than the app's,
            // because the comparison is string equality, not ordering.
            if (!TextUtils.equals(currentVersion, appVersion) && onUpdateNeededListener != null) {
                onUpdateNeededListener.onUpdateNeeded(updateUrl);
            }
        }
    }

    public void check() {
        updateFirebase();
    }

    private String getAppVersion(Context context) {
        String result = "";

        try {
            // Takes the installed versionName, then removes letters and hyphens, for example
            // "1.2.3-beta" becomes "1.2.3", to match the remote format. If the package is not
            // found, it returns the empty string.
            result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;

            result = result.replaceAll("[a-zA-Z]|-", "");

        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.getMessage());
        }

        return result;

    }

    public static class Builder {
        private Context context;
        private OnUpdateNeededListener onUpdateNeededListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder onUpdateNeeded(OnUpdateNeededListener onUpdateNeededListener) {
            this.onUpdateNeededListener = onUpdateNeededListener;
            return this;
        }

        public ForceUpdateChecker build() {
            return new ForceUpdateChecker(context, onUpdateNeededListener);
        }

        /**
         * Builds the checker and starts the fetch at once. The returned checker reports its result
         * later, through the listener.
         */
        public ForceUpdateChecker check() {
            ForceUpdateChecker checker = build();
            checker.check();
            return checker;
        }
    }
}
