/*
 * Static helpers used across screens: date conversions between second or millisecond timestamps
 * and fixed text patterns, and number parsing that falls back to 0. They also cover two-decimal
 * money text, Unicode escape decoding, project progress steps, window and dialog setup, the
 * clipboard, version and device info, and the download path for the app package. None of the date
 * helpers throws on bad input; each returns a fallback value instead.
 */
package com.example.youjia.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.youjia.Project.bean.ProjectScheduleEntity;
import com.example.youjia.R;

import java.io.File;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 常用的静态工具：日期时间互转、金额文字、字数计数、剪贴板、版本与设备信息、弹窗背景等。
 * 时间戳一律是秒（接口返回的 create_time 之类），除非方法说明另有所指。
 */
public class Utils {

    private static final String DAY = "yyyy-MM-dd";
    private static final String DAY_TIME = "yyyy-MM-dd HH:mm:ss";

    private Utils() {
    }

    /**
     * Creates a new SimpleDateFormat on each call because the class holds mutable state and is not
     * thread-safe. Parsing and formatting use the default time zone.
     */
    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    private static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            // DateFormat.parse reads from the start and ignores leftover text, so the DAY pattern
            // also accepts a string that goes on with a time. A failed parse gives null.
            return format(pattern).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ 日期时间

    /**
     * 秒级时间戳文字 -> "yyyy-MM-dd"；不是数字时返回 ""。
     */
    public static String getDtime(String seconds) {
        try {
            // trim allows surrounding spaces, and seconds become milliseconds, so "1500" means
            // 1,500,000 ms. A null argument throws inside the try and also yields "".
            long s = Long.parseLong(seconds.trim());
            return format(DAY).format(new Date(s * 1000L));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 秒级时间戳文字 -> "yyyy-MM-dd HH:mm:ss"（如支付时间）；不是数字时原样返回。
     */
    public static String getLiveTime(String seconds) {
        try {
            // On failure the input is returned unchanged, null included.
            long s = Long.parseLong(seconds.trim());
            return format(DAY_TIME).format(new Date(s * 1000L));
        } catch (Exception e) {
            return seconds;
        }
    }

    /**
     * "yyyy-MM-dd"（可带时分秒）-> 秒级时间戳；解析不了返回 0。
     */
    public static long setTimes(String date) {
        Date d = parse(date, DAY);
        // Integer division drops milliseconds, which the DAY pattern leaves at 0 anyway.
        return d == null ? 0 : d.getTime() / 1000;
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" -> 秒级时间戳；解析不了返回 0。
     */
    public static long getYearMonthDay(String dateTime) {
        Date d = parse(dateTime, DAY_TIME);
        return d == null ? 0 : d.getTime() / 1000;
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" -> 毫秒时间戳；解析不了返回 0。
     */
    public static long getAllTime(String dateTime) {
        Date d = parse(dateTime, DAY_TIME);
        // Unlike getYearMonthDay, the result stays in milliseconds.
        return d == null ? 0 : d.getTime();
    }

    /**
     * 今天的日期 "yyyy-MM-dd"。
     */
    public static String getTime4() {
        return format(DAY).format(new Date());
    }

    /**
     * 取日期文字（"yyyy-MM-dd"，后面可带时分秒）的年月日部分 "yyyy-MM-dd"；解析不了返回今天。
     */
    public static String getYearMouthDay(String dateTime) {
        Date d = parse(dateTime, DAY);
        // Reformatting drops any time part. Input that cannot be parsed yields today's date, not
        // an empty string.
        return format(DAY).format(d == null ? new Date() : d);
    }

    /**
     * "yyyy-MM-dd" -> 当天零点的 Calendar；解析不了返回现在。
     */
    public static Calendar getCalendar(String date) {
        Calendar calendar = Calendar.getInstance();
        Date d = parse(date, DAY);
        if (d != null) {
            // On success the calendar holds local midnight of that day; otherwise it keeps the
            // current moment, time of day included.
            calendar.setTime(d);
        }
        return calendar;
    }

    // ------------------------------------------------------------------ 数字与金额

    /**
     * 金额文字 -> Double；空的或不是数字时为 0。
     */
    public static Double getDouble(String text) {
        if (text == null || text.trim().length() == 0) {
            return 0d;
        }
        try {
            // Double.valueOf also accepts forms such as "1e2" (100.0) and "NaN".
            return Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    /**
     * 整数文字 -> int；空的或不是整数时为 0。
     */
    public static int getInteger(String text) {
        if (text == null || text.trim().length() == 0) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 金额显示：四舍五入保留两位小数，如 12.5 -> "12.50"。
     */
    public static String doubleToString(double money) {
        // BigDecimal.valueOf goes through Double.toString, so 2.675 rounds as the decimal 2.675
        // and gives "2.68". toPlainString avoids exponent notation.
        return BigDecimal.valueOf(money).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 字数计数 "已输入/上限"，如 "12/200"。
     */
    public static void setTextSize(String text, TextView counter, int max) {
        int length = text == null ? 0 : text.length();
        // Length counts UTF-16 units, so a character outside the basic plane counts as 2.
        counter.setText(length + "/" + max);
    }

    /**
     * 把 \\uXXXX 转义换成对应的字符，其余文字不变。
     */
    public static String decodeUnicode(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c == '\\' && i + 1 < text.length() && text.charAt(i + 1) == 'u' && isHex(text, i + 2)) {
                sb.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                i += 6;
            } else {
                sb.append(c);
                i++;
            }
        }
        return sb.toString();
    }

    private static boolean isHex(String text, int start) {
        // Stops a read past the end when fewer than four characters remain.
        if (start + 4 > text.length()) {
            return false;
        }
        for (int i = start; i < start + 4; i++) {
            if (Character.digit(text.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * 项目进度条的六个步骤（状态值与项目状态对应）。
     */
    public static List<ProjectScheduleEntity> getProjectScheduleList() {
        // Builds a new list on each call, so callers may modify it. Entries are in step order with
        // status values 10, 20, 40, 50, 60 and 70.
        List<ProjectScheduleEntity> list = new ArrayList<>();
        list.add(new ProjectScheduleEntity("项目发布", 10));
        list.add(new ProjectScheduleEntity("项目沟通", 20));
        list.add(new ProjectScheduleEntity("项目确认", 40));
        list.add(new ProjectScheduleEntity("服务中", 50));
        list.add(new ProjectScheduleEntity("待评价", 60));
        list.add(new ProjectScheduleEntity("已完成", 70));
        return list;
    }

    // ------------------------------------------------------------------ 界面

    /**
     * 设置窗口背景透明度：弹出 PopupWindow 时 0.5 变暗，关闭时 1 还原。
     */
    public static void backgroundAlpha(float alpha, Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        // The change only takes effect once setAttributes hands the params back to the window.
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 用给定的内容布局建一个居中的对话框（不显示，由调用者 show）。
     */
    public static Dialog showDeleteDialog(Activity activity, DialogInterface.OnKeyListener onKeyListener, View view) {
        Dialog dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // The key listener receives back presses, so it decides whether the dialog closes.
        dialog.setOnKeyListener(onKeyListener);
        return dialog;
    }

    /**
     * 复制文字到剪贴板并提示。
     */
    public static void fuZhiText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // The toast appears only when the clipboard service exists.
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
            ToastUtils.showShortToast("已复制到剪贴板");
        }
    }

    // ------------------------------------------------------------------ 版本与设备

    private static PackageInfo packageInfo(Context context) {
        // Any lookup failure becomes null, which getVersion and getVersionCode turn into "" and 0.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 版本名称，如 "1.0.2"；取不到为 ""。
     */
    public static String getVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 版本号；取不到为 0。
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /** 手机型号 */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /** 手机厂商 */
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * 设备序列号：拿不到硬件序列号（无权限）时用 ANDROID_ID。
     */
    public static String getSerialNumber(Context context) {
        String serial = null;
        try {
            serial = Build.SERIAL;
        } catch (Exception ignored) {
        }
        // Build.UNKNOWN is what the platform reports when the serial is hidden, so that case also
        // falls back to ANDROID_ID. If both lookups fail, the result is "".
        if (serial == null || serial.length() == 0 || Build.UNKNOWN.equals(serial)) {
            try {
                serial = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception ignored) {
            }
        }
        return serial == null ? "" : serial;
    }

    // ------------------------------------------------------------------ 安装包下载

    /**
     * 安装包下载目录：应用的外部文件目录（没有时用内部 files）下的 download，
     * 都在 FileProvider（youjia.FileProvider）的路径里。
     */
    public static File getApkDownLoadDir(Context context) {
        File base = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable. The download
        // directory is not created here, so whatever writes to it must create it first.
        if (base == null) {
            base = context.getFilesDir();
        }
        return new File(base, "download");
    }

    /**
     * 下载的安装包文件。
     */
    public static File getApkDownloadPathFile(Context context) {
        // Uses a fixed file name, so every call returns the same path.
        return new File(getApkDownLoadDir(context), "youjia.apk");
    }
}
