/*
 * Keeps badge state for a host view and paints a red rounded badge with white text at its right
 * edge. The setters store state and call postInvalidate, which schedules a redraw from any thread.
 * Nothing is painted until the host calls drawBadge with its canvas during its own drawing, and
 * drawBadge does nothing while hidden or before any text is set.
 */
package com.example.youjia.View;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/**
 * 给控件画角标：红底白字的圆角徽章（如未读数 "3"、"99+"）。
 */
public class BGABadgeViewHelper {

    public enum BadgeGravity {
        RightTop,
        RightCenter,
        RightBottom
    }

    private final View badgeable;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();
    private BadgeGravity badgeGravity = BadgeGravity.RightTop;
    private String badgeText;
    private boolean showBadge;

    public BGABadgeViewHelper(View badgeable) {
        this.badgeable = badgeable;
        float density = badgeable.getResources().getDisplayMetrics().density;
        bgPaint.setColor(Color.parseColor("#F44336"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(10 * density);
    }

    public void setBadgeGravity(BadgeGravity badgeGravity) {
        this.badgeGravity = badgeGravity;
        badgeable.postInvalidate();
    }

    public void showTextBadge(String text) {
        badgeText = text;
        showBadge = true;
        badgeable.postInvalidate();
    }

    public void hiddenBadge() {
        showBadge = false;
        badgeable.postInvalidate();
    }

    public boolean isShowBadge() {
        return showBadge;
    }

    public String getBadgeText() {
        return badgeText;
    }

    public void drawBadge(Canvas canvas) {
        if (!showBadge || badgeText == null) {
            return;
        }
        float density = badgeable.getResources().getDisplayMetrics().density;
        Rect textBounds = new Rect();
        textPaint.getTextBounds(badgeText, 0, badgeText.length(), textBounds);
        // Height is the text height plus 3dp above and below, and width never drops below height,
        // so short text gives a circle and longer text a pill. At density 2 with 14px-tall text
        // the height is 26: "3" at 10px wide gives max(26, 22) = 26, and "99+" at 34px wide gives
        // 46.
        float padding = 3 * density;
        float height = textBounds.height() + padding * 2;
        float width = Math.max(height, textBounds.width() + padding * 2);
        float right = badgeable.getWidth();
        float top;
        if (badgeGravity == BadgeGravity.RightCenter) {
            top = (badgeable.getHeight() - height) / 2;
        } else if (badgeGravity == BadgeGravity.RightBottom) {
            top = badgeable.getHeight() - height;
        } else {
            top = 0;
        }
        badgeRect.set(right - width, top, right, top + height);
        canvas.drawRoundRect(badgeRect, height / 2, height / 2, bgPaint);
        // Subtracting the bounds' left and bottom offsets centres the glyphs' measured box, not
        // their baseline origin, in the badge.
        canvas.drawText(badgeText, badgeRect.centerX() - textBounds.width() / 2f - textBounds.left,
                badgeRect.centerY() + textBounds.height() / 2f - textBounds.bottom, textPaint);
    }
}
