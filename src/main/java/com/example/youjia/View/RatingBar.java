/*
 * Read-only five-star display. setStar clamps the value to 0-5 and redraws. onDraw paints every
 * star grey, then repaints the lit part of it orange through a clip rectangle, so fractional
 * values light part of a star.
 */
package com.example.youjia.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 五星评分（只显示）：setStar(3.5f) 点亮三颗半星。
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;
    private final Paint onPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint offPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private float star;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        onPaint.setColor(Color.parseColor("#FD7D18"));
        offPaint.setColor(Color.parseColor("#DDDDDD"));
    }

    public void setStar(float star) {
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (14 * density);
        int gap = (int) (3 * density);
        // Wants five 14dp stars with 3dp gaps, 82dp wide and 14dp tall, plus padding.
        int width = resolveSize(STAR_COUNT * size + (STAR_COUNT - 1) * gap + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Star size follows the padded height. The width left after five stars is spread over the
        // four gaps and is never allowed below zero.
        float size = getHeight() - getPaddingTop() - getPaddingBottom();
        if (size <= 0) {
            return;
        }
        float gap = (getWidth() - getPaddingLeft() - getPaddingRight() - STAR_COUNT * size) / (STAR_COUNT - 1);
        gap = Math.max(0, gap);
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            buildStar(left, getPaddingTop(), size);
            canvas.drawPath(starPath, offPaint);
            // Share of star i to light. Example: star 3.5 gives 1 for stars 0-2, 0.5 for star 3,
            // whose left half is clipped in, and 0 for star 4, which is skipped.
            float fill = Math.max(0, Math.min(1, star - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, getPaddingTop(), left + size * fill, getPaddingTop() + size);
                canvas.drawPath(starPath, onPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2, cy = top + size / 2;
        float outer = size / 2, inner = outer * 0.4f;
        // Ten points 36° apart, starting from the top (-90°, since y grows downward), alternate
        // between the outer radius and an inner radius of 0.4 times it, giving the five tips and
        // five notches.
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
