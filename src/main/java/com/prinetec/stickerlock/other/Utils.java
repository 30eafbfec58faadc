/*
 * Static helpers for a pattern lock screen. They compare a drawn sequence of points with a stored
 * pattern, load character and speech-balloon images into views through Glide, and attach or remove
 * a full-screen lock overlay through WindowManager. They also record first-run data, count elapsed
 * days or minutes, and copy a chosen photo into app-private storage. The static fields mTarget and
 * mTarget2 let each image loader cancel its own previous request. The overlay fields (view,
 * mWindowManager, lock, keyguardManager, mContext) are shared by startLockScreen and
 * stopLockScreen. stopLockScreen only acts after a start has set view, and it then relies on the
 * mContext and mWindowManager values stored by that start.
 */
package com.prinetec.stickerlock.other;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.prinetec.stickerlock.R;
import com.prinetec.stickerlock.activity.AdmobActivity;
import com.prinetec.stickerlock.custom.LockCoordinate;
import com.prinetec.stickerlock.custom.LockScreenLayout;
import com.prinetec.stickerlock.data.CharacterBalloonData;
import com.prinetec.stickerlock.data.CharacterData;
import com.prinetec.stickerlock.data.ConstantDatas;
import com.prinetec.stickerlock.data.LockDataManager;
import com.prinetec.stickerlock.data.PhoneState;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    /**
     * Euclidean distance between the two points, from float differences. For (0,0) and (3,4) the
     * squares are 9 and 16, so the result is sqrt(25) = 5.0.
     */
    public static double coordinateDistance(LockCoordinate a, LockCoordinate b) {
        float x = a.getCoordX() - b.getCoordX();
        float y = a.getCoordY() - b.getCoordY();
        return Math.sqrt(x * x + y * y);
    }

    /**
     * Strict match: both lists must be non-empty and of equal length, and each point must lie
     * within radius / 1.5 of the pattern point at the same index.
     */
    public static boolean coordinateArrayEqual(Context context, ArrayList<LockCoordinate> arrayListTemp, ArrayList<LockCoordinate> arrayListPattern) {
        // This tolerance is tighter than the full radius used by isInCoordinateArray. A radius of
        // 60 gives 40 here.
        float radius = (float) (ConstantDatas.getRadius(context) / 1.5);
        int length = arrayListTemp.size();
        if (length == arrayListPattern.size() && arrayListTemp.size() != 0 && arrayListPattern.size() != 0) {
            // Points are compared index by index, so order matters. The same points drawn in
            // reverse fail unless each reversed point still falls inside the tolerance.
            for (int i = 0; i < length; i++)
                if (coordinateDistance(arrayListTemp.get(i), arrayListPattern.get(i)) > radius) {
                    return false;
                }

            return true;
        }
        return false;
    }

    /**
     * Returns true once every pattern point has matched, in order, on consecutive points of
     * arrayListTemp, each within the full radius. A miss restarts matching at the first pattern
     * point, from the point after the one where the failed match began. With a pattern of 3 and
     * temp of 5, temp[1..3] matching pattern[0..2] is enough. An empty pattern always gives false.
     */
    public static boolean isInCoordinateArray(Context context, ArrayList<LockCoordinate> arrayListTemp, ArrayList<LockCoordinate> arrayListPattern) {
        int lengthTemp = arrayListTemp.size();
        int lengthPattern = arrayListPattern.size();

        // A drawn sequence shorter than the pattern cannot contain every pattern point.
        if (arrayListTemp.size() < arrayListPattern.size())
            return false;

        // The full radius is used here, not the reduced value that coordinateArrayEqual uses.
        float radius = ConstantDatas.getRadius(context);
        for (int i = 0, j = 0; i < lengthTemp; i++)
            if (j < lengthPattern)
                if (coordinateDistance(arrayListTemp.get(i), arrayListPattern.get(j)) <= radius) {
                    // The method returns as soon as the last pattern point matches, so any further
                    // drawn points are ignored.
                    if (j == lengthPattern - 1)
                        return true;
                    j++;
                } else {
                    // Steps i back by the number of points already matched, and the loop's i++
                    // then resumes one past the start of the failed run. A run that starts at i=2
                    // matches i=2 and i=3 (j=2) and misses at i=4. i becomes 2, then 3 after i++,
                    // so matching restarts at i=3.
                    i -= j;
                    j = 0;
                }
        return false;
    }

    /**
     * Converts a value in "sp" or "dp" to pixels with the current display metrics. For example, 16
     * dp at density 2.0 gives 32 px. Any other unit string, "px" included, returns 0.
     */
    public static float convertPX(Context context, float value, String UNIT) {
        switch (UNIT) {
            case "sp":
                return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, context.getResources().getDisplayMetrics());
            case "dp":
                return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /**
     * Glide target of the last main-character load. It is cleared before each new load, so a late
     * result from an older request cannot replace the new image.
     */
    private static Target mTarget;
    /**
     * Same role as mTarget, but for the image loaded by settingFailCharacterToImageView.
     */
    private static Target mTarget2;

    /**
     * Loads the main character image. A user photo comes from its file path. Otherwise the file
     * names "char1" to "char7" map to fixed drawables, and an unknown name starts no load.
     */
    public static void settingCharacterToImageView(Context context, CharacterData data, ImageView configCharacterImageView, TextView configTextViewFailCount, int mPatternFailCount) {
        if(mTarget!=null){
            Glide.with(context).clear(mTarget);
            mTarget=null;
        }

        // Memory and disk caches are skipped for user photos, so a file rewritten at the same path
        // is read again instead of shown from cache.
        if(data.getType()==CharacterData.TYPE_MY_PHOTO){
            mTarget=Glide.with(context).load(data.getDefaultImagePath())
                    .apply(new RequestOptions().skipMemoryCacheOf(true))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(configCharacterImageView);
        }else{
            if(data.getFileName().equals("char1"))
            {
                // Built-in drawables use the RESOURCE disk strategy, which caches the decoded,
                // transformed result.
                mTarget=Glide.with(context).load(R.drawable.defaultfullphoto01).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(configCharacterImageView);
            }else if(data.getFileName().equals("char2"))
            {
                mTarget=Glide.with(context).load(R.drawable.defaultfullphoto02).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(configCharacterImageView);
            }
            else if(data.getFileName().equals("char3"))
            {
                mTarget=Glide.with(context).load(R.drawable.defaultfullphoto03).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(configCharacterImageView);
            }
            else if(data.getFileName().equals("char4"))
            {
                mTarget=Glide.with(context).load(R.drawable.defaultfullphoto04).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(configCharacterImageView);
            }
            else if(data.getFileName().equals("char5"))
            {
                // The mapping is not sequential: char5 uses drawable 07, char6 uses 08 and char7
                // uses 05.
                mTarget=Glide.with(context).load(R.drawable.defaultfullphoto07).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(configCharacterImageView);
            }
            else if(data.getFileName().equals("char6"))
            {
                mTarget=Glide.with(context).load(R.drawable.defaultfullphoto08).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(configCharacterImageView);
            }
            else if(data.getFileName().equals("char7"))
            {
                mTarget=Glide.with(context).load(R.drawable.defaultfullphoto05).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(configCharacterImageView);
            }
        }
    }

    /**
     * Loads the image for the failed-attempt state into the given view. The drawable mapping for
     * built-in characters matches settingCharacterToImageView.
     */
    public static void settingFailCharacterToImageView(Context context, CharacterData data, ImageView configCharacterImageView){

        if(mTarget2!=null){
            Glide.with(context).clear(mTarget2);
            mTarget2=null;
        }

        // A user photo with id 5 uses the myphoto01 drawable. Other user-photo ids load the
        // resource id returned by getFailImageId.
        if(data.getType()==CharacterData.TYPE_MY_PHOTO){
            if(data.getId()==5)
                mTarget2=Glide.with(context).load(R.drawable.myphoto01).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(configCharacterImageView);
            else
                mTarget2=Glide.with(context).load(data.getFailImageId()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(configCharacterImageView);
        }else{
            if(data.getFileName().equals("char1"))
            {
                mTarget2=Glide.with(context).load(R.drawable.defaultfullphoto01).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(configCharacterImageView);
            }else if(data.getFileName().equals("char2"))
            {
                mTarget2=Glide.with(context).load(R.drawable.defaultfullphoto02).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(configCharacterImageView);
            }
            else if(data.getFileName().equals("char3"))
            {
                mTarget2=Glide.with(context).load(R.drawable.defaultfullphoto03).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(configCharacterImageView);
            }
            else if(data.getFileName().equals("char4"))
            {
                mTarget2=Glide.with(context).load(R.drawable.defaultfullphoto04).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(configCharacterImageView);
            }
            else if(data.getFileName().equals("char5"))
            {
                mTarget2=Glide.with(context).load(R.drawable.defaultfullphoto07).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(configCharacterImageView);
            }
            else if(data.getFileName().equals("char6"))
            {
                mTarget2=Glide.with(context).load(R.drawable.defaultfullphoto08).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(configCharacterImageView);
            }
            else if(data.getFileName().equals("char7"))
            {
                mTarget2=Glide.with(context).load(R.drawable.defaultfullphoto05).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(configCharacterImageView);
            }

        }
    }



    /**
     * Sets up the speech balloon and its date texts. The views arrive in JSONObjects keyed by
     * name. Guidelines use "left", "right" and "top". Text views use "top", "bottom", "big" and
     * "normal".
     */
    public static void settingBalloon(Context context, CharacterData data, JSONObject configTextViews, ImageView balloonImageView, JSONObject guidelines) {
        CharacterBalloonData balloonData=data.getBalloon();

        // Without balloon data or guidelines the balloon is hidden and no text is touched.
        if(balloonData==null || guidelines == null){
            balloonImageView.setVisibility(View.GONE);
            return ;
        }

        try {
            //////////////////////////////텍스트 셋팅//////////////
            Guideline l1,l2,l3;
            // A missing key throws JSONException, which hides the balloon in the catch below. Any
            // text styled before the failure keeps its changes.
            l1=(Guideline)guidelines.get("left");
            l2=(Guideline)guidelines.get("right");
            l3=(Guideline)guidelines.get("top");
            // Text styling is skipped when the map is null or empty, but the balloon can still be
            // positioned.
            if (configTextViews != null && !(configTextViews.length()==0)) {
                String[] dateTime = DateManager.getInstance(context).get();
                String textColor = balloonData.getTextColor();
                TextView topText;
                TextView bottomText;
                TextView dPlusDateText;
                TextView dayText;

                topText=(TextView)configTextViews.get("top");
                bottomText=(TextView)configTextViews.get("bottom");
                dPlusDateText=(TextView)configTextViews.get("big");
                dayText=(TextView)configTextViews.get("normal");
                // Color.parseColor throws IllegalArgumentException for an unparsable string, and
                // the JSONException catch below does not handle it.
                topText.setTextColor(Color.parseColor(textColor));
                bottomText.setTextColor(Color.parseColor(textColor));
                dPlusDateText.setTextColor(Color.parseColor(textColor));
                dayText.setTextColor(Color.parseColor(textColor));

                // Only the top and bottom texts receive the two DateManager strings. The big and
                // normal texts only get the colour.
                topText.setText(dateTime[0]);
                bottomText.setText(dateTime[1]);
            }

            // Only type 3 and TYPE_MY_PHOTO get a visible, positioned balloon. For other types,
            // visibility is left as it was.
            if(data.getType()==3 || data.getType()==CharacterData.TYPE_MY_PHOTO)
            {
                balloonImageView.setVisibility(View.VISIBLE);

                //////////////////////////////말풍선 위치 세팅/////////////////////
                ConstraintLayout.LayoutParams params;
                params=(ConstraintLayout.LayoutParams)l1.getLayoutParams();
                // Balloon values are percentages, and guidePercent takes a 0 to 1 fraction. An x
                // of 20 gives 0.2.
                params.guidePercent= (float) (balloonData.getX() * 0.01);
                l1.setLayoutParams(params);

                params=(ConstraintLayout.LayoutParams)l3.getLayoutParams();
                params.guidePercent=(float)(balloonData.getY() *0.01);
                l3.setLayoutParams(params);

                params=(ConstraintLayout.LayoutParams)l2.getLayoutParams();
                // The right edge is x plus width. With x=20 and width=50 the guideline sits at
                // 0.7, so the balloon spans 20% to 70% of the width.
                params.guidePercent=(float)((balloonData.getX() + balloonData.getWidth()) * 0.01);
                l2.setLayoutParams(params);

                //////////////말풍선 이미지 셋팅/////////////////
                Glide.with(context).load(balloonData.getBalloonImageId())
                        .apply(new RequestOptions().fitCenter())
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(balloonImageView);
            }

        } catch (JSONException e) {
            balloonImageView.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * WindowManager that the overlay is added to and removed from. It is created on the first
     * start and reused afterwards.
     */
    public static WindowManager mWindowManager;
    /**
     * Created lazily on the first start and reused to make the keyguard lock.
     */
    public static KeyguardManager keyguardManager;
    /**
     * Keyguard lock that is disabled while the overlay is shown. It is created once and reused
     * across starts.
     */
    public static KeyguardManager.KeyguardLock lock;
    /**
     * The attached overlay. Non-null means a lock screen is currently on screen.
     */
    public static LockScreenLayout view;

    /**
     * Context stored by the latest onStartLockScreen. stopLockScreen uses it to launch
     * AdmobActivity and to reach LockDataManager.
     */
    private static Context mContext;
    /**
     * Does nothing if the lock is disabled or no pattern is stored. If no overlay exists, it
     * builds and attaches one. If one is already attached, it calls stopUpdateDate and
     * stopSleepTime on it instead of adding a second view.
     */
    private static void onStartLockScreen(Context context) {

        mContext = context;
        boolean isUsing = LockDataManager.getInstance(context).getLockEnable();
        String pattern = LockDataManager.getInstance(context).getPattern();

        if (!isUsing || pattern == null) {
            return;
        }

        if (view == null) {
            // Resets the background flag before a new overlay is built. stopLockScreen resets it
            // again on removal.
            LockDataManager.getInstance(mContext.getApplicationContext()).setIsSetBackground(false);

            // The hasBeenInitialized check keeps repeated starts from initializing Fresco more
            // than once.
            if (!Fresco.hasBeenInitialized()) {
                Fresco.initialize(context);
            }
            final int TYPE;

            // From Android O onward, app overlays must use TYPE_APPLICATION_OVERLAY, because
            // TYPE_PHONE is refused there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                TYPE = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                TYPE = WindowManager.LayoutParams.TYPE_PHONE;
            }

            LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // The layout is inflated without a parent, so mParams alone defines the window layout.
            view = (LockScreenLayout) inflate.inflate(R.layout.activity_lock, null);
            // When the lock screen finishes, the overlay is removed through stopLockScreen.
            view.setOnFinishListener(new LockScreenLayout.OnfinishListener() {
                @Override
                public void onFinish() {
                    stopLockScreen();
                }
            });

            // These flags let the overlay fill the whole screen, extend past its bounds, and
            // appear over and dismiss the system keyguard.
            int flags = WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    | WindowManager.LayoutParams.FLAG_FULLSCREEN
                    | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD;

            // This constructor sets both width and height to MATCH_PARENT. TRANSLUCENT keeps
            // transparent pixels see-through.
            final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams(
                    TYPE,
                    flags,
                    PixelFormat.TRANSLUCENT
            );

            mParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

            // Hides the status and navigation bars. With sticky immersive mode, the bars only
            // reappear briefly after a swipe. Each flag is added only on the API level that
            // introduced it.
            int uiOptions = view.getSystemUiVisibility();
            int newUiOptions = uiOptions;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                newUiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                newUiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                newUiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            }

            view.setSystemUiVisibility(newUiOptions);


            if (Utils.keyguardManager == null)
                Utils.keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

            if (Utils.lock == null)
                Utils.lock = keyguardManager.newKeyguardLock("KEYGUARD_SERVICE");

            // Turns off the system keyguard so it does not sit on top of or behind the custom
            // overlay.
            Utils.lock.disableKeyguard();

            if (Utils.mWindowManager == null)
                Utils.mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

            // Attaching the view makes it the live overlay, and stopLockScreen later removes this
            // same instance.
            mWindowManager.addView(view, mParams);
        } else {
            view.stopUpdateDate();
            view.stopSleepTime();
        }
    }

    /**
     * Public entry point. On Android M and later it needs overlay permission, which older versions
     * grant at install. A stored pass code is also required. onStartLockScreen then checks that
     * the lock is enabled and a pattern exists.
     */
    public static void startLockScreen(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)) {
            String passCode = LockDataManager.getInstance(context).getPassCode();
            if (passCode != null) {
                onStartLockScreen(context);
            }
        }
    }

    /**
     * Does nothing if no overlay is attached. Otherwise it restores layout UI flags, detaches the
     * view, optionally shows AdmobActivity and resets the background flag.
     */
    public static void stopLockScreen() {
        if (view != null) {

            int newUiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            view.setSystemUiVisibility(newUiOptions);

            mWindowManager.removeView(view);
            // Clearing the field lets the next startLockScreen build a fresh overlay instead of
            // refreshing a removed one.
            view = null;
            PhoneState phoneState = PhoneState.getInstance();
            // AdmobActivity is launched only when PhoneState reports idle. FLAG_ACTIVITY_NEW_TASK
            // is needed because mContext may not be an Activity.
            if (phoneState.isIdle()) {
                Intent intent = new Intent(mContext, AdmobActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
            LockDataManager.getInstance(mContext.getApplicationContext()).setIsSetBackground(false);
        }
    }

    /**
     * Returns the language code of the current configuration locale, such as "en" or "ko".
     */
    public static String getUserLanguage(Context context) {
        String lang = context.getResources().getConfiguration().locale.getLanguage();
        return lang;
    }


    /**
     * Write-once: the version code and setup time are stored only while the saved value is still
     * -1, so later calls keep the first install values.
     */
    public static void saveSetupDate(Context context) {
        int versionCode = getVersionCode(context);

        int versionCodeSaved = LockDataManager.getInstance(context).getSWVersion();
        if (versionCodeSaved == -1) {
            LockDataManager.getInstance(context).putSWVersion(versionCode);
        }

        long setUpTimeSaved = LockDataManager.getInstance(context).getSetUpDate();
        if (setUpTimeSaved == -1) {
            long setupTimeMillis = System.currentTimeMillis();
            LockDataManager.getInstance(context).putSetUpDate(setupTimeMillis);
        }
    }

    /**
     * Returns 1 if the package lookup fails.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 1;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    /**
     * Counts whole days by dividing epoch milliseconds by 86,400,000, so day boundaries fall at
     * UTC midnight, not local midnight. A setup at 23:00 UTC checked at 01:00 UTC the next day
     * gives 1.
     */
    public static int getCountSetupDay(long dDay) {
        try {
            long today = Calendar.getInstance().getTimeInMillis() / (24 * 3600 * 1000);
            long setupDay = dDay / (24 * 3600 * 1000);
            int diffDays = (int) (today - setupDay);
            return diffDays;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Despite the name, this returns elapsed minutes, both times truncated to whole minutes. Times
     * 90 seconds apart give 1 or 2, depending on where the minute boundaries fall.
     */
    public static int getCountSetupDayTime(long dDay) {
        try {
            long today = Calendar.getInstance().getTimeInMillis() / (1000 * 60);
            long setupDay = dDay / (1000 * 60);
            // difference in minutes
            long diffDays = today - setupDay;

            Log.e("날짜", today + " today");
            Log.e("날짜", setupDay + " dday");
            Log.e("날짜", diffDays + " count");

            return (int) diffDays;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Copies the file at tempUri's path byte for byte into the app-private "imageDir" as
     * myphotoN.jpg, where N is strpath (0 to 7), overwriting any earlier file. Nothing is
     * re-encoded. Any other strpath leaves targetFile null, and Uri.fromFile then throws.
     */
    public static Uri saveUritoJpeg(Context context, Uri tempUri, int strpath) {

        ContextWrapper cw = new ContextWrapper(context);
        // 데이터 등의 이미지 파일 저장
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);

        // Only the Uri's path is used, so tempUri must point to a local file path, not a content
        // Uri.
        File fileCacheItem = new File(tempUri.getPath());
        Uri resultUri = null;

        InputStream in = null;
        OutputStream out = null;
        File targetFile = null;
        switch (strpath) {
            case 0:
                targetFile = new File(directory, "myphoto0.jpg");
                break;
            case 1:
                targetFile = new File(directory, "myphoto1.jpg");
                break;
            case 2:
                targetFile = new File(directory, "myphoto2.jpg");
                break;
            case 3:
                targetFile = new File(directory, "myphoto3.jpg");
                break;
            case 4:
                targetFile = new File(directory, "myphoto4.jpg");
                break;
            case 5:
                targetFile = new File(directory, "myphoto5.jpg");
                break;
            case 6:
                targetFile = new File(directory, "myphoto6.jpg");
                break;
            case 7:
                targetFile = new File(directory, "myphoto7.jpg");
                break;

        }

        // The result Uri is built before copying and is returned even if the copy fails.
        resultUri = Uri.fromFile(targetFile);
        try {
            in = new FileInputStream(fileCacheItem);
            out = new FileOutputStream(targetFile);
            try {
                byte[] buf = new byte[1024];
                int len;
                // Copies in 1 KB chunks until read returns -1 at end of stream.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                in.close();
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return resultUri;
    }

    /**
     * Decodes the file at tempUri's path into an ARGB_8888 bitmap and re-encodes it as PNG into
     * myphotoN.png in "imageDir". The same 0 to 7 strpath mapping applies. If decodeFile cannot
     * read the file, bitmap is null and the size log throws.
     */
    public static Uri saveUritoPng(Context context, Uri tempUri, int strpath) {

        ContextWrapper cw = new ContextWrapper(context);
        // 데이터 등의 이미지 파일 저장
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);

        Log.d("zz", "PngPath: " + tempUri.getPath());

        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeFile(tempUri.getPath(), option);
        Log.d("zz", "bitmap: " + bitmap.getWidth() + "," + bitmap.getHeight());
        File fileCacheItem = new File(tempUri.getPath());
        Uri resultUri = null;

        OutputStream out = null;
        File targetFile = null;
        switch (strpath) {
            case 0:
                targetFile = new File(directory, "myphoto0.png");
                break;
            case 1:
                targetFile = new File(directory, "myphoto1.png");
                break;
            case 2:
                targetFile = new File(directory, "myphoto2.png");
                break;
            case 3:
                targetFile = new File(directory, "myphoto3.png");
                break;
            case 4:
                targetFile = new File(directory, "myphoto4.png");
                break;
            case 5:
                targetFile = new File(directory, "myphoto5.png");
                break;
            case 6:
                targetFile = new File(directory, "myphoto6.png");
                break;
            case 7:
                targetFile = new File(directory, "myphoto7.png");
                break;
        }
        resultUri = Uri.fromFile(targetFile);
        Log.d("zz", "PngPath: " + resultUri.getPath());
        try {
            out = new FileOutputStream(targetFile);

            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return resultUri;
    }


    /**
     * Width in pixels from the current display metrics, so it changes with orientation.
     */
    public static int getScreenWidth(Context mContext) {
        return mContext.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Height in pixels from the current display metrics, so it also follows orientation.
     */
    public static int getScreenHight(Context mContext) {
        return mContext.getResources().getDisplayMetrics().heightPixels;
    }
}
