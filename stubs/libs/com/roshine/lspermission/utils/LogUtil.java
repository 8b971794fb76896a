/*
 * Stand-in for com.roshine.lspermission.utils.LogUtil of the LSPermission library (not served by any
 * registry here): writes an info line to the log.
 */
package com.roshine.lspermission.utils;

import android.util.Log;

public class LogUtil {

    public static void showI(String tag, String msg) {
        Log.i(tag, msg);
    }
}
