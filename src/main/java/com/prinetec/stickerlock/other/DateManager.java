/*
 * Formats the current moment into a two-line clock string and returns it split into time and date
 * parts. The pattern is picked once, at construction, from the user's language: a Korean pattern
 * when the language matches Korea's, otherwise an English-style one. A single shared instance
 * comes from whichever getInstance overload is called first, so a later call with a different
 * Context or locale gets that same object back.
 */
package com.prinetec.stickerlock.other;

import android.content.Context;

import com.prinetec.stickerlock.data.LockDataManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;


public class DateManager {

    public static DateManager instance = null;

    private Context con;
    private SimpleDateFormat dateFormat;
    private Date date;
    private String locale;

    public DateManager(Context con){

        this.con = con;
        init();

        // The empty string marks that no explicit zone was given to this constructor.
        locale = "";
        dateFormat.setTimeZone(TimeZone.getDefault());
    }

    public DateManager(Context con, String locale) {

        this.con = con;
        init();

        this.locale = locale;
        // The locale argument is used as a time-zone ID. An ID that TimeZone does not recognize
        // resolves to GMT.
        TimeZone tz = TimeZone.getTimeZone(locale);
        dateFormat.setTimeZone(tz);
    }

    private void init(){

        if(Utils.getUserLanguage(con).equals((Locale.KOREA).getLanguage()))
            this.dateFormat = new SimpleDateFormat("hh:mm\nMM월 dd일 EE");
        else
            this.dateFormat = new SimpleDateFormat("hh:mm\nE, dd MMMM");
    }

    public static DateManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LockDataManager.class) {
                if (instance == null) {
                    instance = new DateManager(context);
                }
            }
        }
        return instance;
    }

    public static DateManager getInstance(Context context, String locale) {
        if (instance == null) {
            synchronized (LockDataManager.class) {
                if (instance == null) {
                    instance = new DateManager(context, locale);
                }
            }
        }
        return instance;
    }

    /**
     * Returns two elements, the hh:mm time at index 0 and the date at index 1, because both
     * patterns contain exactly one newline. The zone is reset to the device default just before
     * each format.
     */
    public String[] get(){

        date = new Date(System.currentTimeMillis());

        this.dateFormat.setTimeZone(TimeZone.getDefault());

        return dateFormat.format(date).split("\n");
    }
}
