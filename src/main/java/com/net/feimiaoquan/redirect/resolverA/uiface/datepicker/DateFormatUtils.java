/*
 * Static helpers that turn timestamps, Calendars and second counts into text and back. Each call
 * builds a fresh SimpleDateFormat with Locale.CHINA in the default time zone, so no formatter is
 * shared between calls. On bad input the methods return a fallback: 0 for timestamps and second
 * counts, null for Calendars, and "" when formatting a null Calendar.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface.datepicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期、时长的格式化与解析
 */
public class DateFormatUtils {

    private static final String DATE_FORMAT_PATTERN_YMD = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_YMD_HMS = "yyyy-MM-dd HH:mm:ss";

    /**
     * 时间戳转字符串
     * @param showSpecificTime true 带时分秒（yyyy-MM-dd HH:mm:ss），false 只有日期（yyyy-MM-dd）
     */
    public static String long2Str(long timestamp, boolean showSpecificTime) {
        return long2Str(timestamp, showSpecificTime ? DATE_FORMAT_PATTERN_YMD_HMS : DATE_FORMAT_PATTERN_YMD);
    }

    public static String long2Str(long timestamp, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timestamp));
    }

    /**
     * 字符串转时间戳，格式不对时为 0
     */
    public static long str2Long(String dateStr, String pattern) {
        try {
            // A null dateStr or pattern fails inside the try and also yields 0. The default
            // lenient parser reads only as much text as the pattern needs and rolls out-of-range
            // fields over, so a month of 13 lands in the following year.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(dateStr).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 字符串转 Calendar，格式不对时为 null
     */
    public static Calendar stringToCalendar(String dateStr, String pattern) {
        if (dateStr == null) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            // Only ParseException is caught, so a null or invalid pattern still throws from here.
            calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(dateStr));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Calendar 转字符串，null 时为 ""
     */
    public static String calendarToString(Calendar calendar, String pattern) {
        if (calendar == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * 日期描述：今天、昨天、当年的 M月d日，往年的 yyyy年M月d日
     */
    public static String dateDescript(Calendar calendar) {
        if (calendar == null) {
            return "";
        }
        Calendar today = Calendar.getInstance();
        if (sameDay(calendar, today)) {
            return "今天";
        }
        Calendar yesterday = Calendar.getInstance();
        // Subtracting a day from now crosses a year end, and sameDay compares the year as well as
        // the day of year. So on the first day of a year, the last day of the previous year still
        // reads as yesterday.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(calendar, yesterday)) {
            return "昨天";
        }
        if (calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return calendarToString(calendar, "M月d日");
        }
        return calendarToString(calendar, "yyyy年M月d日");
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 秒数转时长文本
     * @param clock true 为 HH:mm:ss（如 5400 -> 01:30:00），false 为中文（如 5400 -> 1小时30分钟）
     */
    public static String timeString(int seconds, boolean clock) {
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        if (clock) {
            // Hours are not wrapped at 24: 90000 seconds gives 25:00:00.
            return String.format(Locale.US, "%02d:%02d:%02d", h, m, s);
        }
        StringBuilder sb = new StringBuilder();
        if (h > 0) {
            sb.append(h).append("小时");
        }
        if (m > 0) {
            sb.append(m).append("分钟");
        }
        // The seconds part is added when non-zero or when nothing came before it, so 0 gives "0秒",
        // 3600 gives "1小时" and 3725 gives "1小时2分钟5秒".
        if (s > 0 || sb.length() == 0) {
            sb.append(s).append("秒");
        }
        return sb.toString();
    }

    /**
     * HH:mm:ss（或 mm:ss）转秒数，格式不对时为 0
     */
    public static long stringToSeconds(String time) {
        if (time == null) {
            return 0;
        }
        long seconds = 0;
        try {
            for (String part : time.trim().split(":")) {
                // Each colon field shifts the total by one base-60 place: "01:30:00" gives
                // (1*60+30)*60+0 = 5400, and "2:05" gives 125. Any non-numeric part makes the
                // whole result 0.
                seconds = seconds * 60 + Long.parseLong(part.trim());
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return seconds;
    }
}
