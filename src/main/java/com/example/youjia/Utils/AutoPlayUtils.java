/*
 * Scroll helpers for a RecyclerView of Jzvd players. onScrollPlayVideo starts the first fully
 * visible player, and onScrollReleaseAllVideos releases playback once the current player shows
 * less than a given share. Both measure visibility through getViewVisiblePercent.
 */
package com.example.youjia.Utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

/**
 * 视频列表自动播放：滑动停下时播放第一个完整露出的播放器，滑走（露出比例小于 percent）时释放。
 */
public class AutoPlayUtils {

    /**
     * @param jzvdId        列表项里播放器的 id
     * @param shortVideoId  第一个可见项的视频 id（调用者传入，这里不用）
     */
    public static void onScrollPlayVideo(RecyclerView recyclerView, int jzvdId, int firstVisiblePosition,
                                         int lastVisiblePosition, int shortVideoId) {
        // Child indexes count attached views, so positions 3 to 6 mean children 0 to 3 are
        // checked.
        for (int i = 0; i <= lastVisiblePosition - firstVisiblePosition; i++) {
            View child = recyclerView.getChildAt(i);
            if (child == null) {
                continue;
            }
            View view = child.findViewById(jzvdId);
            if (view instanceof Jzvd) {
                Jzvd player = (Jzvd) view;
                // A player already current and in a live state keeps running, so scrolling does
                // not restart it. The loop stops at the first fully visible player either way.
                if (getViewVisiblePercent(player) == 1f) {
                    boolean playing = Jzvd.CURRENT_JZVD == player && player.state != Jzvd.STATE_NORMAL
                            && player.state != Jzvd.STATE_AUTO_COMPLETE && player.state != Jzvd.STATE_ERROR;
                    if (!playing) {
                        player.startVideo();
                    }
                    return;
                }
            }
        }
    }

    /**
     * 正在播放的播放器露出比例小于 percent 时释放所有视频。
     */
    public static void onScrollReleaseAllVideos(int firstVisiblePosition, int lastVisiblePosition, float percent) {
        Jzvd current = Jzvd.CURRENT_JZVD;
        if (current == null) {
            return;
        }
        // Only the current player decides: with percent 0.5 and 80 of 200 px showing, the share is
        // 0.4, so all videos are released.
        if (getViewVisiblePercent(current) < percent) {
            Jzvd.releaseAllVideos();
        }
    }

    /**
     * 视图在屏幕上露出的高度比例（0 到 1）。
     */
    public static float getViewVisiblePercent(View view) {
        if (view == null || view.getHeight() == 0) {
            return 0f;
        }
        Rect rect = new Rect();
        // A false result means no part of the view is on screen, which counts as 0. A 300 px view
        // with 150 px showing yields 0.5.
        if (!view.getLocalVisibleRect(rect)) {
            return 0f;
        }
        return rect.height() * 1f / view.getHeight();
    }
}
