package com.prinetec.stickerlock.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Singleton store for all app settings in one private preferences file. Every write goes through
 * one shared editor and is committed synchronously with commit(), so each put returns whether that
 * value reached disk and leaves nothing pending for the next write. The key strings are the
 * persisted names: renaming a constant or literal key loses values already saved under the old
 * name.
 */
public class LockDataManager {
    private SharedPreferences pref;
    private SharedPreferences.Editor edit;

    /* 인트로 완료 여부 */
    public static final String PREF_INTRO = "PREF_INTRO";

    /* 패턴 Text data */
    public static final String PREF_PATTERN = "PREF_PATTERN";

    /* 잠금 화면 on/off 여부 (패턴 설정한 후 on으로 set) */
    public static final String PREF_LOCK_ENABLE = "PREF_LOCK_ENABLE";

    /* 캐릭터 lock 데이터 */
    public static final String PREF_CHARACTER_DATA = "PREF_CHARACTER_DATA";

    /* PIN CODE */
    public static final String PREF_PINCODE = "PREF_PINCODE";

    /* PIN CODE 입력 실패 횟수 */
    public static final String PREF_FAIL_COUNT = "PREF_FAIL_COUNT";

    /* PIN CODE 입력 실패 시 실패한 시간 */
    public static final String PREF_FAIL_TIME = "PREF_FAIL_TIME";

    /* 구매여부 정보 */
    public static final String PREF_BUY_INFO = "PREF_BUY_INFO";

    /* 테스트 모드 */
    public static final String PREF_TEST_MODE = "PREF_TEST_MODE";

    /* PIN CODE 찾기 PASSCODE */
    public static final String PREF_PASSCODE = "PREF_PASSCODE";

    /* 광고 제거 여부 */
    public static final String PREF_REMOVE_ADS = "PREF_REMOVE_ADS";

    /* 잠금화면 실행 횟수 */
    public static final String PREF_LIMITED_COUNT = "PREF_LIMITED_COUNT";

    /* 최초 실행 버전 */
    public static final String PREF_FIRST_RUN = "PREF_FIRST_RUN";

    /* 최초 실행버전 업데이트 이후 실행횟수 */
    public static final String PREF_NO_AD_FIRST_COUNT = "PREF_NO_AD_FIRST_COUNT";

    /* 무료 사진1개 사용가능 여부 */
    public static final String PREF_MY_PHOTO0_FREE = "PREF_MY_PHOTO0_FREE";
    /* 나의 사진 0번 */
    public static final String PREF_MY_PHOTO0 = "PREF_MY_PHOTO0";
    /**
     * Photo slots 0 to 8 each use three keys: a free flag, a purchase flag and a data string. Both
     * flags default to false and the data string defaults to null.
     */
    public static final String PREF_MY_PHOTO_DATA0 = "PREF_MY_PHOTO_DATA0";

    /* 무료 사진1개 사용가능 여부 */
    public static final String PREF_MY_PHOTO1_FREE = "PREF_MY_PHOTO1_FREE";
    /* 나의 사진 1번 */
    public static final String PREF_MY_PHOTO1 = "PREF_MY_PHOTO1";
    public static final String PREF_MY_PHOTO_DATA1 = "PREF_MY_PHOTO_DATA1";

    /* 무료 사진1개 사용가능 여부 */
    public static final String PREF_MY_PHOTO2_FREE = "PREF_MY_PHOTO2_FREE";
    /* 나의 사진 2번 */
    public static final String PREF_MY_PHOTO2 = "PREF_MY_PHOTO2";
    public static final String PREF_MY_PHOTO_DATA2 = "PREF_MY_PHOTO_DATA2";

    /* 무료 사진1개 사용가능 여부 */
    public static final String PREF_MY_PHOTO3_FREE = "PREF_MY_PHOTO3_FREE";
    /* 나의 사진 3번 */
    public static final String PREF_MY_PHOTO3 = "PREF_MY_PHOTO3";
    public static final String PREF_MY_PHOTO_DATA3 = "PREF_MY_PHOTO_DATA3";

    /* 무료 사진1개 사용가능 여부 */
    public static final String PREF_MY_PHOTO4_FREE = "PREF_MY_PHOTO4_FREE";
    /* 나의 사진 4번 */
    public static final String PREF_MY_PHOTO4 = "PREF_MY_PHOTO4";
    public static final String PREF_MY_PHOTO_DATA4 = "PREF_MY_PHOTO_DATA4";

    /* 무료 사진1개 사용가능 여부 */
    public static final String PREF_MY_PHOTO5_FREE = "PREF_MY_PHOTO5_FREE";
    /* 나의 사진 5번 */
    public static final String PREF_MY_PHOTO5 = "PREF_MY_PHOTO5";
    public static final String PREF_MY_PHOTO_DATA5 = "PREF_MY_PHOTO_DATA5";

    /* 무료 사진1개 사용가능 여부 */
    public static final String PREF_MY_PHOTO6_FREE = "PREF_MY_PHOTO6_FREE";
    /* 나의 사진 6번 */
    public static final String PREF_MY_PHOTO6 = "PREF_MY_PHOTO6";
    public static final String PREF_MY_PHOTO_DATA6 = "PREF_MY_PHOTO_DATA6";

