/*
 * Shows short toasts with the application context from any thread, posting to a main-looper
 * Handler when called off the main thread. It skips null or empty text, and skips when no
 * application is available.
 */
package com.example.youjia.Utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.example.youjia.activity.MyApplication;

/**
 * 短提示，用应用的 Context，任何线程都可以调用（不在主线程时转到主线程显示）。
 */
public class ToastUtils {

    /**
     * One handler bound to the main looper serves every call.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showShortToast(final String msg) {
        if (MyApplication.getApp() == null || msg == null || msg.length() == 0) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.getApp(), msg, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApplication.getApp(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
