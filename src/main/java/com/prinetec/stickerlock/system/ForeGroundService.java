/*
 * Runs as a throwaway foreground service: on creation it puts itself in the foreground with a
 * minimum-priority notification that has no title or text, then asks to be stopped at once. Its
 * onDestroy takes the notification away. The static startForeground and getNotification let any
 * other Service enter the foreground with the same notification and id.
 */
package com.prinetec.stickerlock.system;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.prinetec.stickerlock.R;

public class ForeGroundService extends Service {


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startForeground(this);
        // stopSelf comes after startForeground, so the service still enters the foreground before
        // its stop is requested.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true also removes the notification that startForeground posted.
        stopForeground(true);
    }

    /**
     * A null service is ignored, and any exception from building or posting is swallowed, so
     * callers get no sign of failure. Every caller shares id 1220, so they all post the same
     * notification slot.
     */
    public static void startForeground(Service service) {
        if (service != null) {
            try {
                Notification notification = getNotification(service);
                if (notification != null) {
                    service.startForeground(1220, notification);
                }
            } catch (Exception ignored) {
            }
        }
    }

    public static Notification getNotification(Context context) {
        Notification notification;

        // From API 26 a notification must name a channel, so the "Service" channel is created
        // first and then used by the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("Service", "Service",
                    NotificationManager.IMPORTANCE_MIN);
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                    .createNotificationChannel(channel);
            notification = new NotificationCompat.Builder(context, "Service")
                    .setContentTitle("")
                    .setContentText("")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                    .setAutoCancel(true)
                    .setWhen(0)
                    .setTicker("")
                    .build();
        } else {
            notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                    .setAutoCancel(true)
                    .setWhen(0)
                    .setTicker("")
                    .build();
            // This assignment replaces every flag the builder set, leaving auto-cancel as the only
            // flag.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        return notification;
    }

}
