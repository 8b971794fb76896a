/*
 * Turns plain or HTML text into clickable links inside a TextView. handleText finds URLs with a
 * regular expression, while handleHtmlText reuses the link spans that Html.fromHtml already made.
 * Both lay a ClickableSpan from getClickableSpan over each link and switch the view to
 * LinkMovementMethod so taps reach the spans. A tap opens the URL through an ACTION_VIEW intent.
 */
package com.example.youjia.Chitchat.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Browser;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlUtils {
    /**
     * 处理文本中的URL
     * @param textView
     * @param str
     */
    public static TextView handleText(TextView textView, String str) {
        SpannableStringBuilder sp = new SpannableStringBuilder(str);
        String regEx =
                "(http|https|ftp|svn)://([a-zA-Z0-9]+[/?.?])+[a-zA-Z0-9]*\\??([a-zA-Z0-9]*=[a-zA-Z0-9]*&?)*";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        while (m.find()) {
            String tempStr = m.group();
            int i = m.start();
            if (i >= 0) {
                URLSpan urlSpan = new URLSpan(tempStr);
                int length = tempStr.length();
                // Both spans cover exactly the matched characters. The URLSpan keeps the address
                // on the text, and the second span carries the launch logic from getClickableSpan.
                sp.setSpan(urlSpan, i, i + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(getClickableSpan(tempStr), i, i + length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(sp);
        // Without LinkMovementMethod the TextView does not pass touches to ClickableSpans, so the
        // links would show but not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return textView;
    }

    /**
     * 处理HTML文本
     * @param textView
     * @param html
     */
    public static TextView handleHtmlText(TextView textView, String html) {
        // Copying the Spanned from Html.fromHtml into a builder lets new spans be added. Each <a
        // href> in the HTML arrives as a URLSpan.
        SpannableStringBuilder sp = new SpannableStringBuilder(Html.fromHtml(html));
        int len = sp.length();
        // 获取所有 URLSpan
        URLSpan[] spans = sp.getSpans(0, len, URLSpan.class);
        for (URLSpan urlSpan : spans){
            int start = sp.getSpanStart(urlSpan);
            int end = sp.getSpanEnd(urlSpan);
            // The new span shares the URLSpan's exact range and URL, so existing links keep their
            // text and gain the custom click handling.
            sp.setSpan(getClickableSpan(urlSpan.getURL()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(sp);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return textView;
    }

    /**
     * 生成点击后用浏览器打开链接的 ClickableSpan
     * @param url
     */
    private static ClickableSpan getClickableSpan(final String url){
        // 启用超链接
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 获取网页地址
                Uri requestUri = Uri.parse(url);
                // 获取当前Context
                Context context = widget.getContext();
                Intent intent = new Intent(Intent.ACTION_VIEW, requestUri);
                // Tags the request with this app's package name, which a browser can use to reuse
                // one window for links from the same app.
                intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
                // 可能出现找不到约定 ACTION 的情况, 进行捕获
                try {
                    // If no activity handles the URI, the exception is caught and logged, and the
                    // tap has no visible effect.
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Runs after the default link styling, so the color becomes blue and the default
                // underline is removed.
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        };

        return clickableSpan;
    }
}
