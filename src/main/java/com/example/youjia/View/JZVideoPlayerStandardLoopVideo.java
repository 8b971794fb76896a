/*
 * Video player that restarts playback after each automatic completion.
 */
package com.example.youjia.View;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 循环播放的标准播放器：播完后从头再播。
 */
public class JZVideoPlayerStandardLoopVideo extends JzvdStd {

    public JZVideoPlayerStandardLoopVideo(Context context) {
        super(context);
    }

    public JZVideoPlayerStandardLoopVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // Runs after the base completion handling, so playback starts again from the beginning.
        startVideo();
    }
}
