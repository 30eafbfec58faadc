/*
 * Shows one of two buttons depending on whether a PIN is stored. With no PIN stored, the visible
 * button opens PinCodeActivity; with one stored, the visible button starts the lock screen and
 * closes this task's activities. setPassCodeStatus picks the visible button on create and again
 * when PinCodeActivity returns, so a newly saved PIN switches the screen to the lock screen
 * button.
 */
package com.prinetec.stickerlock.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.prinetec.stickerlock.R;
import com.prinetec.stickerlock.data.LockDataManager;
import com.prinetec.stickerlock.databinding.ActivityPincodeIntroBinding;
import com.prinetec.stickerlock.other.Utils;

public class PinCodeIntroActivity extends Activity {

    private ActivityPincodeIntroBinding binding;
    /**
     * Length of the stored PIN as read by setPassCodeStatus, where a null PIN counts as length 0.
     */
    int passcodeLen = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pincode_intro);
        LockDataManager.getInstance(getApplicationContext()).setIsSetBackground(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.BLACK);
        }

        setPassCodeStatus();

        binding.btnPasscode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LockDataManager.getInstance(getApplicationContext()).setIsSetBackground(false);
                // Request code 1 is not checked in onActivityResult; any cancelled result triggers
                // a refresh.
                startActivityForResult(new Intent(getApplicationContext(), PinCodeActivity.class), 1);
            }
        });

        binding.btnLockscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LockDataManager.getInstance(getApplicationContext()).setIsSetBackground(false);
                Utils.startLockScreen(getApplicationContext());
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity, so Back does not return here.
                finishAffinity();
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // PinCodeActivity returns RESULT_CANCELED both after saving and on back, because it never
        // sets a result.
        if (resultCode == RESULT_CANCELED) {
            setPassCodeStatus();
        }

    }

    private void setPassCodeStatus() {

        if(LockDataManager.getInstance(getApplicationContext()).getPassCode() == null){
            passcodeLen = 0;
        } else{
            passcodeLen = LockDataManager.getInstance(getApplicationContext()).getPassCode().length();
        }
        // An empty stored string is treated the same as no PIN, leaving the set-PIN button
        // visible.
        if (passcodeLen == 0) {
            binding.btnPasscode.setVisibility(View.VISIBLE);
            binding.btnLockscreen.setVisibility(View.INVISIBLE);
        } else {
            binding.btnPasscode.setVisibility(View.INVISIBLE);
            binding.btnLockscreen.setVisibility(View.VISIBLE);
        }
    }
}
