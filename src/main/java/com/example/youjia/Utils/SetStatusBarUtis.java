/*
 * Switches status bar text and icons between dark and light by toggling the light-status-bar flag
 * on the decor view, on API 23 and above only.
 */
package com.example.youjia.Utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏文字颜色：深色文字（浅色背景）或浅色文字。
 */
public class SetStatusBarUtis {

    public static void setStatusTextColor(boolean isTextDark, Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || activity.getWindow() == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Reads the current flags and changes only this bit, so other system UI flags are kept.
        int flags = decor.getSystemUiVisibility();
        if (isTextDark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
