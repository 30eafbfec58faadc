/*
 * Runs the two-step flow for registering an unlock pattern and shows the chosen character image
 * beside a speech balloon. `onCreate` prepares the window, initialises Fresco once, inflates the
 * data-bound layout and calls `init`. `init` wires the submit button and the lock view's message
 * listener, and can be called again to restart the flow. The submit button's listener is swapped
 * as the state moves on: the first press captures a pattern into `coordinates`, and the second
 * compares against it. A match is saved through `LockDataManager`, and the next press then
 * finishes with `RESULT_OK`. A mismatch waits for a retry press that resets everything.
 */
package com.prinetec.stickerlock.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.prinetec.stickerlock.R;
import com.prinetec.stickerlock.custom.LockCoordinate;
import com.prinetec.stickerlock.custom.LockSettingView;
import com.prinetec.stickerlock.data.CharacterBalloonData;
import com.prinetec.stickerlock.data.CharacterData;
import com.prinetec.stickerlock.data.LockDataManager;
import com.prinetec.stickerlock.databinding.ActivitySettingLockBinding;
import com.prinetec.stickerlock.other.Utils;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class LockSettingActivity extends Activity {

    /**
     * Null means no first pattern has been captured yet; the submit handler branches on this, and
     * a retry sets it back to null.
     */
    private ArrayList<LockCoordinate> coordinates;
    private LockSettingView lockSettingView;
    private ActivitySettingLockBinding binding;

    /**
     * characterToImageView clears the previous target before each new load.
     */
    private Target mTarget;
    /**
     * Holds the top and bottom balloon text views, rebuilt on each call to `init`.
     */
    private ArrayList<TextView> balloonTextViews;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cleared before the layout is built, so it is already false while this screen is being
        // set up.
        LockDataManager.getInstance(getApplicationContext()).setIsSetBackground(false);

        // XOR toggles each listed flag relative to the current decor state instead of setting it;
        // a flag toggled twice in this list ends up unchanged.
        int uiOptions = getWindow().getDecorView().getSystemUiVisibility();
        int newUiOptions = uiOptions;
        newUiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        newUiOptions ^= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        newUiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
        newUiOptions ^= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        newUiOptions ^= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        newUiOptions ^= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        newUiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE;

        uiOptions = newUiOptions;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);

        // The guard keeps repeated launches from initialising Fresco more than once in the same
        // process.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(this);
        }
        
        // `init` reads views through `binding`, so this must run before `init`.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting_lock);

        init();

    }



    /**
     * Unlike `onCreate`, this ORs flags in, so each one ends up set; each group is added only on
     * API levels that define it.
     */
    private void fullscreen() {
        View decorView = getWindow().getDecorView();
        int uiOptions = getWindow().getDecorView().getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION; // hide nav bar
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN; // hide status bar
            uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }

        decorView.setSystemUiVisibility(uiOptions);
    }

    private void init() {

        CharacterData characterData = LockDataManager.getInstance(getApplicationContext()).getCharacterData();
         // Only the my-photo entry with id 5 gets the width-based height cap and the extra
         // accessory view.
         if(characterData.getType() == CharacterData.TYPE_MY_PHOTO && characterData.getId() == 5) {
            setWidthImageView(0.68);
            findViewById(R.id.photo_accessories2).setVisibility(View.VISIBLE);
        }


        lockSettingView = binding.lockView;

        TextView[] textViews = new TextView[2];
        textViews[0] = binding.balloon.tvBalloonTextTop;
        textViews[1] = binding.balloon.tvBalloonTextBottom;

        balloonTextViews = new ArrayList<>(Arrays.asList(textViews));

        settingCharacter();



        //체크 버튼
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First press: capture the pattern. Later presses: confirm it against the captured
                // copy.
                if (coordinates == null) {
                    // 첫번째 패턴 등록
                    if (lockSettingView.getCoordArraySize() < 2) {
                        settingText("big", getString(R.string.setting_pattern_24pos_info));
                        settingText("small", String.format(getString(R.string.setting_pattern_fail_min), 2));
                    } else {
                        // `clone` gives a separate `ArrayList` instance from the one returned by
                        // the view, so the view's list can be reset without touching the saved
                        // one.
                        coordinates = (ArrayList<LockCoordinate>) binding.lockView.getCoordArray().clone();
                        binding.lockView.clear();
                        settingText("big", getString(R.string.setting_pattern_try));
                        settingText("small", getString(R.string.setting_pattern_try_han));
                    }
                } else {
                    ArrayList<LockCoordinate> coordinateList = lockSettingView.getCoordArray();
                    // 패턴 확인
                    if (Utils.coordinateArrayEqual(getApplicationContext(), coordinates, coordinateList)) {
                        String coordinateString = lockSettingView.ArrayToJsonText(coordinateList);
                        LockDataManager.getInstance(getApplicationContext()).putPattern(coordinateString);
                        LockDataManager.getInstance(getApplicationContext()).putFailCount(0);
                        LockDataManager.getInstance(getApplicationContext()).putFailTime(-1L);

                        // Shows the confirmed pattern back on the view, and touch is disabled so
                        // it cannot be edited.
                        lockSettingView.setCoordArray(coordinates);


                        settingText("big", "");
                        lockSettingView.setTouchCan(false);


                        CharacterData characterData = LockDataManager.getInstance(LockSettingActivity.this).getCharacterData();

                        // Only my-photo characters with ids 0 to 7 mark their slot as used; other
                        // ids change nothing here.
                        if(characterData.getType() == CharacterData.TYPE_MY_PHOTO) {

                            if(characterData.getId() == 0) {
                                LockDataManager.getInstance(LockSettingActivity.this).putMyPhoto0(true);
                            } else if(characterData.getId() ==  1) {
                                LockDataManager.getInstance(LockSettingActivity.this).putMyPhoto1(true);
                            } else if(characterData.getId() == 2) {
                                LockDataManager.getInstance(LockSettingActivity.this).putMyPhoto2(true);
                            } else if(characterData.getId() == 3) {
                                LockDataManager.getInstance(LockSettingActivity.this).putMyPhoto3(true);
                            } else if(characterData.getId() == 4) {
                                LockDataManager.getInstance(LockSettingActivity.this).putMyPhoto4(true);
                            } else if(characterData.getId() == 5) {
                                LockDataManager.getInstance(LockSettingActivity.this).putMyPhoto5(true);
                            } else if(characterData.getId() == 6) {
                                LockDataManager.getInstance(LockSettingActivity.this).putMyPhoto6(true);
                            } else if(characterData.getId() == 7) {
                                LockDataManager.getInstance(LockSettingActivity.this).putMyPhoto7(true);
                            }
                        }

                        settingText("big", getString(R.string.setting_pattern_success));
                        settingTextSub(getString(R.string.setting_pattern_success_sub));
                        settingTextButton(getString(R.string.setting_button_finish));

                        // Replaces this listener, so the next press consumes the item, returns
                        // `RESULT_OK` and closes instead of checking a pattern again.
                        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GalleryActivity.consumeItem(LockSettingActivity.this);
                                setResult(RESULT_OK);
                                finish();
                            }
                        });

                    } else {
                        // On a mismatch, touch stays disabled until the retry button is pressed.
                        settingText("big", getString(R.string.setting_pattern_fail_diff_sub));
                        settingText("small", getString(R.string.setting_pattern_fail_diff_han));
                        binding.btnSubmit.setText(getString(R.string.setting_button_text_retry));
                        binding.lockView.setTouchCan(false);
                        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                binding.lockView.setTouchCan(true);

                                binding.btnSubmit.setText(getString(R.string.setting_pattern));
                                settingText("big", "");
                                settingText("small", "");
                                binding.lockView.clear();
                                // Clearing `coordinates` and re-running `init` restores the
                                // original submit and message listeners and the initial texts,
                                // restarting at the first-pattern step.
                                coordinates = null;
                                init();
                            }
                        });
                    }
                }
            }
        });

        lockSettingView.setOnMessageListener(new LockSettingView.onMessageListener() {
            @Override
            public void onMessage(int code) {
                // Code 3 clears the texts and relabels the button. Code 1 shows the limit message
                // formatted with 4. Other codes are ignored.
                if (code == 3) {
                    settingText("big", "");
                    settingTextSub("");
                    Button btn = (Button) findViewById(R.id.btnSubmit);
                    btn.setText(getString(R.string.setting_button_text_ok));

                } else if (code == 1) {
                    settingText("big", getString(R.string.setting_pattern_24pos_info));
                    settingTextSub(String.format(getString(R.string.setting_pattern_fail_max), 4));
                }
            }
        });
    }

    /**
     * Reads the current character from `LockDataManager` and sets up the instruction texts, the
     * character image and the balloon in one pass.
     */
    private void settingCharacter() {
        CharacterData characterData = LockDataManager.getInstance(this).getCharacterData();

        // 글자 색상 설정
        CharacterBalloonData balloonData = characterData.getBalloon();
        // Balloon data may be absent; then the balloon text keeps its layout colour.
        // `Color.parseColor` throws for a colour string it cannot parse.
        if (balloonData != null) {

            binding.balloon.tvBalloonText.setTextColor(Color.parseColor(balloonData.getTextColor()));
        }

        settingText("big", getString(R.string.setting_pattern_24pos));
        settingText("small", getString(R.string.setting_pattern_24pos_han));
        // 캐릭터 이미지와 말풍선 설정
        try {
            // The three guideline views are passed to `Utils.settingBalloon` in a `JSONObject`
            // under "left", "right" and "top".
            JSONObject balloon = new JSONObject();
            balloon.put("left", binding.balloon.glBalloonLeft);
            balloon.put("right", binding.balloon.glBalloonRight);
            balloon.put("top", binding.balloon.glBalloonTop);
            characterToImageView(characterData, binding.ivCharacter, binding.tvText, 0);
            Utils.settingBalloon(this, characterData, null, binding.balloon.ivBalloon, balloon);
        } catch (JSONException e) {
            characterToImageView(characterData, binding.ivCharacter, binding.tvText, 0);
            Utils.settingBalloon(this, characterData, null, binding.balloon.ivBalloon, null);
            e.printStackTrace();
        }
    }

    private void settingText(String text) {
        binding.balloon.tvBalloonText.setText(text);
    }

    /**
     * "big" targets the main text and "small" the sub text; any other type clears both and ignores
     * `text`.
     */
    private void settingText(String type, String text) {
        if(type.equals("big")) {
            binding.tvText.setText(text);
        } else if(type.equals("small")) {
            binding.tvTextSub.setText(text);
        } else {
            binding.tvText.setText("");
            binding.tvTextSub.setText("");
        }
    }

    private void settingTextSub(String text) {
        binding.tvTextSub.setText(text);
    }

    private void settingTextButton(String text) {
       binding.btnSubmit.setText(text);
    }

    /**
     * Caps the character image's maximum height at a fraction of the screen width. Example: a 1080
     * px wide screen with size 0.68 gives 734.4, truncated to 734 px.
     */
    private void setWidthImageView(double size) {

        double width = Utils.getScreenWidth(this);
        width *= size;

        ConstraintLayout constrait = (ConstraintLayout) findViewById(R.id.cl_lock);
        ConstraintSet set = new ConstraintSet();
        // Cloning the current constraints keeps every other constraint in the layout when the set
        // is applied back.
        set.clone(constrait);
        set.constrainMaxHeight(binding.ivCharacter.getId(), (int) width);
        set.applyTo(constrait);
    }

    /**
     * This sets a 200 px top margin. For example, a 1920 px high screen
     * with size 0.5 caps the height at 960 px.
     */
    private void setHightImageView(double size) {

        double height = Utils.getScreenHight(this);
        height *= size;


        ConstraintLayout constrait = (ConstraintLayout) findViewById(R.id.cl_lock);
        constrait.setBackgroundColor(Color.BLACK);
        ConstraintSet set = new ConstraintSet();
        set.clone(constrait);
            set.setMargin(binding.ivCharacter.getId(), ConstraintSet.TOP, 200);
        set.constrainMaxHeight(binding.ivCharacter.getId(), (int) height);
        set.applyTo(constrait);
    }


    /**
     * Picks the image source by character type and keeps the returned target so the next call can
     * cancel it.
     */
    private void characterToImageView(CharacterData characterData, ImageView mCharacterView, TextView mCharacterNameView, int onlySettingScreen) {
        if (mTarget != null) {
            Glide.with(this).clear(mTarget);
            mTarget = null;
        }
        if(characterData.getType() == CharacterData.TYPE_MY_PHOTO) {


            // For my-photo images both caches are skipped, so each load reads the file at the path
            // again rather than a cached copy.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
            mTarget = Glide.with(this)
                         .load(characterData.getDefaultImagePath())
                         .apply(RequestOptions.skipMemoryCacheOf(true))
                         .apply(options)
                         .into(mCharacterView);
        } else {
            // File names map to drawables out of numeric order: char5 uses 07, char6 uses 08 and
            // char7 uses 05. Any other name loads nothing and leaves `mTarget` null.
            if (characterData.getFileName().equals("char1")) {
                mTarget = Glide.with(this).load(R.drawable.defaultfullphoto01).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(mCharacterView);
            } else if (characterData.getFileName().equals("char2")) {
                mTarget = Glide.with(this).load(R.drawable.defaultfullphoto02).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(mCharacterView);
            } else if (characterData.getFileName().equals("char3")) {
                mTarget = Glide.with(this).load(R.drawable.defaultfullphoto03).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(mCharacterView);
            } else if (characterData.getFileName().equals("char4")) {
                mTarget = Glide.with(this).load(R.drawable.defaultfullphoto04).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(mCharacterView);
            } else if (characterData.getFileName().equals("char5")) {
                mTarget = Glide.with(this).load(R.drawable.defaultfullphoto07).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(mCharacterView);
            } else if (characterData.getFileName().equals("char6")) {
                mTarget = Glide.with(this).load(R.drawable.defaultfullphoto08).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(mCharacterView);
            } else if (characterData.getFileName().equals("char7")) {
                mTarget = Glide.with(this).load(R.drawable.defaultfullphoto05).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(mCharacterView);
            }
        }

    }


}
