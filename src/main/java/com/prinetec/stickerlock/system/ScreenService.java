package com.prinetec.stickerlock.system;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.prinetec.stickerlock.data.PhoneState;
import com.prinetec.stickerlock.other.AlarmCheckManager;
import com.prinetec.stickerlock.other.Utils;

/**
 * Runs in the foreground and shows the lock screen whenever the screen goes off. When the screen
 * comes on it restarts the lock screen's clock, and steps aside for an alarm clock app on top.
 */
public class ScreenService extends Service {

    private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                PhoneState.getInstance().setScreenOn(false);
                Utils.startLockScreen(context);
            } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                PhoneState.getInstance().setScreenOn(true);
                if (Utils.view != null) {
                    Utils.view.settingInitUI();
                }
                AlarmCheckManager.getInstance(context).process();
            }
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // ForeGroundService takes over the same notification id and stops, which keeps this
        // service in the foreground without a lasting notification.
        ForeGroundService.startForeground(this);
        startService(new Intent(this, ForeGroundService.class));

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(screenReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenReceiver);
        super.onDestroy();
    }
}
