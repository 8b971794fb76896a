/*
 * An image view that draws a badge by delegating to a BGABadgeViewHelper. showTextBadge and
 * hiddenBadge pass straight through to the helper, and onDraw calls the helper after the image, so
 * the badge sits on top.
 */
package com.example.youjia.View;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 带角标的图片（底部导航的"沟通"图标显示未读数）。
 */
public class BGABadgeImageView extends AppCompatImageView {

    private final BGABadgeViewHelper badgeViewHelper;

    public BGABadgeImageView(Context context) {
        this(context, null);
    }

    public BGABadgeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors end here, so each view gets exactly one helper, built before any draw.
        badgeViewHelper = new BGABadgeViewHelper(this);
    }

    public BGABadgeViewHelper getBadgeViewHelper() {
        return badgeViewHelper;
    }

    public void showTextBadge(String text) {
        badgeViewHelper.showTextBadge(text);
    }

    public void hiddenBadge() {
        badgeViewHelper.hiddenBadge();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        badgeViewHelper.drawBadge(canvas);
    }
}
