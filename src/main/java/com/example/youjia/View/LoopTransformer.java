/*
 * Page transformer that shrinks and fades pages as they move away from the centre.
 */
package com.example.youjia.View;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 画廊式翻页效果：中间一页正常大小，两边的页缩小、变淡。
 */
public class LoopTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.6f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Distance from centre is capped at 1. Example: position 0.5 gives scale 0.925 and alpha
        // 0.8; anything at or past ±1 stays at 0.85 and 0.6.
        float offset = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - MIN_ALPHA) * offset);
    }
}