    /* 무료 사진1개 사용가능 여부 */
    public static final String PREF_MY_PHOTO7_FREE = "PREF_MY_PHOTO7_FREE";
    /* 나의 사진 7번 */
    public static final String PREF_MY_PHOTO7 = "PREF_MY_PHOTO7";
    public static final String PREF_MY_PHOTO_DATA7 = "PREF_MY_PHOTO_DATA7";

    /* 무료 사진1개 사용가능 여부 */
    public static final String PREF_MY_PHOTO8_FREE = "PREF_MY_PHOTO8_FREE";
    /* 나의 사진 8번 */
    public static final String PREF_MY_PHOTO8 = "PREF_MY_PHOTO8";
    public static final String PREF_MY_PHOTO_DATA8 = "PREF_MY_PHOTO_DATA8";

    /* 사진 아이템 구매 임시 쉐어드 저장 변수 */
    public static final String PREF_REMOVE_ADS_PHOTO_ITEM = "PREF_REMOVE_ADS_PHOTO_ITEM";

    /* 리워드 동영상 보기 카운팅 */
    public static final String PREF_REWARD_AMOUNT = "PREF_REWARD_AMOUNT";

    /* 광고 클릭 카운팅 */
    public static final String PREF_INTER_CLICK_AMOUNT = "PREF_INTER_CLICK_AMOUNT";
    /* 인터스티셜 노출 카운팅 */
    public static final String PREF_INTER_ADVIEW_AMOUNT = "PREF_INTER_ADVIEW_AMOUNT";

    /* MID INFO 정보 */
    public static final String PREF_MID_INFO = "PREF_MID_INFO";

    /* STIKER LOCK 설정한 날짜 저장 */
    public static final String PREF_SETUP_DATE = "PREF_SETUP_DATE";

    /* SW 버전 */
    public static final String PREF_SW_VER = "PREF_SW_VER";

    /* 잠금되는 최대 횟수 */
    public static final String PREF_MAXIMUM_LOCK_COUNT = "PREF_MAXIMUM_LOCK_COUNT";

    /* 잠금이 되기까지 제한된 횟수 */
    public static final String PREF_CURRENT_LOCK_COUNT = "PREF_CURRENT_LOCK_COUNT";

    /* 광고 차단 여부 */
    public static final String PREF_AD_BLOCKING = "PREF_AD_BLOCKING";

    private Context con;

    /**
     * Volatile, so a thread that skips the lock in getInstance still sees a fully constructed
     * instance.
     */
    private static volatile LockDataManager lockDataInstance;

    private LockDataManager(Context con) {
        this.con = con;

        if (pref == null) {
            // The file is named after the package; a different name or mode would open a separate,
            // empty store.
            pref = con.getSharedPreferences(con.getPackageName(), Context.MODE_PRIVATE);
        }

        if (edit == null) {
            // Obtained once and reused by every setter in this class, so all writes share this one
            // editor.
            edit = pref.edit();
        }
    }

    public static LockDataManager getInstance(Context context) {
        // Double-checked locking: the unlocked check keeps later calls cheap, and the second check
        // inside the lock makes sure concurrent first calls create only one instance.
        if (lockDataInstance == null) {
            synchronized (LockDataManager.class) {
                if (lockDataInstance == null) {
                    // Only the context from the first call is kept; later calls return this same
                    // instance and their context argument has no effect.
                    lockDataInstance = new LockDataManager(context);
                }
            }
        }
        return lockDataInstance;
    }


    /**
     * shared preference data 지우기
     *
     * @param key PREF_XXX
     * @return 성공 여부(boolean)
     */
    public boolean clearData(String key) {
        // After removal, each getter for that key returns its default again, for example null for
        // the pattern or -1 for the fail time.
        return edit.remove(key).commit();
    }


    /**
     * 인트로 완료 여부 데이터 유무
     *
     * @return true/false
     */
    public boolean getIntro() {
        // False until putIntro(true) has been committed.
        return pref.getBoolean(PREF_INTRO, false);
    }

    /**
     * 인트로 완료 여부 설정
     *
     * @param intro 인트로 완료 여부 true/false
     * @return 데이터 설정 완료 여부 true/false
     */
    public boolean putIntro(boolean intro) {
        return edit.putBoolean(PREF_INTRO, intro).commit();
    }

    /**
     * 패턴 불러오기
     *
     * @return 패턴
     */
    public String getPattern() {
        // Null means no pattern has been saved yet.
        return pref.getString(PREF_PATTERN, null);
    }

    /**
     * 패턴 저장 (잠금 화면 on)
     *
     * @param pattern 패턴
     * @return 설정 여부 true / false
     */
    public boolean putPattern(String pattern) {
        // Enabling the lock is committed first as its own write. The returned result reflects only
        // the pattern commit on the next line, not this one.
        putLockEnable(true);
        return edit.putString(PREF_PATTERN, pattern).commit();
    }


    /**
     * 잠금 화면 적용 여부
     * @return 잠금화면 적용 여부
     */
    public boolean getLockEnable() {
        // False until putPattern or putLockEnable(true) runs; putCharacterData sets it back to
        // false.
        return pref.getBoolean(PREF_LOCK_ENABLE, false);
    }

