/*
 * Turns epoch timestamps, or the current time, into fixed-pattern date strings. The Calendar-based
 * methods differ only in their input unit and pattern, and every method uses the device's default
 * time zone.
 */
package com.milalia.utils;

import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    // 秒级时间戳转 yyyy-MM-dd 的显示格式
    public static String getDate(long timestampSeconds) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        // Seconds are scaled to milliseconds, so 90 becomes 90000. Passing a millisecond value
        // here would give a date far in the future.
        cal.setTimeInMillis(timestampSeconds * 1000);
        return DateFormat.format("yyyy-MM-dd", cal).toString();
    }


    public static String getDateFromMillis(long timeMillis) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(timeMillis);
        return DateFormat.format("yyyy-MM-dd", cal).toString();
    }

    public static String getDateTimeFromMillis(long timeMillis) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(timeMillis);
        return DateFormat.format("yyyy-MM-dd HH:mm:ss", cal).toString();
    }

    public static String getNowTime() {
        // Unlike the Calendar methods, this one formats with the default locale rather than
        // English.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        return df.format(new Date(System.currentTimeMillis())); // 当前系统时间
    }
}
