package com.im.zhsy.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * String checks and the formatting of counts, ages, durations and distances for display.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.toString().trim().length() == 0 || "null".equals(s.toString());
    }

    /** A password needs at least 8 characters. */
    public static boolean isPass(String pass) {
        return pass != null && pass.length() >= 8;
    }

    /** Counts from 10000 on are shown in 万 with one decimal, e.g. 12345 → "1.2万". */
    public static String getReadCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(Locale.CHINA, "%.1f万", count / 10000f);
    }

    public static String getRead(int count) {
        return getReadCount(count);
    }

    public static String getFormCount(int count) {
        return getReadCount(count);
    }

    /** Age in whole years from a "yyyy-MM-dd" birthday, e.g. "25岁"; "保密" when unknown. */
    public static String getAge(String birthday) {
        if (isEmpty(birthday)) {
            return "保密";
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(birthday);
            Calendar birth = Calendar.getInstance();
            birth.setTime(date);
            Calendar now = Calendar.getInstance();
            int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
            if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
                age--;
            }
            return age > 0 ? age + "岁" : "保密";
        } catch (Exception e) {
            return "保密";
        }
    }

    /** Colours every occurrence of keyword in text. */
    public static SpannableString getHighLightKeyWord(int color, String text, String keyword) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        if (isEmpty(keyword) || text == null) {
            return s;
        }
        int index = text.indexOf(keyword);
        while (index >= 0) {
            s.setSpan(new ForegroundColorSpan(color), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = text.indexOf(keyword, index + keyword.length());
        }
        return s;
    }

    /** Removes spaces, tabs and line breaks. */
    public static String replaceBlank(String str) {
        return str == null ? "" : str.replaceAll("\\s*|\t|\r|\n", "");
    }

    /** Plain text of an HTML fragment: tags dropped, text (and its start) kept. */
    public static String getContent(String html) {
        return html == null ? "" : html.replaceAll("<[^>]+>", "");
    }

    /** Seconds as "mm:ss", or "hh:mm:ss" from an hour on. */
    public static String secToTime(int time) {
        if (time <= 0) {
            return "00:00";
        }
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 60;
        if (hour > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minute, second);
    }

    /** Great-circle distance in km between two points, with one decimal. */
    public static String GetDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return String.format(Locale.CHINA, "%.1f", s * 6378.137);
    }
}
