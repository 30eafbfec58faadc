/*
 * Runs a lock screen that shows a pattern pad, a character image with a speech balloon, and a
 * clock, and it adds a growing penalty after each wrong pattern. Each miss raises a stored fail
 * count, and ConstantDatas.FAIL_SECOND turns that count into a permanent lock (-1), a timed wait
 * in seconds, or no wait (0). Two worker threads, one for the clock and one for the wait
 * countdown, post their UI work to the main looper, and starting either one stops the other.
 * Stopping the countdown re-runs settingInitUI, which rebuilds touch, clock and countdown from the
 * stored count and fail end time. The finish listener must be set before the user can act, because
 * success, exit and a correct reset code all call it.
 */
package com.prinetec.stickerlock.custom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.constraint.Guideline;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.prinetec.stickerlock.R;
import com.prinetec.stickerlock.data.CharacterData;
import com.prinetec.stickerlock.data.CharacterFailData;
import com.prinetec.stickerlock.data.ConstantDatas;
import com.prinetec.stickerlock.data.LockDataManager;
import com.prinetec.stickerlock.data.PhoneState;
import com.prinetec.stickerlock.manager.AdmobManager;
import com.prinetec.stickerlock.other.DateManager;
import com.prinetec.stickerlock.other.ForceUpdateChecker;
import com.prinetec.stickerlock.other.GMailSender;
import com.prinetec.stickerlock.other.Utils;
import com.ssomai.android.scalablelayout.ScalableLayout;

import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the update listener so that init can register this view with ForceUpdateChecker; a
 * needed update only reveals the update button.
 */
public class LockScreenLayout extends ConstraintLayout implements ForceUpdateChecker.OnUpdateNeededListener {

    private Context con;

    private ImageView ivCharacter;
    private ImageView ivCharacterTemp;
    private ImageView ivBalloon;

    private Guideline glBalloonLeft;
    private Guideline glBalloonTop;
    private Guideline glBalloonRight;

    private TextView tvBalloonTextBig;
    private TextView tvBalloonTextTop;
    private TextView tvBalloonTextBottom;
    private TextView tvBalloonText; //화면 배경 아닐때
    private TextView tvBalloonText_time; //화면 배경일 때
    private TextView tvBalloonText_date; //화면 배경일 때
    private TextView tvBalloonText_delay; //화면 배경일 때
    private TextView tvBalloonText_delay_sub; //화면 배경일 때

    /**
     * Keys are top, bottom, normal and big, and the whole map goes to Utils.settingBalloon
     * together with the character.
     */
    private JSONObject balloonTextViews; // 해당 항목들은 해당 캐릭터의 문구 사용 여부에 따라서 balloonTextViews에 담김 (스티커 기본 문구 때문)

    private ProgressBar progressBar;

    private GMailSender gMailSender;

    private Button btnReset;

    private ConstraintLayout pincodeRoot;
    private TextView tvPincode;
    private EditText etPincode;
    private Button btnSubmit;
    private Button btnCancel;
    private TextView tvRunCount;
    private TextView tvExpire;
    private TextView tvNeedRewardCount;
    private Button btnUpdate;
    /**
     * isFail keeps repeated zero-wait misses from swapping the views again, and the 2-second shake
     * callback clears it; isNewCharacter decides whether settingInitUI reapplies the character and
     * balloon.
     */
    private boolean isFail, isNewCharacter; //캐릭터 바껴서 새로 적용됬니?
    private LockView lockView;

    private OnfinishListener onFinishListener;

    /**
     * Kept as a field so the previous fail sound can be released before a new one is created.
     */
    private MediaPlayer mediaPlayer;

    public interface OnfinishListener{
        public void onFinish();
    }

    // 타입 여기서 관리
    public final String TEXT_BIG = "TEXT_BIG";
    /**
     * These are final fields set from literals, so they are compile-time constants, which is what
     * lets setText use them as case labels.
     */
    public final String TEXT_NORMAL = "TEXT_NORMAL";
    public final String TEXT_DOUBLE = "TEXT_DOUBLE";

