/*
 * Date helpers that use Calendar in the device's default time zone. They give the start of a day,
 * format with fixed patterns in the China locale, and convert between a birth timestamp and an age
 * in whole years.
 */
package com.garvoza.zbx.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * 当天零点
     */
    public static long getDayBegin(long time) {
        // Hour, minute, second and millisecond are zeroed, so 15:42:07.123 on any day becomes
        // 00:00:00.000 of that same day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static String formatHHmm(long time) {
        return format("HH:mm", time);
    }

    public static String formatEHHmm(long time) {
        return format("E HH:mm", time);
    }

    public static String formatMMddHHmm(long time) {
        return format("MM-dd HH:mm", time);
    }

    public static String formatyyyyMMddHHmmss(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    private static String format(String pattern, long time) {
        // A new SimpleDateFormat is built on each call because instances hold mutable state.
        // Locale.CHINA makes the E pattern print Chinese weekday names.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * 生日转年龄（周岁）
     */
    public static byte birth2Age(long birth) {
        Calendar now = Calendar.getInstance();
        Calendar born = Calendar.getInstance();
        born.setTimeInMillis(birth);
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        // Month*100+day orders dates within a year. For a birth month index of 7 and day 15 (715)
        // against today's 2 and 10 (210), 210 < 715, so the birthday is still ahead and the year
        // difference drops by one.
        if (now.get(Calendar.MONTH) * 100 + now.get(Calendar.DAY_OF_MONTH)
                < born.get(Calendar.MONTH) * 100 + born.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        // The age is narrowed to byte, so any value outside -128..127 wraps around.
        return (byte) age;
    }

    /**
     * 年龄转生日（今天的age年前）
     */
    public static long age2Birth(byte age) {
        Calendar calendar = Calendar.getInstance();
        // Whole years are subtracted from the current moment, which keeps today's month, day and
        // time of day.
        calendar.add(Calendar.YEAR, -age);
        return calendar.getTimeInMillis();
    }
}