    /**
     * 잠금 화면 적용 여부 설정
     * @param enable 잠금화면 적용 여부
     * @return 설정 성공 여부
     */
    public boolean putLockEnable(boolean enable) {
        return edit.putBoolean(PREF_LOCK_ENABLE, enable).commit();
    }


    /**
     * 선택 캐릭터 저장 (패턴 삭제, 잠금 화면 off)
     *
     * @param characterData 선택 캐릭터
     * @return 설정 여부 true/false
     */
    public boolean putCharacterData(CharacterData characterData) {
        // Null is rejected before anything is cleared, so the current pattern and lock state stay
        // as they were.
        if (characterData == null) {
            return false;
        } else {
            String data = new Gson().toJson(characterData);
            // Choosing a character drops the saved pattern and turns the lock off, so the lock
            // screen stays off until a new pattern is saved through putPattern. These are separate
            // commits, and the value returned below reports only the character write.
            clearData(PREF_PATTERN);
            putLockEnable(false);
            return edit.putString(PREF_CHARACTER_DATA, data).commit();
        }
    }

    /**
     * 선택한 캐릭터 불러오기
     *
     * @return 캐릭터 데이터
     */
    public CharacterData getCharacterData() {
        Gson gson = new Gson();
        // When no character is stored, the default character is serialized and parsed back, so
        // callers get a new object rather than the constant itself and may modify it. If the
        // stored text is not valid JSON for CharacterData, Gson throws a JsonSyntaxException here.
        return gson.fromJson(pref.getString(PREF_CHARACTER_DATA, gson.toJson(ConstantDatas.DEFAULT_CHARACTER)), CharacterData.class);
    }

    /**
     * 설정한 PIN CODE 불러오기
     * @return PIN CODE
     */
    public String getPinCode() {
        // Null until a PIN code has been stored.
        return pref.getString(PREF_PINCODE, null);
    }

    /**
     * 설정한 PIN CODE 설정하기
     *
     * @param pinCode PIN CODE
     * @return 성공 & 실패 여부
     */
    public boolean putPinCode(String pinCode) {
        return edit.putString(PREF_PINCODE, pinCode).commit();
    }

    /**
     * 실패 횟수
     *
     * @return 실패 횟수
     */
    public int getFailCount() {
        // 0 when no failure has been recorded or the key was cleared.
        return pref.getInt(PREF_FAIL_COUNT, 0);
    }

    /**
     * 실패 횟수 기록하기
     *
     * @param failCount 실패 횟수
     * @return 성공 & 실패 여부
     */
    public boolean putFailCount(int failCount) {
        return edit.putInt(PREF_FAIL_COUNT, failCount).commit();
    }

    /**
     * 실패 시간
     *
     * @return 실패 시간
     */
    public long getFailTime() {
        // -1 means no failure time has been stored.
        return pref.getLong(PREF_FAIL_TIME, -1);
    }

    /**
     * 실패 시간 저장하기
     *
     * @param failTime 실패 시간
     * @return 성공 & 실패 여부
     */
    public boolean putFailTime(long failTime) {
        return edit.putLong(PREF_FAIL_TIME, failTime).commit();
    }

    /**
     * 무료 사진1개 사용가능 여부
     *
     * @return 사용가능 여부
     */
    public boolean getUseFreeMyPhoto0() {
        return pref.getBoolean(PREF_MY_PHOTO0_FREE, false);
    }

    /**
     * 무료 사진1개 사용가능 여부 설정
     *
     * @param useFreeMyPhoto 무료 사진1개 사용가능 여부 true/false
     * @return 데이터 설정 완료 여부 true/false
     */
    public boolean putUseFreeMyPhoto0(boolean useFreeMyPhoto) {
        return edit.putBoolean(PREF_MY_PHOTO0_FREE, useFreeMyPhoto).commit();
    }

    /**
     * 나의 사진 사용가능 여부
     *
     * @return 나의 사진 사용가능 여부
     */
    public boolean getMyPhoto0() {
        return pref.getBoolean(PREF_MY_PHOTO0, false);
    }

    /**
     * 구매한 나의 사진 저장
     *
     * @param useMyPhoto 구매한 나의 사진 저장
     * @return 설정성공 여부
     */
    public boolean putMyPhoto0(boolean useMyPhoto) {
        return edit.putBoolean(PREF_MY_PHOTO0, useMyPhoto).commit();
    }

    /**
     * 나의 사진 불러오기
     *
     * @return 나의 사진
     */
    public String getMyPhotoData0() {
        // Null when nothing has been saved for slot 0; the other slots behave the same.
        return pref.getString(PREF_MY_PHOTO_DATA0, null);
    }

    /**
     * 나의 사진 설정하기
     *
     * @param myPhotoData 나의 사진
     * @return 성공여부
     */
    public boolean putMyPhotoData0(String myPhotoData) {
        return edit.putString(PREF_MY_PHOTO_DATA0, myPhotoData).commit();
    }

    /**
     * 무료 사진1개 사용가능 여부
     *
     * @return 사용가능 여부
     */
    public boolean getUseFreeMyPhoto1() {
        return pref.getBoolean(PREF_MY_PHOTO1_FREE, false);
    }

