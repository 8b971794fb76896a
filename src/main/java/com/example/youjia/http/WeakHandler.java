/*
 * Wraps an Android Handler bound to the given Looper; post queues the Runnable on that looper's
 * message queue and returns whether it was queued.
 */
package com.example.youjia.http;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程回调的Handler：网络回调通过post(Runnable)交给所绑定的Looper执行。
 * 被post的Runnable由Handler的消息队列持有，直到执行完毕，不会被提前回收。
 */
public class WeakHandler {

    private final Handler mHandler;

    public WeakHandler(Looper looper) {
        mHandler = new Handler(looper);
    }

    public boolean post(Runnable runnable) {
        return mHandler.post(runnable);
    }
}
