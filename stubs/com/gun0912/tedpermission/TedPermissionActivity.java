/*
 * Stand-in for com.gun0912.tedpermission.TedPermissionActivity (TedPermission): a window-less
 * activity that asks the system for the given permissions, reports the answer to the waiting
 * PermissionListener, shows the denied message on a denial, and finishes.
 */
package com.gun0912.tedpermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TedPermissionActivity extends Activity
        implements ActivityCompat.OnRequestPermissionsResultCallback {
    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_DENIED_MESSAGE = "denied_message";
    static final String EXTRA_LISTENER_ID = "listener_id";

    private static final int REQUEST_CODE = 10;

    /** Listeners waiting for an answer, by the id passed in the starting intent. */
    private static final Map<Integer, PermissionListener> pendingListeners = new HashMap<>();
    private static int nextListenerId = 1;

    static synchronized int addPendingListener(PermissionListener listener) {
        int id = nextListenerId++;
        pendingListeners.put(id, listener);
        return id;
    }

    private static synchronized PermissionListener takePendingListener(int id) {
        return pendingListeners.remove(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
            if (permissions == null || permissions.length == 0) {
                finish();
                return;
            }
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // An interrupted request comes back with empty arrays: everything asked counts as denied.
        String[] asked = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : asked) {
            int index = -1;
            for (int i = 0; i < permissions.length; i++) {
                if (permission.equals(permissions[i])) {
                    index = i;
                }
            }
            if (index < 0 || index >= grantResults.length
                    || grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }

        PermissionListener listener =
                takePendingListener(getIntent().getIntExtra(EXTRA_LISTENER_ID, 0));
        if (denied.isEmpty()) {
            if (listener != null) {
                listener.onPermissionGranted();
            }
        } else {
            // This stub shows the denied message as a long Toast; the TedPermission library shows
            // it in a dialog that can offer a button to the app's settings.
            String message = getIntent().getStringExtra(EXTRA_DENIED_MESSAGE);
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
            if (listener != null) {
                listener.onPermissionDenied(denied);
            }
        }
        finish();
    }
}