    /**
     * 무료 사진1개 사용가능 여부 설정
     *
     * @param useFreeMyPhoto 무료 사진1개 사용가능 여부 true/false
     * @return 데이터 설정 완료 여부 true/false
     */
    public boolean putUseFreeMyPhoto1(boolean useFreeMyPhoto) {
        return edit.putBoolean(PREF_MY_PHOTO1_FREE, useFreeMyPhoto).commit();
    }

    /**
     * 나의 사진 사용가능 여부
     *
     * @return 나의 사진 사용가능 여부
     */
    public boolean getMyPhoto1() {
        return pref.getBoolean(PREF_MY_PHOTO1, false);
    }

    /**
     * 구매한 나의 사진 저장
     *
     * @param useMyPhoto 구매한 나의 사진 저장
     * @return 설정성공 여부
     */
    public boolean putMyPhoto1(boolean useMyPhoto) {
        return edit.putBoolean(PREF_MY_PHOTO1, useMyPhoto).commit();
    }

    /**
     * 나의 사진 불러오기
     *
     * @return 나의 사진
     */
    public String getMyPhotoData1() {
        return pref.getString(PREF_MY_PHOTO_DATA1, null);
    }

    /**
     * 나의 사진 설정하기
     *
     * @param myPhotoData 나의 사진
     * @return 성공여부
     */
    public boolean putMyPhotoData1(String myPhotoData) {
        return edit.putString(PREF_MY_PHOTO_DATA1, myPhotoData).commit();
    }

    /**
     * 무료 사진1개 사용가능 여부
     *
     * @return 사용가능 여부
     */
    public boolean getUseFreeMyPhoto2() {
        return pref.getBoolean(PREF_MY_PHOTO2_FREE, false);
    }

    /**
     * 무료 사진1개 사용가능 여부 설정
     *
     * @param useFreeMyPhoto 무료 사진1개 사용가능 여부 true/false
     * @return 데이터 설정 완료 여부 true/false
     */
    public boolean putUseFreeMyPhoto2(boolean useFreeMyPhoto) {
        return edit.putBoolean(PREF_MY_PHOTO2_FREE, useFreeMyPhoto).commit();
    }

    /**
     * 나의 사진 사용가능 여부
     *
     * @return 나의 사진 사용가능 여부
     */
    public boolean getMyPhoto2() {
        return pref.getBoolean(PREF_MY_PHOTO2, false);
    }

    /**
     * 구매한 나의 사진 저장
     *
     * @param useMyPhoto 구매한 나의 사진 저장
     * @return 설정성공 여부
     */
    public boolean putMyPhoto2(boolean useMyPhoto) {
        return edit.putBoolean(PREF_MY_PHOTO2, useMyPhoto).commit();
    }

    /**
     * 나의 사진 불러오기
     *
     * @return 나의 사진
     */
    public String getMyPhotoData2() {
        return pref.getString(PREF_MY_PHOTO_DATA2, null);
    }

    /**
     * 나의 사진 설정하기
     *
     * @param myPhotoData 나의 사진
     * @return 성공여부
     */
    public boolean putMyPhotoData2(String myPhotoData) {
        return edit.putString(PREF_MY_PHOTO_DATA2, myPhotoData).commit();
    }

    /**
     * 무료 사진1개 사용가능 여부
     *
     * @return 사용가능 여부
     */
    public boolean getUseFreeMyPhoto3() {
        return pref.getBoolean(PREF_MY_PHOTO3_FREE, false);
    }

    /**
     * 무료 사진1개 사용가능 여부 설정
     *
     * @param useFreeMyPhoto 무료 사진1개 사용가능 여부 true/false
     * @return 데이터 설정 완료 여부 true/false
     */
    public boolean putUseFreeMyPhoto3(boolean useFreeMyPhoto) {
        return edit.putBoolean(PREF_MY_PHOTO3_FREE, useFreeMyPhoto).commit();
    }

    /**
     * 나의 사진 사용가능 여부
     *
     * @return 나의 사진 사용가능 여부
     */
    public boolean getMyPhoto3() {
        return pref.getBoolean(PREF_MY_PHOTO3, false);
    }

    /**
     * 구매한 나의 사진 저장
     *
     * @param useMyPhoto 구매한 나의 사진 저장
     * @return 설정성공 여부
     */
    public boolean putMyPhoto3(boolean useMyPhoto) {
        return edit.putBoolean(PREF_MY_PHOTO3, useMyPhoto).commit();
    }

    /**
     * 나의 사진 불러오기
     *
     * @return 나의 사진
     */
    public String getMyPhotoData3() {
        return pref.getString(PREF_MY_PHOTO_DATA3, null);
    }

    /**
     * 나의 사진 설정하기
     *
     * @param myPhotoData 나의 사진
     * @return 성공여부
     */
    public boolean putMyPhotoData3(String myPhotoData) {
        return edit.putString(PREF_MY_PHOTO_DATA3, myPhotoData).commit();
    }

