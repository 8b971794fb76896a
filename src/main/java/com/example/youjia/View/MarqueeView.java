/*
 * Text flipper that shows one notice per line and slides to the next every 3 seconds.
 * startWithList copies the strings, rebuilds one text child per entry and starts flipping. The
 * startFlipping override keeps zero or one child static. Each child's click handler reports its
 * index in the list together with the text view.
 */
package com.example.youjia.View;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向滚动的文字公告：一行一条，每 3 秒向上翻一条；点击回调当前条目。
 */
public class MarqueeView extends ViewFlipper {

    private final List<String> notices = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        // The incoming line starts one own height below and slides up to rest, while the outgoing
        // line slides up by its own height. Both take 500 ms of the 3000 ms interval.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(500);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
        out.setDuration(500);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * 显示这些文字并开始滚动（只有一条时不滚动）。
     */
    public void startWithList(List<String> list) {
        notices.clear();
        if (list != null) {
            notices.addAll(list);
        }
        // Stopping before the children are removed keeps the flip cycle from running against the
        // old set of lines.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < notices.size(); i++) {
            addView(createTextView(notices.get(i), i));
        }
        if (notices.size() > 1) {
            startFlipping();
        }
    }

    /**
     * 少于两条时不滚动。
     */
    @Override
    public void startFlipping() {
        // Also guards direct calls, so a single line never animates out and back in.
        if (getChildCount() > 1) {
            super.startFlipping();
        }
    }

    private TextView createTextView(String text, final int position) {
        final TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so it may be set before or after
                // startWithList.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, textView);
                }
            }
        });
        return textView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
