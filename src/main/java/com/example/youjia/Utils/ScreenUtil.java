/*
 * Reads the status bar height from the platform's status_bar_height dimension.
 */
package com.example.youjia.Utils;

import android.content.Context;

public class ScreenUtil {

    /**
     * 状态栏高度（像素），系统没有该尺寸时返回 -1。
     */
    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 for an unknown name, so callers must check for -1 before using
        // the result as a size.
        if (id > 0) {
            return context.getResources().getDimensionPixelSize(id);
        }
        return -1;
    }
}