    /**
     * 무료 사진1개 사용가능 여부
     *
     * @return 사용가능 여부
     */
    public boolean getUseFreeMyPhoto4() {
        return pref.getBoolean(PREF_MY_PHOTO4_FREE, false);
    }

    /**
     * 무료 사진1개 사용가능 여부 설정
     *
     * @param useFreeMyPhoto 무료 사진1개 사용가능 여부 true/false
     * @return 데이터 설정 완료 여부 true/false
     */
    public boolean putUseFreeMyPhoto4(boolean useFreeMyPhoto) {
        return edit.putBoolean(PREF_MY_PHOTO4_FREE, useFreeMyPhoto).commit();
    }

    /**
     * 나의 사진 사용가능 여부
     *
     * @return 나의 사진 사용가능 여부
     */
    public boolean getMyPhoto4() {
        return pref.getBoolean(PREF_MY_PHOTO4, false);
    }

    /**
     * 구매한 나의 사진 저장
     *
     * @param useMyPhoto 구매한 나의 사진 저장
     * @return 설정성공 여부
     */
    public boolean putMyPhoto4(boolean useMyPhoto) {
        return edit.putBoolean(PREF_MY_PHOTO4, useMyPhoto).commit();
    }

    /**
     * 나의 사진 불러오기
     *
     * @return 나의 사진
     */
    public String getMyPhotoData4() {
        return pref.getString(PREF_MY_PHOTO_DATA4, null);
    }

    /**
     * 나의 사진 설정하기
     *
     * @param myPhotoData 나의 사진
     * @return 성공여부
     */
    public boolean putMyPhotoData4(String myPhotoData) {
        return edit.putString(PREF_MY_PHOTO_DATA4, myPhotoData).commit();
    }

    /**
     * 무료 사진1개 사용가능 여부
     *
     * @return 사용가능 여부
     */
    public boolean getUseFreeMyPhoto5() {
        return pref.getBoolean(PREF_MY_PHOTO5_FREE, false);
    }

    /**
     * 무료 사진1개 사용가능 여부 설정
     *
     * @param useFreeMyPhoto 무료 사진1개 사용가능 여부 true/false
     * @return 데이터 설정 완료 여부 true/false
     */
    public boolean putUseFreeMyPhoto5(boolean useFreeMyPhoto) {
        return edit.putBoolean(PREF_MY_PHOTO5_FREE, useFreeMyPhoto).commit();
    }

    /**
     * 나의 사진 사용가능 여부
     *
     * @return 나의 사진 사용가능 여부
     */
    public boolean getMyPhoto5() {
        return pref.getBoolean(PREF_MY_PHOTO5, false);
    }

    /**
     * 구매한 나의 사진 저장
     *
     * @param useMyPhoto 구매한 나의 사진 저장
     * @return 설정성공 여부
     */
    public boolean putMyPhoto5(boolean useMyPhoto) {
        return edit.putBoolean(PREF_MY_PHOTO5, useMyPhoto).commit();
    }

    /**
     * 나의 사진 불러오기
     *
     * @return 나의 사진
     */
    public String getMyPhotoData5() {
        return pref.getString(PREF_MY_PHOTO_DATA5, null);
    }

    /**
     * 나의 사진 설정하기
     *
     * @param myPhotoData 나의 사진
     * @return 성공여부
     */
    public boolean putMyPhotoData5(String myPhotoData) {
        return edit.putString(PREF_MY_PHOTO_DATA5, myPhotoData).commit();
    }

    /**
     * 무료 사진1개 사용가능 여부
     *
     * @return 사용가능 여부
     */
    public boolean getUseFreeMyPhoto6() {
        return pref.getBoolean(PREF_MY_PHOTO6_FREE, false);
    }

    /**
     * 무료 사진1개 사용가능 여부 설정
     *
     * @param useFreeMyPhoto 무료 사진1개 사용가능 여부 true/false
     * @return 데이터 설정 완료 여부 true/false
     */
    public boolean putUseFreeMyPhoto6(boolean useFreeMyPhoto) {
        return edit.putBoolean(PREF_MY_PHOTO6_FREE, useFreeMyPhoto).commit();
    }

    /**
     * 나의 사진 사용가능 여부
     *
     * @return 나의 사진 사용가능 여부
     */
    public boolean getMyPhoto6() {
        return pref.getBoolean(PREF_MY_PHOTO6, false);
    }

    /**
     * 구매한 나의 사진 저장
     *
     * @param useMyPhoto 구매한 나의 사진 저장
     * @return 설정성공 여부
     */
    public boolean putMyPhoto6(boolean useMyPhoto) {
        return edit.putBoolean(PREF_MY_PHOTO6, useMyPhoto).commit();
    }

    /**
     * 나의 사진 불러오기
     *
     * @return 나의 사진
     */
    public String getMyPhotoData6() {
        return pref.getString(PREF_MY_PHOTO_DATA6, null);
    }

    /**
     * 나의 사진 설정하기
     *
     * @param myPhotoData 나의 사진
     * @return 성공여부
     */
    public boolean putMyPhotoData6(String myPhotoData) {
        return edit.putString(PREF_MY_PHOTO_DATA6, myPhotoData).commit();
    }

