/*
 * Stand-in for com.ctetin.expandabletextviewlibrary.ExpandableTextView (MZCretin's ExpandableTextView,
 * not served by any registry here): a TextView showing the content set; the folding of long texts is
 * left out (the whole text shows).
 */
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ExpandableTextView extends TextView {

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(String content) {
        setText(content);
    }
}
