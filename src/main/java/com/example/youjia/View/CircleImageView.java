/*
 * Image view that clips its drawing to a centred circle, the largest that fits inside its bounds.
 */
package com.example.youjia.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形图片（头像）：按控件的内切圆裁剪。
 */
public class CircleImageView extends AppCompatImageView {

    private final Path path = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Radius is half the shorter side, e.g. a 120x80 view gives a radius of 40 centred at (60,
        // 40).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        path.reset();
        path.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        // The clip is saved and restored around the image draw so it does not carry into anything
        // drawn on this canvas afterward.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