    /**
     * 무료 사진1개 사용가능 여부
     *
     * @return 사용가능 여부
     */
    public boolean getUseFreeMyPhoto7() {
        return pref.getBoolean(PREF_MY_PHOTO7_FREE, false);
    }

    /**
     * 무료 사진1개 사용가능 여부 설정
     *
     * @param useFreeMyPhoto 무료 사진1개 사용가능 여부 true/false
     * @return 데이터 설정 완료 여부 true/false
     */
    public boolean putUseFreeMyPhoto7(boolean useFreeMyPhoto) {
        return edit.putBoolean(PREF_MY_PHOTO7_FREE, useFreeMyPhoto).commit();
    }

    /**
     * 나의 사진 사용가능 여부
     *
     * @return 나의 사진 사용가능 여부
     */
    public boolean getMyPhoto7() {
        return pref.getBoolean(PREF_MY_PHOTO7, false);
    }

    /**
     * 구매한 나의 사진 저장
     *
     * @param useMyPhoto 구매한 나의 사진 저장
     * @return 설정성공 여부
     */
    public boolean putMyPhoto7(boolean useMyPhoto) {
        return edit.putBoolean(PREF_MY_PHOTO7, useMyPhoto).commit();
    }

    /**
     * 나의 사진 불러오기
     *
     * @return 나의 사진
     */
    public String getMyPhotoData7() {
        return pref.getString(PREF_MY_PHOTO_DATA7, null);
    }

    /**
     * 나의 사진 설정하기
     *
     * @param myPhotoData 나의 사진
     * @return 성공여부
     */
    public boolean putMyPhotoData7(String myPhotoData) {
        return edit.putString(PREF_MY_PHOTO_DATA7, myPhotoData).commit();
    }

    /**
     * 무료 사진1개 사용가능 여부
     *
     * @return 사용가능 여부
     */
    public boolean getUseFreeMyPhoto8() {
        return pref.getBoolean(PREF_MY_PHOTO8_FREE, false);
    }

    /**
     * 무료 사진1개 사용가능 여부 설정
     *
     * @param useFreeMyPhoto 무료 사진1개 사용가능 여부 true/false
     * @return 데이터 설정 완료 여부 true/false
     */
    public boolean putUseFreeMyPhoto8(boolean useFreeMyPhoto) {
        return edit.putBoolean(PREF_MY_PHOTO8_FREE, useFreeMyPhoto).commit();
    }

    /**
     * 나의 사진 사용가능 여부
     *
     * @return 나의 사진 사용가능 여부
     */
    public boolean getMyPhoto8() {
        return pref.getBoolean(PREF_MY_PHOTO8, false);
    }

    /**
     * 구매한 나의 사진 저장
     *
     * @param useMyPhoto 구매한 나의 사진 저장
     * @return 설정성공 여부
     */
    public boolean putMyPhoto8(boolean useMyPhoto) {
        return edit.putBoolean(PREF_MY_PHOTO8, useMyPhoto).commit();
    }

    /**
     * 나의 사진 불러오기
     *
     * @return 나의 사진
     */
    public String getMyPhotoData8() {
        return pref.getString(PREF_MY_PHOTO_DATA8, null);
    }

    /**
     * 나의 사진 설정하기
     *
     * @param myPhotoData 나의 사진
     * @return 성공여부
     */
    public boolean putMyPhotoData8(String myPhotoData) {
        return edit.putString(PREF_MY_PHOTO_DATA8, myPhotoData).commit();
    }

    /**
     * SETUP DATE
     *
     * @return SETUP DATE
     */
    public long getSetUpDate() {
        // -1 means no setup date has been stored.
        return pref.getLong(PREF_SETUP_DATE, -1);
    }

    /**
     * SETUP DATE
     *
     * @param setUpDate SETUP DATE
     * @return 성공 & 실패 여부
     */
    public boolean putSetUpDate(long setUpDate) {
        return edit.putLong(PREF_SETUP_DATE, setUpDate).commit();
    }

    /**
     * SW 버전
     *
     * @return SW 버전
     */
    public int getSWVersion() {
        // -1 means no version has been stored yet.
        return pref.getInt(PREF_SW_VER, -1);
    }

    /**
     * SW 버전
     *
     * @param swVer SW 버전
     * @return 성공 & 실패 여부
     */
    public boolean putSWVersion(int swVer) {
        return edit.putInt(PREF_SW_VER, swVer).commit();
    }

    /**
     * 구매 여부
     *
     * @return 구매 여부
     */
    public boolean getBuyInfo() {
        return pref.getBoolean(PREF_BUY_INFO, false);
    }

    /**
     * 구매 여부 설정
     *
     * @param buyInfo 구매 여부
     * @return 성공 & 실패 여부
     */
    public boolean putBuyInfo(boolean buyInfo) {
        return edit.putBoolean(PREF_BUY_INFO, buyInfo).commit();
    }

    /**
     * 테스트 모드
     *
     * @return 테스트 모드 여부
     */
    public boolean getTestMode() {
        return pref.getBoolean(PREF_TEST_MODE, false);
    }

    /**
     * 테스트 모드 설정
     *
     * @param testMode 테스트 모드 여부
     * @return 성공 & 실패 여부
     */
    public boolean putTestMode(boolean testMode) {
        return edit.putBoolean(PREF_TEST_MODE, testMode).commit();
    }

