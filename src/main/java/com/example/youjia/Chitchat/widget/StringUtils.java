/*
 * Turns timestamps into Chinese chat labels. getTimeString picks a pattern by comparing year and
 * day of year with now. friendlyTime turns elapsed time into relative text and uses toMillis to
 * accept seconds, milliseconds or a "yyyy-MM-dd HH:mm:ss" string. All formatting goes through
 * format, which uses Locale.CHINA and the device time zone.
 */
package com.example.youjia.Chitchat.widget;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间显示工具
 */
public class StringUtils {

    /**
     * 聊天时间标签：今天 "HH:mm"，昨天 "昨天 HH:mm"，今年 "MM-dd HH:mm"，更早 "yyyy-MM-dd HH:mm"
     *
     * @param seconds 秒级时间戳
     */
    public static String getTimeString(long seconds) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(seconds * 1000);
        Calendar now = Calendar.getInstance();
        Date date = time.getTime();
        if (time.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            // Days are compared only within one year, so a time on the previous year's last day
            // gets the full-date form, not "昨天". A future time gives a negative count and uses
            // "MM-dd HH:mm".
            int days = now.get(Calendar.DAY_OF_YEAR) - time.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return format("HH:mm", date);
            } else if (days == 1) {
                return "昨天 " + format("HH:mm", date);
            }
            return format("MM-dd HH:mm", date);
        }
        return format("yyyy-MM-dd HH:mm", date);
    }

    /**
     * 友好时间："刚刚"、"N分钟前"、"N小时前"、"N天前"，超过30天显示日期
     *
     * @param create_time 秒级（或毫秒级）时间戳，或 "yyyy-MM-dd HH:mm:ss"
     */
    public static String friendlyTime(String create_time) {
        long millis = toMillis(create_time);
        // Null, blank, unparsable or non-positive input is returned as given, except that null
        // becomes "".
        if (millis <= 0) {
            return create_time == null ? "" : create_time;
        }
        // Elapsed seconds, e.g. 5400 gives 5400/3600 = 1, so "1小时前"; a future time is negative and
        // shows "刚刚".
        long diff = (System.currentTimeMillis() - millis) / 1000;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            return diff / 60 + "分钟前";
        } else if (diff < 86400) {
            return diff / 3600 + "小时前";
        } else if (diff < 86400L * 30) {
            return diff / 86400 + "天前";
        }
        return format("yyyy-MM-dd", new Date(millis));
    }

    private static long toMillis(String create_time) {
        if (create_time == null || create_time.trim().length() == 0) {
            return -1;
        }
        String s = create_time.trim();
        try {
            long v = Long.parseLong(s);
            // 13位为毫秒
            return v > 100000000000L ? v : v * 1000;
        } catch (NumberFormatException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(s).getTime();
            } catch (ParseException e1) {
                return -1;
            }
        }
    }

    /**
     * A new SimpleDateFormat on each call, so callers share no formatter state.
     */
    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
