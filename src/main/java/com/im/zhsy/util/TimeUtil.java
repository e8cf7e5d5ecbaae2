package com.im.zhsy.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats server times (Unix seconds; milliseconds are recognised too) for display and turns
 * picked dates ("yyyy-MM-dd") into Unix seconds.
 */
public class TimeUtil {

    private static long toMillis(long time) {
        return time > 100000000000L ? time : time * 1000;
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(toMillis(time)));
    }

    /** Relative time: 刚刚, N分钟前, N小时前, N天前, then the date. */
    public static String getTime(long time) {
        long diff = (System.currentTimeMillis() - toMillis(time)) / 1000;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            return diff / 60 + "分钟前";
        } else if (diff < 86400) {
            return diff / 3600 + "小时前";
        } else if (diff < 86400 * 7) {
            return diff / 86400 + "天前";
        }
        return format("yyyy-MM-dd", time);
    }

    public static String getDateTime(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    public static String getUnitDateTime(long time) {
        return format("yyyy年MM月dd日 HH:mm", time);
    }

    public static String TimeToData(long time) {
        return format("yyyy-MM-dd", time);
    }

    public static String getMonthAndDay(long time) {
        return format("MM月dd日", time);
    }

    public static String getMinute(long time) {
        return format("HH:mm", time);
    }

    /** Unix seconds of a "yyyy-MM-dd" date, or 0 when it does not parse. */
    public static long TimeToInt(String date) {
        return timeToStamp(date);
    }

    public static long timeToStamp(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime() / 1000;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