    private ScalableLayout scalable_balloon;
    private ScalableLayout scalable_time;


    /**
     * Only flags and the mail sender are set here; child views exist only after onFinishInflate.
     */
    public LockScreenLayout(Context con, AttributeSet attrs) {
        super(con, attrs);
        this.con = con;

        isFail = false;
        isNewCharacter = true;

        gMailSender = new GMailSender(con);

        isADLoading = false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        init();

        // With isFail set, the fail path is replayed; otherwise the normal UI is built from stored
        // state.
        if(isFail) {
            processFailPattern();
        }else {
            settingInitUI();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Binds child views, fills the clock once, wires every listener and starts the update check;
     * it must run before settingInitUI, which uses these views.
     */
    private void init() {
        // date
        scalable_balloon = findViewById(R.id.tv_Balloon);
        scalable_time = findViewById(R.id.tv_time);
        tvBalloonText_time = findViewById(R.id.tvBalloonText_time);
        tvBalloonText_date = findViewById(R.id.tvBalloonText_date);
        tvBalloonText_delay = findViewById(R.id.tvBalloonText_delay);
        tvBalloonText_delay_sub = findViewById(R.id.tvBalloonText_delay_sub);

        // DateManager returns the time at index 0 and the date at index 1; setting them now keeps
        // the clock from being blank until the first tick.
        String[] dateTime = DateManager.getInstance(con).get();
        tvBalloonText_time.setText(dateTime[0]);
        tvBalloonText_date.setText(dateTime[1]);

        tvBalloonText = findViewById(R.id.tvBalloonText);
        tvBalloonTextTop = findViewById(R.id.tvBalloonTextTop);
        tvBalloonTextBottom = findViewById(R.id.tvBalloonTextBottom);

        ivBalloon = findViewById(R.id.ivBalloon);

        lockView = findViewById(R.id.lockView);
        ivCharacter = findViewById(R.id.ivCharacter);
        ivCharacterTemp = findViewById(R.id.ivCharacterTemp);

        glBalloonLeft = findViewById(R.id.glBalloonLeft);
        glBalloonTop = findViewById(R.id.glBalloonTop);
        glBalloonRight = findViewById(R.id.glBalloonRight);
        btnReset = findViewById(R.id.btnReset);

        pincodeRoot = findViewById(R.id.pincode);
        // The pin panel's children are looked up inside pincodeRoot, so ids such as tvCenter
        // resolve within that panel.
        tvPincode = pincodeRoot.findViewById(R.id.tvCenter);
        etPincode = pincodeRoot.findViewById(R.id.etPinCode);
        btnSubmit = pincodeRoot.findViewById(R.id.btnSubmit);
        btnCancel = pincodeRoot.findViewById(R.id.btnCancel);

        progressBar = findViewById(R.id.progress);

        tvRunCount = findViewById(R.id.tvCntDisp);
        tvNeedRewardCount= findViewById(R.id.tvNeedReward);
        btnUpdate=findViewById(R.id.tvNeedUpdate);

        ivCharacter.setBackgroundColor(Color.TRANSPARENT);
        ivCharacterTemp.setBackgroundColor(Color.TRANSPARENT);

        etPincode.setBackgroundResource(R.drawable.edittext_border);
        // Numeric input only; the submit handler compares the entered digits to the stored codes
        // as strings.
        etPincode.setInputType(InputType.TYPE_CLASS_NUMBER);

        tvExpire = findViewById(R.id.expireText);

        balloonTextViews = new JSONObject();
        try {
            balloonTextViews.put("top", tvBalloonTextTop);
            balloonTextViews.put("bottom", tvBalloonTextBottom);
            balloonTextViews.put("normal", tvBalloonText);
            balloonTextViews.put("big", tvBalloonTextBig);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The pin panel and the spinner stay hidden until the reset button is used.
        pincodeRoot.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);

        lockView.setOnPatternListener(new LockView.OnPatternListener() {
            // Both timers stop before the result is handled, and stopping a running countdown also
            // runs settingInitUI.
            @Override
            public void onPatternResult(boolean isSuccess) {
                //시간 업뎃 멈춤
                stopUpdateDate();

                //sleep타임 멈춤
                stopSleepTime();

                // A success calls the listener and then zeroes the count; a miss goes to
                // processFailPattern, which raises it.
                if (isSuccess) {
                    onFinishListener.onFinish();

                    //실패 카운트 0으로 해주기
                    LockDataManager.getInstance(con).putFailCount(0);
                } else {
                    processFailPattern();
                }
            }
        });

        findViewById(R.id.btnExit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exit finishes without changing the stored fail count or fail time.
                onFinishListener.onFinish();
                stopUpdateDate();
            }
        });

        btnReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner shows and the button is disabled so a second mail is not sent while
                // one is in flight; both outcomes enable it again.
                progressBar.setVisibility(View.VISIBLE);
                btnReset.setEnabled(false);
                //송신
                new Thread() {
                    // The mail is sent off the main thread, and each result comes back through a
                    // main-looper handler because views may only be changed there.
                    @Override
                    public void run() {
                        try {
                            final String sendText = gMailSender.sendMail();
                            //성공시
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setVisibility(View.GONE);
                                    btnReset.setEnabled(true);
                                    pincodeRoot.setVisibility(View.VISIBLE);
                                    // The text returned by sendMail is inserted into the pin
                                    // dialog string.
                                    tvPincode.setText(String.format(con.getString(R.string.pincode_dialog_center), sendText));

                                }
                            });
                        } catch (Exception e) {
                            // 실패 후 처리
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    // After a failure the pin panel still opens, so the stored
                                    // pass code can still be entered, and the reset button shows
                                    // the failure message.
                                    progressBar.setVisibility(View.GONE);
                                    btnReset.setEnabled(true);
                                    pincodeRoot.setVisibility(View.VISIBLE);
                                    btnReset.setText(R.string.pincode_mail_fail);
                                }
                            });
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        });

        //암호 시 키보드 내리는 부분
        etPincode.setOnKeyListener(new OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // An Enter key-down hides the keyboard and consumes the event; every other key
                // returns false so the EditText handles it.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {

                    InputMethodManager imm = (InputMethodManager) con.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etPincode.getWindowToken(), 0);

                    return true;
                } else {

                    return false;
                }
            }
        });

        btnSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputPinCode = etPincode.getText().toString();

                // Either the stored pin code or the pass code unlocks.
                String pincode = LockDataManager.getInstance(con).getPinCode();
                String passCode = LockDataManager.getInstance(con).getPassCode();

                //재설정된 핀코드 입니다.
                if (inputPinCode.equals(pincode) || inputPinCode.equals(passCode)) {
                    //핀코드 알맞음. -> reset
                    LockDataManager.getInstance(con).putFailTime(-1L);
                    LockDataManager.getInstance(con).putFailCount(0);
                    onFinishListener.onFinish();
                    stopUpdateDate();
                } else {
                    Toast.makeText(con, R.string.pincode_diff, Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only hides the panel; the lock state stays as it was.
                pincodeRoot.setVisibility(View.GONE);
            }
        });

        // Registers this view, so the checker calls onUpdateNeeded when an update is required.
        ForceUpdateChecker.with(con).onUpdateNeeded(this).check();
    }

    public void setOnFinishListener(OnfinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    /**
     * Reads the stored count, adds one and stores it; starting from 0, the first miss returns 1,
     * and processFailPattern uses that value as the FAIL_SECOND key.
     */
    private int failProcess() {
        int failCount = LockDataManager.getInstance(con).getFailCount();
        failCount += 1;
        LockDataManager.getInstance(con).putFailCount(failCount);
        return failCount;
    }

    /**
     * Rebuilds the UI from stored state: the fail count gives the wait, and the stored fail end
     * time is compared with now. It runs at startup, after the shake delay, and whenever a running
     * countdown stops.
     */
    public void settingInitUI(){

        int failCount = LockDataManager.getInstance(con).getFailCount();
        int failsleepTime = ConstantDatas.FAIL_SECOND.get(failCount);
        long failTime = LockDataManager.getInstance(con).getFailTime();
        long nowTime = Calendar.getInstance().getTimeInMillis();
        CharacterData characterData = LockDataManager.getInstance(con).getCharacterData();

        // Characters with id 4 or 5 keep the secondary image visible.
        if (characterData.getId() == 4 || characterData.getId() == 5) {
            ivCharacterTemp.setVisibility(View.VISIBLE);
        } else {
            ivCharacterTemp.setVisibility(View.INVISIBLE);
        }

        ivCharacter.setVisibility(View.VISIBLE);

        boolean isScreenOn = PhoneState.getInstance().isScreenOn();

        // Under a permanent lock only the reset-button path remains, and pattern input is turned
        // off.
        if(failsleepTime == -1) { //영구 잠금
            btnReset.setVisibility(View.VISIBLE);
            lockView.setEnableTouch(false);
            //해당 date, time 안 나오게 Gone
            hideTextViewPhoto();
        }else{
            // For example, with a fail time of 10:00:30 and now 10:00:10 the wait continues: touch
            // stays off, and the countdown runs only while the screen is on.
            if(nowTime < failTime) { //sleep 시간이 아직 남음
                if (isScreenOn) { // 화면켜졌을때
                    startSleepTime();
                }
                lockView.setEnableTouch(false);
            }else{  //sleep 시간이 지남
                // This branch also covers a fail time of -1 after a pin reset: touch comes back,
                // and the clock starts if the screen is on.
                if (isScreenOn) { // 화면켜졌을때
                    startUpdateDate();
                }
                lockView.setEnableTouch(true);
            }

        }

        // The ad manager is initialised with the application context, and an interstitial ad is
        // loaded only if none is held.
        AdmobManager.getInstance().init(con.getApplicationContext());
        if (!AdmobManager.getInstance().isInterstitialAd()) {
            AdmobManager.getInstance().loadInterstitialAd();
        }

        //배경 설정은 한번만 호출
        if(LockDataManager.getInstance(con.getApplicationContext()).getIsSetBackground() == false ) {
            LockDataManager.getInstance(con.getApplicationContext()).setIsSetBackground(true);

            if(isNewCharacter) { //캐릭터가 새로 적용됐을 때만
                // The guidelines go in as left, right and top; if building the map throws, the
                // same setup runs with null guidelines so the character and balloon are still
                // drawn.
                try {
                    JSONObject guideLines = new JSONObject();
                    guideLines.put("left", glBalloonLeft);
                    guideLines.put("right", glBalloonRight);
                    guideLines.put("top", glBalloonTop);
                    Utils.settingCharacterToImageView(con, characterData, ivCharacter, tvExpire, 1);
                    Utils.settingBalloon(con, characterData, balloonTextViews, ivBalloon, guideLines);
                } catch (JSONException e) {
                    Utils.settingCharacterToImageView(con, characterData, ivCharacter, tvExpire, 1);
                    Utils.settingBalloon(con, characterData, balloonTextViews, ivBalloon, null);
                    e.printStackTrace();
                }
            }

            // The fail image goes into the secondary view whenever this block runs, whatever
            // isNewCharacter is.
            Utils.settingFailCharacterToImageView(con, characterData, ivCharacterTemp);
        }

        CharacterData updatedCharacterData = LockDataManager.getInstance(con).getCharacterData();

        //타입 2, id 5 캐릭터는 이미지 최대 높이를 화면 폭 비율로 맞춤
        if( updatedCharacterData.getType() == CharacterData.TYPE_MY_PHOTO &&  updatedCharacterData.getId() == 5){
            setWidthImageView(0.68);
        }


    }

    /**
     * Handles one wrong pattern: it raises the count, applies the wait that the new count maps to,
     * then plays the fail animation and sound.
     */
    private void processFailPattern() {

        CharacterData characterData = LockDataManager.getInstance(con).getCharacterData();

        //실패 카운트 1 증가
        int currentFailCount = failProcess();
        // The count is stored before the lookup, so the wait reflects this miss.
        int failsleepTime = ConstantDatas.FAIL_SECOND.get(currentFailCount);

        // Touch goes off at once; it comes back through the 2-second shake callback or through
        // settingInitUI once a wait ends.
        lockView.setEnableTouch(false);

        // failSleepTime : -1-> 무한, 0 -> sleep없이 타이틀만 변경, x>0 -> x초만큼 sleep

        if(failsleepTime == -1){
            //시간 업뎃 멈춤
            stopUpdateDate();

            // The permanent message includes the fail count.
            tvBalloonText_delay.setVisibility(View.VISIBLE);
            tvBalloonText_delay_sub.setVisibility(View.VISIBLE);
            tvBalloonText_delay.setText(String.format(con.getString(R.string.lock_pattern_fail_reset_1), currentFailCount));
            tvBalloonText_delay_sub.setText(String.format(con.getString(R.string.lock_pattern_fail_reset_2)));

            //리셋버튼이 나온다면 패턴을 입력값을 차단시킴
            btnReset.setVisibility(View.VISIBLE);
            lockView.setEnableTouch(false);
            //해당 date, time 안 나오게 Gone
            hideTextViewPhoto();

        }else if(failsleepTime > 0) {
            //시간만큼 입장 금지 & 시계는 update금지
            Calendar calendar = Calendar.getInstance();
            // For example, a 30-second wait at 10:00:00 stores 10:00:30 in milliseconds; the
            // countdown thread reads this stored value every second.
            calendar.add(Calendar.SECOND, failsleepTime); //현재 실패시간 + 소요시간

            long sleepEndTime = calendar.getTimeInMillis();
            LockDataManager.getInstance(con).putFailTime(sleepEndTime);

            startSleepTime();
        }else{ //sleepsecond가 0
            // Only the first zero-wait miss in a row swaps the clock for the balloon and sets the
            // wrong-pattern text.
            if (isFail == false) {
                isFail = true;
                setDateTimeVisible(false);

                if (ConstantDatas.FAIL_SECOND.get(currentFailCount) == 0) {
                    tvBalloonText.setText(con.getString(R.string.Lockscreen_wrong_password));
                }
            }
        }
        // The animation and the sound run for every outcome, including a permanent lock.
        imageFailUI(characterData.getFailData());
        playFailSound(characterData.getFailData());

    }

    /**
     * Plays only for fail type 3 with a sound id other than -1, and the clip is always
     * R.raw.xylophone; releasing the previous player first means at most one is held.
     */
    private void playFailSound(CharacterFailData characterFailData){
        if(characterFailData.getType()==3 && characterFailData.getFailSoundId()!=-1){
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(con, R.raw.xylophone);
            mediaPlayer.start();
        }
    }

    private void imageFailUI(CharacterFailData characterFailData) {
        // Extension 11 takes the gif path, and every other value takes the timed shake path.
        if(characterFailData.getExtension() == 11) { //gif
            gifImageFailUI(characterFailData);
        }else { //gif말고- anim & png
            imageAnimFailUI();
        }
    }

    /**
     * Only marks the character for reapplying at the next settingInitUI; no timer is started here.
     */
    private void gifImageFailUI(CharacterFailData characterFailData) {
        isNewCharacter = true;

    }

    /**
     * Shakes a character image, and after 2 seconds a main-thread callback turns touch back on,
     * clears isFail and rebuilds the UI.
     */
    private void imageAnimFailUI() {

        final int animDuration = 2000; //2초
        // The fail count is read again when the delay ends, so the clock restarts only if the
        // count still maps to no wait.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //디버그
                Log.d("zz", "imageAnimFailUI - 끝");
                 lockView.setEnableTouch(true);
                 isFail=false;
                 settingInitUI();
                // A timed or permanent lockout keeps its message; the clock returns after a plain miss.
                if (ConstantDatas.FAIL_SECOND.get(LockDataManager.getInstance(con).getFailCount()) == 0) {
                    startUpdateDate();
                }
            }
        }, animDuration);
        // Character extension 22 hides the main image, shows the secondary one and shakes that
        // one; dispShake(11) shakes the main image instead.
        if(LockDataManager.getInstance(con).getCharacterData().getExtension() == 22){
            ivCharacter.setVisibility(View.GONE);
            ivCharacterTemp.setVisibility(View.VISIBLE);
            dispShake(22);
        }else { //else 는 anim만!
            dispShake(11);
        }
        // Cleared so that later settingInitUI calls skip reapplying the character and balloon
        // until the gif path sets it again.
        isNewCharacter = false;
    }

    /**
     * The type picks one balloon layout and hides the others; TEXT_DOUBLE reads strings[0] and
     * strings[1], the other types read only strings[0], and an unknown type changes nothing.
     */
    private void setText(String type, String[] strings) {
        switch (type) {
            case TEXT_DOUBLE:
                tvBalloonText.setVisibility(View.GONE);

                tvBalloonTextTop.setVisibility(View.VISIBLE);
                tvBalloonTextBottom.setVisibility(View.VISIBLE);

                tvBalloonTextBig.setVisibility(View.GONE);

                tvBalloonTextTop.setText(strings[0]);
                tvBalloonTextBottom.setText(strings[1]);

                break;
            case TEXT_NORMAL:
                tvBalloonText.setVisibility(View.VISIBLE);

                tvBalloonTextTop.setVisibility(View.GONE);
                tvBalloonTextBottom.setVisibility(View.GONE);

                tvBalloonTextBig.setVisibility(View.GONE);

                tvBalloonText.setText(strings[0]);

                break;
            case TEXT_BIG:
                tvBalloonText.setVisibility(View.GONE);

                tvBalloonTextTop.setVisibility(View.GONE);
                tvBalloonTextBottom.setVisibility(View.GONE);

                tvBalloonTextBig.setVisibility(View.VISIBLE);

                tvBalloonTextBig.setText(strings[0]);

                break;
            default:

        }
    }

    /**
     * A null value means no clock is running; start and stop use the reference as the running
     * flag.
     */
    private Thread updateTimeThread;

    public void startUpdateDate() {

        // Starts only when no clock is running, and it stops the countdown first, which may run
        // settingInitUI.
        if (updateTimeThread == null) {
            //sleep 타이머 정지
            stopSleepTime();

            updateTimeThread = new Thread() {
                @Override
                public void run() {

                    try {
                        // The do-while ticks at once and then every second; an interrupt during
                        // sleep throws and ends the thread, and an interrupt between ticks fails
                        // the loop test.
                        do {
                            Message msg = mUpdateDateHandler.obtainMessage();
                            mUpdateDateHandler.sendMessage(msg);
                            sleep(1000);
                        } while (!isInterrupted());
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            };
            updateTimeThread.start();
        }
    }

    public void stopUpdateDate() {
        // Interrupts and nulls the thread so the next start creates a fresh one; the interrupted
        // thread ends by itself.
        if (updateTimeThread != null) {
            updateTimeThread.interrupt();
            updateTimeThread = null;
        }
    }

    /**
     * The Handler binds to the looper of the thread that builds this view, and each message is
     * forwarded to the main looper; each tick re-reads the date and shows the clock container
     * instead of the balloon.
     */
    final Handler mUpdateDateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
          new Handler(Looper.getMainLooper()).post(new Runnable() {
              @Override
              public void run() {
                  String[] dateTime = DateManager.getInstance(con).get();
                  tvBalloonText_time.setText(dateTime[0]);
                  tvBalloonText_date.setText(dateTime[1]);
                  setDateTimeVisible(true);
              }
          });
        }
    };

    /**
     * Uses the same null-means-stopped convention as updateTimeThread.
     */
    private Thread sleepTimeThread;

    private boolean isADLoading;

    /**
     * Runs the wait countdown: touch goes off, the clock stops, and every second the worker reads
     * the stored end time and posts the matching UI to the main thread.
     */
    public void startSleepTime(){
         if (sleepTimeThread == null) {

             lockView.setEnableTouch(false);

             //startSleepTime -> 시간 업뎃 멈춤
             stopUpdateDate();

             sleepTimeThread = new Thread() {
                 @Override
                 public void run() {
                     try {
                         while (!isInterrupted()) {
                             long sleepEndTime = LockDataManager.getInstance(con).getFailTime();

                             // A negative end time, such as the -1 stored after a correct code,
                             // stops the countdown.
                             if(sleepEndTime < 0) {
                                 new Handler(Looper.getMainLooper()).post(new Runnable() {
                                     @Override
                                     public void run() {
                                         stopSleepTime();
                                     }
                                 });
                             }else {
                                 long nowTime = Calendar.getInstance().getTimeInMillis();

                                 // Once the end time has passed, the delay text is hidden, time
                                 // and date come back, and stopSleepTime's settingInitUI turns
                                 // touch back on and starts the clock.
                                 if (nowTime > sleepEndTime) { //현재 시간이 실패시간보다 크면 -> 잠금이 풀려야함.
                                     new Handler(Looper.getMainLooper()).post(new Runnable() {
                                         @Override
                                         public void run() {
                                             tvBalloonText_delay.setVisibility(View.GONE); //다시 나타나야될 UI 부분
                                             tvBalloonText_delay_sub.setVisibility(View.GONE);
                                             tvBalloonText_time.setVisibility(View.VISIBLE);
                                             tvBalloonText_date.setVisibility(View.VISIBLE);
                                             //여기서 종료됨
                                             stopSleepTime();
                                         }
                                     });
                                 } else { //잠금 시간이 아직 남음.
                                     int count = LockDataManager.getInstance(con).getFailCount();

                                     // Integer division truncates, so 29,600 ms left shows as 29
                                     // seconds; the count is read on the worker, so the message
                                     // shows the current fail count.
                                     int timeInterval = (int) ((sleepEndTime - nowTime) / 1000);
                                     new Handler(Looper.getMainLooper()).post(new Runnable() {
                                         @Override
                                         public void run() {
                                             if(tvBalloonText_delay.getVisibility() == View.GONE){
                                                 tvBalloonText_delay.setVisibility(View.VISIBLE);
                                             }

                                             if(tvBalloonText_delay_sub.getVisibility() == View.GONE){
                                                 tvBalloonText_delay_sub.setVisibility(View.VISIBLE);
                                             }

                                             tvBalloonText_delay.setText(String.format(con.getString(R.string.lock_pattern_fail_sleep_1), count));
                                             tvBalloonText_delay_sub.setText(String.format(con.getString(R.string.lock_pattern_fail_sleep_2), timeInterval));
                                             // The time and date are hidden again on every tick
                                             // while the wait lasts.
                                             hideTextViewPhoto();
                                         }
                                     });
                                 }

                             }
                             sleep(1000);
                         }
                     } catch (InterruptedException e) {
                         e.printStackTrace();
                     }
                 }
             };
             sleepTimeThread.start();
         }

    }

    /**
     * Interrupts and nulls the thread, then runs settingInitUI; when no countdown is running the
     * call does nothing at all.
     */
    public void stopSleepTime() {
        if (sleepTimeThread != null) {
            sleepTimeThread.interrupt();
            sleepTimeThread = null;
            settingInitUI();
        }
    }

    /**
     * The minutes come from the remainder within an hour and the seconds from the remainder within
     * a minute: 125 gives "2 minute 5 second", 60 gives "1 minute" and 0 gives "0 second". The
     * Korean form is used when the user language equals Locale.KOREAN's language code.
     */
    private String formatTime(long time){

        long sec = (time) % 3600;
        int min = (int)(sec / 60);
        sec = (time) % 60;


        if(Utils.getUserLanguage(con).equals(Locale.KOREAN.getLanguage())) {
            if(min == 0) {
                return sec + "초";
            }else if(sec == 0){
                return min + "분";
            }else {
                return min + "분 " + sec + "초";
            }
        }else{
            if(min == 0) {
                return sec + " second";
            }else if(sec == 0){
                return min + " minute";
            }else {
                return min + " minute " + sec + " second";
            }
        }
    }


    /**
     * Loads the shake animation on each call; 11 shakes the main image, and any other value shakes
     * the secondary one.
     */
    private void dispShake(int extension){
        Animation shake = AnimationUtils.loadAnimation(con, R.anim.shake_anim);
        if(extension == 11){ //gif
            ivCharacter.startAnimation(shake);
        }else{
            ivCharacterTemp.startAnimation(shake);
        }
    }


    /**
     * True shows the clock container and hides the balloon; false does the opposite. INVISIBLE
     * keeps both views in the layout, so swapping them does not move their constraints.
     */
    private void setDateTimeVisible(boolean flag){
        if(flag) {
            scalable_time.setVisibility(View.VISIBLE);
            scalable_balloon.setVisibility(View.INVISIBLE);
        } else{
            scalable_time.setVisibility(View.INVISIBLE);
            scalable_balloon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * GONE removes the time and date text from the layout; the countdown's end path makes them
     * visible again.
     */
    private void hideTextViewPhoto(){
        tvBalloonText_time.setVisibility(GONE);
        tvBalloonText_date.setVisibility(GONE);
    }


    @Override
    public void onUpdateNeeded(final String updateUrl) {
        // A needed update shows the update button rather than a dialog.
        updateDialog(updateUrl);
    }

    private void redirectStore(String updateUrl) {
        // FLAG_ACTIVITY_NEW_TASK is needed when con is not an Activity context, because starting
        // an activity from such a context requires that flag.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        con.startActivity(i);
    }

    public void updateDialog(final String updateUrl) {

        // Each call replaces the click listener; a click opens the URL and hides the button.
        btnUpdate.setVisibility(VISIBLE);

        btnUpdate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                redirectStore(updateUrl);
                btnUpdate.setVisibility(INVISIBLE);
            }
        });
    }

    /**
     * Copies the constraints of cl_lock, caps the character's maximum height at screen width ×
     * ratio, and applies the result back; the other constraints stay unchanged.
     */
    private void setWidthImageView(double widthPerBalloon) {
        double width = Utils.getScreenWidth(con);
        width = width * widthPerBalloon;

        ConstraintLayout cl_lock = findViewById(R.id.cl_lock);
        ConstraintSet set = new ConstraintSet();
        set.clone(cl_lock);
        set.constrainMaxHeight(ivCharacter.getId(), (int)width);
        set.applyTo(cl_lock);
    }

    /**
     * Caps the character's maximum height at screen height × ratio, for example 1920 × 0.5 = 960
     * px; it also sets a 200 px top margin and a black background on cl_lock.
     */
    private void setHightImageView(double widthPerBalloon){
        double height = Utils.getScreenHight(con);
        height = height * widthPerBalloon; //화면 비율에서 캐릭터 비율

        ConstraintLayout cl_lock = findViewById(R.id.cl_lock);
        cl_lock.setBackgroundColor(Color.BLACK);

        ConstraintSet set = new ConstraintSet();
        set.clone(cl_lock);
        set.setMargin(ivCharacter.getId(), ConstraintSet.TOP, 200);
        set.constrainMaxHeight(ivCharacter.getId(), (int)height);
        set.applyTo(cl_lock);
    }
}
