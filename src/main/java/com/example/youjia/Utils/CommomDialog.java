/*
 * A confirm/cancel dialog whose views are bound in onCreate. A title set before creation is stored
 * and applied there, while a later setTitle writes straight to the view. Submit only reports true
 * to the listener and leaves the dialog open. Cancel reports false and then dismisses the dialog
 * itself, and touching outside never closes it.
 */
package com.example.youjia.Utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.youjia.R;

/**
 * 确认/取消对话框：标题、内容，点"确定"回调 confirm = true，点"取消"回调 confirm = false；
 * 是否关闭由回调决定（回调里调用 dialog.dismiss()）。
 */
public class CommomDialog extends Dialog implements View.OnClickListener {

    private TextView contentTxt;
    private TextView titleTxt;
    private TextView submitTxt;
    private TextView cancelTxt;

    private final String content;
    private final OnCloseListener listener;
    private String title;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    /**
     * Because it takes a String, this overloads Dialog.setTitle(CharSequence) rather than
     * overriding it. A String argument reaches this version, which returns the dialog for
     * chaining.
     */
    public CommomDialog setTitle(String title) {
        this.title = title;
        if (titleTxt != null) {
            titleTxt.setText(title);
        }
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom_layout);
        setCanceledOnTouchOutside(false);
        contentTxt = findViewById(R.id.tv_dialog_content);
        titleTxt = findViewById(R.id.tv_dialog_title);
        submitTxt = findViewById(R.id.tv_dialog_submit);
        cancelTxt = findViewById(R.id.tv_dialog_cancel);
        submitTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
        contentTxt.setText(content);
        // With a null title the view keeps whatever text the layout gives it.
        if (title != null) {
            titleTxt.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dialog_submit) {
            if (listener != null) {
                listener.onClick(this, true);
            }
        } else if (v.getId() == R.id.tv_dialog_cancel) {
            if (listener != null) {
                listener.onClick(this, false);
            }
            // Dismissal comes after the listener, so the listener still runs while the dialog is
            // showing.
            dismiss();
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