    /**
     * PIN CODE 찾기 PASSCODE
     *
     * @return PASSCODE
     */
    public String getPassCode() {
        // Null until a passcode has been stored.
        return pref.getString(PREF_PASSCODE, null);
    }

    /**
     * PIN CODE 찾기 PASSCODE
     *
     * @param passcode PASSCODE
     * @return 성공 & 실패 여부
     */
    public boolean putPassCode(String passcode) {
        return edit.putString(PREF_PASSCODE, passcode).commit();
    }

    /**
     * 무료버전/프로버전 여부
     *
     * @return 무료버전/프로버전 여부
     */
    public boolean getRemoveAds() {
        // False when the key has never been written.
        return pref.getBoolean(PREF_REMOVE_ADS, false);
    }

    /**
     * 설정 여부
     *
     * @param removeAds 무료버전/프로버전 여부
     * @return 성공 & 실패 여부
     */
    public boolean putRemoveAds(boolean removeAds) {
        return edit.putBoolean(PREF_REMOVE_ADS, removeAds).commit();
    }

    /**
     * 임시 구매용 (사진 하나만 구입시)
     *
     * @return 사진 아이템 구매 여부
     */
    public boolean getRemoveAdsPhotoItem() {
        return pref.getBoolean(PREF_REMOVE_ADS_PHOTO_ITEM, false);
    }

    /**
     * 임시 구매용 (사진 하나만 구입시)
     *
     * @param removeAdsPhotoItem 사진 아이템 구매 여부
     * @return 성공 & 실패 여부
     */
    public boolean putRemoveAdsPhotoItem(boolean removeAdsPhotoItem) {
        return edit.putBoolean(PREF_REMOVE_ADS_PHOTO_ITEM, removeAdsPhotoItem).commit();
    }

    /**
     * 잠금 화면 실행 횟수
     */
    public int getLimitedCount() {
        // 0 until a count has been stored.
        return pref.getInt(PREF_LIMITED_COUNT, 0);
    }

    /**
     * 잠금 화면 실행 횟수
     */
    public boolean putLimitedCount(int limitedCount) {
        return edit.putInt(PREF_LIMITED_COUNT, limitedCount).commit();
    }

    /**
     * 최초 실행 버전
     */
    public boolean getFirstRun() {
        return pref.getBoolean(PREF_FIRST_RUN, false);
    }

    /**
     * 최초 실행 버전
     */
    public boolean putFirstRun(boolean firstRun) {
        return edit.putBoolean(PREF_FIRST_RUN, firstRun).commit();
    }

    /**
     * 최초실행버전 업데이트 후 이후 실행횟수
     */
    public int getNoADFirstCount() {
        // 0 until a count has been stored.
        return pref.getInt(PREF_NO_AD_FIRST_COUNT, 0);
    }

    /**
     * 최초실행버전 업데이트 후 이후 실행횟수
     */
    public boolean putNoADFirstCount(int noADFirstCount) {
        return edit.putInt(PREF_NO_AD_FIRST_COUNT, noADFirstCount).commit();
    }

    /**
     * 리워드 비디오보기 카운트 횟수
     */
    public boolean putRewardAmount(int rewardAmount) {
        // Stores the total as given and never adds to it; a caller must read the current value and
        // write back the new total.
        return edit.putInt(PREF_REWARD_AMOUNT, rewardAmount).commit();
    }

    /**
     * 리워드 비디오보기 카운트 횟수
     */
    public int getRewardAmount() {
        // 0 until an amount has been stored.
        return pref.getInt(PREF_REWARD_AMOUNT, 0);
    }

    /**
     * 광고 클릭 횟수
     */
    public int getInterClickAmount() {
        return pref.getInt(PREF_INTER_CLICK_AMOUNT, 0);
    }

    /**
     * 광고 클릭 횟수
     *
     * @param interClickAmount 광고 클릭 횟수
     */
    public boolean putInterClickAmount(int interClickAmount) {
        // Stores the total as given; nothing in this class increments it.
        return edit.putInt(PREF_INTER_CLICK_AMOUNT, interClickAmount).commit();
    }

    /**
     * 광고 노출 횟수
     */
    public int getInterADViewAmount() {
        return pref.getInt(PREF_INTER_ADVIEW_AMOUNT, 0);
    }

    /**
     * 광고 노출 횟수
     *
     * @param interADViewAmount 광고 노출 횟수
     */
    public boolean putInterADViewAmount(int interADViewAmount) {
        // Stores the total as given; nothing in this class increments it.
        return edit.putInt(PREF_INTER_ADVIEW_AMOUNT, interADViewAmount).commit();
    }

    /**
     * MID INFO 정보
     */
    public boolean getMidInfo() {
        return pref.getBoolean(PREF_MID_INFO, false);
    }

    /**
     * MID INFO 정보
     */
    public boolean putMidInfo(boolean midInfo) {
        return edit.putBoolean(PREF_MID_INFO, midInfo).commit();
    }

    /**
     * 잠금되는 횟수
     */
    public int getMaximumLockCount() {
        // Returns 1 until a value is stored under this key. It also serves as the default for the
        // current lock count.
        return pref.getInt(PREF_MAXIMUM_LOCK_COUNT, 1);
    }

