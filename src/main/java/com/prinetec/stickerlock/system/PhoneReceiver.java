/*
 * Follows call-state broadcasts and updates the shared PhoneState idle flag for each new state.
 * When a call rings while the lock screen view exists, it removes that view. When the phone goes
 * back to idle, it starts the lock screen again.
 */
package com.prinetec.stickerlock.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.prinetec.stickerlock.data.PhoneState;
import com.prinetec.stickerlock.other.Utils;

public class PhoneReceiver extends BroadcastReceiver {

    /**
     * These fields are static, so the last state and the locked mark outlive each receiver
     * instance for as long as the process lives.
     */
    private static String mLastState = "";
    private static boolean isLocked;

    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        // The same state broadcast twice in a row is dropped, so each transition is handled once.
        if (state.equals(mLastState)) {
            return;
        } else {
            mLastState = state;
        }
        if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {//无任何状态时
            // The lock screen is restarted only if this receiver removed it on ringing.
            if (isLocked) {
                Utils.startLockScreen(context);
                isLocked = false;
            }
            PhoneState.getInstance().setIdle(true);
        } else if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {//来电响铃时
            PhoneState.getInstance().setIdle(false);
            if (Utils.view != null) {
                Utils.stopLockScreen();
                isLocked = true;
            }
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {//来电接通时 or 拨出电话时
            PhoneState.getInstance().setIdle(false);
        }
    }
}
