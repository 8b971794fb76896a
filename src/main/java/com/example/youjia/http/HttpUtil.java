/*
 * Static helpers for requests: appending to a String array, building random id strings, composing
 * a User-Agent value from device and app details, and creating a disk cache for OkHttp.
 */
package com.example.youjia.http;

import android.content.Context;
import android.os.Build;

import com.example.youjia.Utils.NetWorkUtil;

import java.io.File;
import java.util.UUID;

import okhttp3.Cache;

public class HttpUtil {

    /**
     * Copies the array into one a slot longer and puts value at the end; for example {"a","b"}
     * with "c" gives {"a","b","c"}.
     */
    public static String[] addUserID(String[] original, String value) {
        String[] array2 = new String[original.length + 1];
        for (int i = 0; i < original.length; i++) {
            array2[i] = original[i];
        }
        array2[original.length] = value;
        return array2;
    }

    public static String getUUID() {
        // After removing dashes the UUID is 32 hex characters; the first 7, a "|", then indexes 7
        // to 30 give 7 + 1 + 24 = 32 characters, so the last hex character is dropped.
        String u = UUID.randomUUID().toString().replaceAll("-", "");
        String u1 = u.substring(0, 7);
        String u2 = u.substring(7, u.length() - 1);
        u = u1 + "|" + u2;
        return u;
    }

    public static String getUUID2() {
        String u = UUID.randomUUID().toString().replaceAll("-", "");
        return u;
    }


    public static String getUserAgentValue(Context ctx) {
        // getInfo returns either four entries or an empty array; on empty every part stays "" and
        // the result is " (; Android ; Density/)".
        String[] info = getInfo(ctx);
        String version = "";
        String ADNAME = "";
        String ADCOM = "";
        String ADVER = "";
        if (info != null && info.length > 0) {
            version = info[0];
            ADNAME = info[1];
            ADCOM = info[2];
            ADVER = info[3];
        }
        String ADDITION = "Android " + ADCOM;
        // Result has the form "<versionName> (<model>; Android <OS release>; Density/<density>)",
        // where ADCOM here holds the OS release taken from info[2].
        String USER_AGENT = version + " (" + ADNAME + "; " + ADDITION + "; Density/" + ADVER + ")";
        return USER_AGENT;
    }

    private static String[] getInfo(Context ctx) {
        // Starts as an empty array so any exception below returns length 0; the version name is
        // used only when it is non-empty.
        String[] info = new String[0];
        String version = "";
        try {
            String ADNAME = Build.MODEL;
            String ADVER = ctx.getResources().getDisplayMetrics().density + "";
            String ADCOM = NetWorkUtil.getVersionName(ctx);
            String ADDITION = Build.VERSION.RELEASE;
            if (ADCOM != null && !(ADCOM.equals(""))) {
                version = ADCOM;
            }
            ADNAME = (ADNAME != null && !ADNAME.equals("")) ? ADNAME : "";
            ADDITION = (ADDITION != null && !ADDITION.equals("")) ? ADDITION : "";
            info = new String[]{version, ADNAME, ADDITION, ADVER};
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public static Cache CacheResponse(Context context) {
        Cache cache = null;
        try {
            // The cache lives in "HttpCache" under the app cache directory with a limit of 1024 *
            // 1024 * 10 = 10485760 bytes; null is returned if creation throws.
            cache = new Cache(new File(context.getCacheDir(), "HttpCache"), 1024 * 1024 * 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cache;

    }
}
