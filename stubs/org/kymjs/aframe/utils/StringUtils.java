package org.kymjs.aframe.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Small working replacement for KJFrame's StringUtils, written from this app's calls; not the
 * original library.
 */
public class StringUtils {
	private static final String FULL = "yyyy-MM-dd HH:mm:ss";

	/** True for null, "" and blank text. */
	public static boolean isEmpty(CharSequence input) {
		return input == null || input.toString().trim().length() == 0;
	}

	public static int toInt(Object obj) {
		return obj == null ? 0 : toInt(obj.toString(), 0);
	}

	public static int toInt(String str, int defValue) {
		try {
			return Integer.parseInt(str.trim());
		} catch (Exception e) {
			return defValue;
		}
	}

	/** "true" (any case) or a non-zero number. */
	public static boolean toBool(String b) {
		return "true".equalsIgnoreCase(b) || toInt(b, 0) != 0;
	}

	/** Mainland mobile number: 11 digits starting with 1. */
	public static boolean isPhone(String phone) {
		return phone != null && phone.matches("1\\d{10}");
	}

	public static boolean isNumber(String str) {
		return str != null && str.matches("\\d+");
	}

	/** Millisecond time as "yyyy-MM-dd HH:mm:ss". */
	public static String common_time(long millis) {
		return new SimpleDateFormat(FULL, Locale.CHINA).format(new Date(millis));
	}

	/** "yyyy-MM-dd HH:mm:ss" as 刚刚 / n分钟前 / n小时前 / 昨天 / 前天 / n天前, or the date itself. */
	public static String friendly_time(String sdate) {
		Date time;
		try {
			time = new SimpleDateFormat(FULL, Locale.CHINA).parse(sdate);
		} catch (Exception e) {
			return sdate;
		}
		long diff = System.currentTimeMillis() - time.getTime();
		if (diff < 60000L) {
			return "刚刚";
		}
		if (diff < 3600000L) {
			return diff / 60000L + "分钟前";
		}
		Calendar day = Calendar.getInstance();
		day.setTime(time);
		long days = (startOfDay(Calendar.getInstance()) - startOfDay(day)) / 86400000L;
		if (days == 0) {
			return diff / 3600000L + "小时前";
		}
		if (days <= 2) {
			return days == 1 ? "昨天" : "前天";
		}
		return days <= 10 ? days + "天前" : sdate.substring(0, 10);
	}

	private static long startOfDay(Calendar c) {
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}

	/** A Unix time (seconds, or milliseconds when longer) or a date-time text as "yyyy-MM-dd". */
	public static String toShortDateString(String date) {
		if (isNumber(date)) {
			long t = Long.parseLong(date);
			return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(
					new Date(date.length() > 10 ? t : t * 1000L));
		}
		return date.length() > 10 ? date.substring(0, 10) : date;
	}
}
