package com.prinetec.stickerlock.data;

import android.content.Context;

import com.prinetec.stickerlock.R;
import com.prinetec.stickerlock.other.Utils;

import java.util.Arrays;
import java.util.List;

public class ConstantDatas {

    /**
     * Seconds of lockout per fail count (the index): 0 shows only the wrong-pattern message, n > 0
     * locks the pattern for n seconds, -1 locks it for good until the PIN reset.
     */
    public static final List<Integer> FAIL_SECOND = Arrays.asList(0, 0, 0, 30, 60, -1);

    /**
     * The character in use before the user picks one: the first sample of the gallery.
     */
    public static final CharacterData DEFAULT_CHARACTER = new CharacterData(R.drawable.defaultphoto01, 22,
            new CharacterFailData(R.drawable.defaultfullphoto01, 22, R.raw.xylophone, "char1f"), "char1", "Sample 1");

    /**
     * Packages of common alarm clock apps; the lock screen steps aside while one is on top.
     */
    public static final List<String> ALARM_CLOCK_LIST = Arrays.asList(
            "com.android.deskclock",
            "com.google.android.deskclock",
            "com.sec.android.app.clockpackage",
            "com.lge.clock",
            "com.htc.android.worldclock",
            "com.asus.deskclock",
            "com.oneplus.deskclock",
            "com.coloros.alarmclock",
            "com.android.alarmclock",
            "com.motorola.blur.alarmclock",
            "com.sonyericsson.organizer");

    /**
     * The touch radius of a pattern point, 30dp in pixels.
     */
    public static float getRadius(Context context) {
        return Utils.convertPX(context, 30, "dp");
    }
}