    /**
     * 잠금되기까지 제한된 횟수
     *
     * @param currentLockCount 잠금되기까지 제한된 횟수
     */
    public boolean putCurrentLockCount(int currentLockCount) {
        return edit.putInt(PREF_CURRENT_LOCK_COUNT, currentLockCount).commit();
    }

    /**
     * 잠금되기까지 제한된 횟수
     *
     * @return 잠금되기까지 제한된 횟수
     */
    public int getCurrentLockCount() {
        // With nothing stored this falls back to the maximum, which itself defaults to 1. Example:
        // on a fresh install it returns 1; after putCurrentLockCount(0) it returns 0 whatever the
        // maximum is.
        return pref.getInt(PREF_CURRENT_LOCK_COUNT, getMaximumLockCount());
    }

    /**
     * 광고차단 켜기/끄기
     *
     * @param adBlocking 광고차단 켜기/끄기
     * @return 저장 성공 여부
     */
    public boolean putAdBlocking(boolean adBlocking) {
        return edit.putBoolean(PREF_AD_BLOCKING, adBlocking).commit();
    }

    /**
     * 광고차단 켜기/끄기
     *
     * @return 광고차단 켜기/끄기
     */
    public boolean getAdBlocking() {
        return pref.getBoolean(PREF_AD_BLOCKING, false);
    }

    /**
     * 광고차단 배경화면 저장
     *
     * @param isSetBackground 광고차단 배경화면 저장
     * @return 저장 성공 여부
     */
    public boolean setIsSetBackground(boolean isSetBackground) {
        // This and the keys below are string literals with no PREF_ constant, so the getter and
        // setter must keep exactly the same spelling.
        return edit.putBoolean("is_set_background", isSetBackground).commit();
    }

    /**
     * 광고차단 배경화면 저장
     *
     * @return 광고차단 배경화면 저장
     */
    public boolean getIsSetBackground() {
        return pref.getBoolean("is_set_background", false);
    }


    /**
     * 광고화면 광고하기 클릭한 날짜를 저장한다.
     *
     * @param adsOpenDate 광고화면 광고하기 클릭한 날짜
     * @return 저장 성공 여부
     */
    public boolean setAdsOpenDate(String adsOpenDate) {
        return edit.putString("AdsOpenDate", adsOpenDate).commit();
    }

    /**
     * 광고화면 광고하기 클릭한 날짜를 가져온다.
     *
     * @return 광고화면 광고하기 클릭한 날짜
     */
    public String getAdsOpenDate() {
        // The date is kept as a string; "0" comes back when none was saved.
        return pref.getString("AdsOpenDate", "0");
    }

    /**
     * 광고차단 시간 설정하기
     *
     * @param adBlockingTime 광고차단 시간
     * @return 광고차단 시간 반영 결과
     */
    public boolean setAdBlockingTime(int adBlockingTime) {
        return edit.putInt("FreeAdBlockingTime", adBlockingTime).commit();
    }

    /**
     * 광고차단 시간 가져오기
     *
     * @return 광고차단 시간
     */
    public int getAdBlockingTime() {
        // Returns 10 until a time has been stored.
        return pref.getInt("FreeAdBlockingTime", 10);
    }

    /**
     * 광고차단 횟수 설정하기
     *
     * @param adBlockingCount 광고차단 횟수
     * @return 광고차단 횟수 반영
     */
    public boolean setAdBlockingCount(int adBlockingCount) {
        return edit.putInt("ad_blocking_count", adBlockingCount).commit();
    }

    /**
     * 광고차단 횟수 가져오기
     *
     * @return 광고차단 횟수
     */
    public int getAdBlockingCount() {
        // Returns 10 until a count has been stored.
        return pref.getInt("ad_blocking_count", 10);
    }

    /**
     * 광고차단 시 현재 실행한 횟수
     *
     * @param currentAdBlockingCount 광고차단 시 현재 실행한 횟수
     * @return 저장 성공 여부
     */
    public boolean setCurrentAdBlockingCount(int currentAdBlockingCount) {
        return edit.putInt("current_ad_blocking_count", currentAdBlockingCount).commit();
    }

    /**
     * 광고차단 시 현재 실행한 횟수
     *
     * @return 광고차단 시 현재 실행한 횟수
     */
    public int getCurrentAdBlockingCount() {
        // Returns -99 when no count was ever stored, which lets callers tell the unset state apart
        // from a saved count such as 0.
        return pref.getInt("current_ad_blocking_count", -99);
    }

    /**
     * 광고 제한 횟수 처리하기
     *
     * @param isAdCount 광고 동작 여부
     * @return 저장 성공 여부
     */
    public boolean setIsAdCount(boolean isAdCount) {
        return edit.putBoolean("is_ad_count", isAdCount).commit();
    }

    /**
     * 광고 제한 횟수 처리하기
     *
     * @return 광고 동작 여부
     */
    public boolean getIsAdCount() {
        // Unlike the other flags in this class, this one defaults to true when it was never
        // stored.
        return pref.getBoolean("is_ad_count", true);
    }

}
