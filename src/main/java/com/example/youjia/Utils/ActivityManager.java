/*
 * Keeps one process-wide list of weak references to activities in the order they were added. It
 * can finish either the newest live activity or every live one. Entries leave the list only
 * through the two remove methods.
 */
package com.example.youjia.Utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开过的页面（BaseActivity 创建时加入），用于关闭当前页或退出时关闭全部页面。
 * 只保存弱引用，已销毁的页面不会被留住。
 */
public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    /**
     * 关闭并移除最后加入的页面。
     */
    public void removeCurrent() {
        // Walks back from the newest entry and removes each entry it visits. With [A, B, gone],
        // the cleared entry is dropped, then B is finished and removed, and A stays.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.remove(i).get();
            if (activity != null) {
                activity.finish();
                return;
            }
        }
    }

    /**
     * 关闭全部记录的页面。
     */
    public void removeAll() {
        // Looping over a copy keeps the loop unaffected by any change made to the list while
        // activities finish.
        List<WeakReference<Activity>> copy = new ArrayList<>(activities);
        activities.clear();
        for (WeakReference<Activity> ref : copy) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
