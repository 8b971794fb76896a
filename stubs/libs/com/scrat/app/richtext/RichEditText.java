/*
 * Stand-in for com.scrat.app.richtext.RichEditText (scrat's RichEditText, not served by any registry
 * here): an EditText that shows HTML as styled text.
 */
package com.scrat.app.richtext;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.EditText;

public class RichEditText extends EditText {

    public RichEditText(Context context) {
        super(context);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void fromHtml(String source) {
        setText(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY));
    }
}
