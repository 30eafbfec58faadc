/*
 * Runs a two-pass, four-digit PIN entry screen where digit buttons append to a text field and
 * every click redraws the four indicator circles and then checks the entry. The first full entry
 * is held in passcode1 and the field is cleared for a confirmation entry. A matching confirmation
 * is saved through LockDataManager and the activity finishes. A mismatch shows an error and, after
 * one second, clears the field for another try against the same first entry. The touch listeners
 * only recolor the digit text and never consume the event, so the click handler still runs after
 * them.
 */
package com.prinetec.stickerlock.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.prinetec.stickerlock.R;
import com.prinetec.stickerlock.data.LockDataManager;
import com.prinetec.stickerlock.databinding.ActivityPincodeBinding;

public class PinCodeActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * Limits digit appends in onClick and triggers the comparison in passcodeChecked.
     * EllipseChecked only handles lengths 0 to 4 with four circles, so with a larger value the
     * indicators would stop changing after four digits.
     */
    public static final int USER_PIN_MAX_CHAR = 4;

    private ActivityPincodeBinding binding;

    /**
     * First complete PIN entry; while it is empty the user is still on the first pass. It is not
     * reset after a mismatch, so every later confirmation is compared against this same first
     * entry.
     */
    public String passcode1 = "";
    /**
     * Cached field length, re-read from the field by both EllipseChecked and passcodeChecked
     * before each use.
     */
    int passlen = 0;
    /**
     * Filled and empty circle drawables, loaded once in onCreate and shared by all four indicator
     * views.
     */
    Drawable mDrawableEllipseChecked;
    Drawable mDrawableEllipseUnChecked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pincode);
        mDrawableEllipseUnChecked = getResources().getDrawable(R.drawable.pincode_circle);
        mDrawableEllipseChecked = getResources().getDrawable(R.drawable.pincode_circle2);

        // Listener setup reads views from binding, so it must come after setContentView has
        // created it.
        configureViews();
    }

    private void configureViews() {


        // Window.setStatusBarColor only exists from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.BLACK);
        }

        // Every key, including both delete keys, gets this activity as click and touch listener,
        // but onTouch only recolors the ten digit buttons.
        binding.oneButton.setOnClickListener(this);
        binding.oneButton.setOnTouchListener(this);

        binding.twoButton.setOnClickListener(this);
        binding.twoButton.setOnTouchListener(this);

        binding.threeButton.setOnClickListener(this);
        binding.threeButton.setOnTouchListener(this);

        binding.fourButton.setOnClickListener(this);
        binding.fourButton.setOnTouchListener(this);

        binding.fiveButton.setOnClickListener(this);
        binding.fiveButton.setOnTouchListener(this);

        binding.sixButton.setOnClickListener(this);
        binding.sixButton.setOnTouchListener(this);

        binding.sevenButton.setOnClickListener(this);
        binding.sevenButton.setOnTouchListener(this);

        binding.eightButton.setOnClickListener(this);
        binding.eightButton.setOnTouchListener(this);

        binding.nineButton.setOnClickListener(this);
        binding.nineButton.setOnTouchListener(this);

        binding.zeroButton.setOnClickListener(this);
        binding.zeroButton.setOnTouchListener(this);

        binding.deleteButton.setOnClickListener(this);
        binding.deleteButton.setOnTouchListener(this);

        binding.deleteAllButton.setOnTouchListener(this);
        binding.deleteAllButton.setOnClickListener(this);

    }

    /**
     * Maps the current field length to the indicators: the first n circles get the filled drawable
     * and the rest the empty one. For example, length 2 fills circles 1 and 2 and empties 3 and 4.
     * A length outside 0 to 4 leaves the circles as they were.
     */
    private void EllipseChecked() {

        passlen = binding.editTextPincode.getText().length();


        if (passlen == 0) {
            binding.imageviewCircle1.setImageDrawable(mDrawableEllipseUnChecked);
            binding.imageviewCircle2.setImageDrawable(mDrawableEllipseUnChecked);
            binding.imageviewCircle3.setImageDrawable(mDrawableEllipseUnChecked);
            binding.imageviewCircle4.setImageDrawable(mDrawableEllipseUnChecked);

        } else if (passlen == 1) {

            binding.imageviewCircle1.setImageDrawable(mDrawableEllipseChecked);
            binding.imageviewCircle2.setImageDrawable(mDrawableEllipseUnChecked);
            binding.imageviewCircle3.setImageDrawable(mDrawableEllipseUnChecked);
            binding.imageviewCircle4.setImageDrawable(mDrawableEllipseUnChecked);

        } else if (passlen == 2) {
            binding.imageviewCircle1.setImageDrawable(mDrawableEllipseChecked);
            binding.imageviewCircle2.setImageDrawable(mDrawableEllipseChecked);
            binding.imageviewCircle3.setImageDrawable(mDrawableEllipseUnChecked);
            binding.imageviewCircle4.setImageDrawable(mDrawableEllipseUnChecked);
        } else if (passlen == 3) {
            binding.imageviewCircle1.setImageDrawable(mDrawableEllipseChecked);
            binding.imageviewCircle2.setImageDrawable(mDrawableEllipseChecked);
            binding.imageviewCircle3.setImageDrawable(mDrawableEllipseChecked);
            binding.imageviewCircle4.setImageDrawable(mDrawableEllipseUnChecked);
        } else if (passlen == 4) {
            binding.imageviewCircle1.setImageDrawable(mDrawableEllipseChecked);
            binding.imageviewCircle2.setImageDrawable(mDrawableEllipseChecked);
            binding.imageviewCircle3.setImageDrawable(mDrawableEllipseChecked);
            binding.imageviewCircle4.setImageDrawable(mDrawableEllipseChecked);

        }

    }

    /**
     * Acts only when the field holds exactly four characters, so partial entries and deletions
     * pass through without effect.
     */
    private void passcodeChecked() {
        passlen = binding.editTextPincode.getText().length();
        if (passlen == USER_PIN_MAX_CHAR) {
            // First pass: keep the entry, clear the field and prompt for confirmation.
            // EllipseChecked is called again because onClick drew four filled circles just before
            // this clear.
            if (passcode1.isEmpty()) {
                passcode1 = binding.editTextPincode.getText().toString();
                binding.editTextPincode.setText("");
                binding.activityLoginAccessCode.setText(getString(R.string.passcode_retry_pincode));
                EllipseChecked();

            } else if (passcode1.equals(binding.editTextPincode.getText().toString())) {
                // Matching confirmation: persist the first entry and close. No result is set, so
                // the caller receives RESULT_CANCELED and refreshes on that.
                LockDataManager.getInstance(getApplicationContext()).putPassCode(passcode1);
                finish();
            } else {
                binding.activityLoginAccessCode.setText(getString(R.string.passcode_wrong_pincode));
                // A single one-second timer used only as a delay, which is why onTick is empty.
                // Until onFinish clears the field it stays at four characters, so digit clicks are
                // ignored while the error message shows.
                new CountDownTimer(1000, 1000) {
                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {

                        binding.activityLoginAccessCode.setText(getString(R.string.passcode_retry_pincode));
                        // Clearing here does not go through onClick, so the circles have to be
                        // reset explicitly.
                        binding.editTextPincode.setText("");
                        EllipseChecked();
                    }
                }.start();
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Each digit case appends that button's own label text, not a fixed character, and only
        // while the field is below USER_PIN_MAX_CHAR, so a fifth digit press is dropped.
        switch (v.getId()) {
            case R.id.one_button:

                if (binding.editTextPincode.getText().length() < USER_PIN_MAX_CHAR) {
                    binding.editTextPincode.append(binding.oneButton.getText());
                }
                break;

            case R.id.two_button:

                if (binding.editTextPincode.getText().length() < USER_PIN_MAX_CHAR) {
                    binding.editTextPincode.append(binding.twoButton.getText());
                }
                break;

            case R.id.three_button:

                if (binding.editTextPincode.getText().length() < USER_PIN_MAX_CHAR) {
                    binding.editTextPincode.append(binding.threeButton.getText());
                }
                break;

            case R.id.four_button:

                if (binding.editTextPincode.getText().length() < USER_PIN_MAX_CHAR) {
                    binding.editTextPincode.append(binding.fourButton.getText());
                }
                break;

            case R.id.five_button:

                if (binding.editTextPincode.getText().length() < USER_PIN_MAX_CHAR) {
                    binding.editTextPincode.append(binding.fiveButton.getText());
                }
                break;

            case R.id.six_button:
                if (binding.editTextPincode.getText().length() < USER_PIN_MAX_CHAR) {
                    binding.editTextPincode.append(binding.sixButton.getText());
                }
                break;

            case R.id.seven_button:
                if (binding.editTextPincode.getText().length() < USER_PIN_MAX_CHAR) {
                    binding.editTextPincode.append(binding.sevenButton.getText());
                }
                break;

            case R.id.eight_button:
                if (binding.editTextPincode.getText().length() < USER_PIN_MAX_CHAR) {
                    binding.editTextPincode.append(binding.eightButton.getText());
                }
                break;

            case R.id.nine_button:
                if (binding.editTextPincode.getText().length() < USER_PIN_MAX_CHAR) {
                    binding.editTextPincode.append(binding.nineButton.getText());
                }
                break;

            case R.id.zero_button:
                if (binding.editTextPincode.getText().length() < USER_PIN_MAX_CHAR) {
                    binding.editTextPincode.append(binding.zeroButton.getText());
                }
                break;

            case R.id.delete_button:

                // Sends a Backspace key-down to the field so its own key handling removes one
                // character; an empty field stays empty.
                binding.editTextPincode.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                break;

            case R.id.delete_all_button:

                binding.editTextPincode.setText("");
                break;

        }
        // Runs after every click, deletes included, in this order: indicators first, then the
        // length-four check, which may itself clear the field and redraw.
        EllipseChecked();
        passcodeChecked();


    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {


        switch (v.getId()) {
            case R.id.one_button:
                toggleNumberColor(v, event);
                break;

            case R.id.two_button:
                toggleNumberColor(v, event);
                break;

            case R.id.three_button:
                toggleNumberColor(v, event);
                break;

            case R.id.four_button:
                toggleNumberColor(v, event);
                break;

            case R.id.five_button:
                toggleNumberColor(v, event);
                break;

            case R.id.six_button:
                toggleNumberColor(v, event);
                break;

            case R.id.seven_button:
                toggleNumberColor(v, event);
                break;

            case R.id.eight_button:
                toggleNumberColor(v, event);
                break;

            case R.id.nine_button:
                toggleNumberColor(v, event);
                break;

            case R.id.zero_button:
                toggleNumberColor(v, event);
                break;


        }
        // Returning false leaves the event unconsumed, so the button's click listener still fires.
        return false;
    }

    /**
     * Text turns black on press and white on release, while other actions such as moves leave the
     * color unchanged. The cast relies on the digit views being text views, as their getText use
     * in onClick shows.
     */
    private void toggleNumberColor(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            ((TextView) v).setTextColor(getResources().getColor(R.color.black));


        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            ((TextView) v).setTextColor(getResources().getColor(R.color.white));
        }
    }
}
