/*
 * Stand-in for com.gun0912.tedpermission.TedPermission (TedPermission): checks runtime
 * permissions and, for any not yet granted, asks the system through TedPermissionActivity.
 */
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

public class TedPermission {
    private TedPermission() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private PermissionListener listener;
        private String deniedMessage;
        private String[] permissions;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDeniedMessage(String deniedMessage) {
            this.deniedMessage = deniedMessage;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /**
         * Calls onPermissionGranted at once when every permission is already granted; otherwise
         * starts TedPermissionActivity, which asks for the missing ones and reports later.
         */
        public void check() {
            // In this stub, an empty permission list goes straight to onPermissionGranted and an
            // unset list or listener fails with a NullPointerException, unlike TedPermission,
            // which first rejects either with an IllegalArgumentException.
            ArrayList<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                listener.onPermissionGranted();
                return;
            }
            Intent intent = new Intent(context, TedPermissionActivity.class);
            intent.putExtra(TedPermissionActivity.EXTRA_PERMISSIONS,
                    missing.toArray(new String[0]));
            intent.putExtra(TedPermissionActivity.EXTRA_DENIED_MESSAGE, deniedMessage);
            intent.putExtra(TedPermissionActivity.EXTRA_LISTENER_ID,
                    TedPermissionActivity.addPendingListener(listener));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
