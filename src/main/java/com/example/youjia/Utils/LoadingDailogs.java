/*
 * A loading dialog built through its Builder. create inflates the loading layout and shows the
 * message line only when the text is non-empty. It then wraps the view in a dialog with the dialog
 * style and returns it unshown. The back key cancels according to the builder flag, which defaults
 * to true, and touching outside never closes it.
 */
package com.example.youjia.Utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.youjia.R;

/**
 * 网络请求时的加载框：转圈加一行提示文字（文字为空时不显示）。
 */
public class LoadingDailogs extends Dialog {

    public LoadingDailogs(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private String message;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public LoadingDailogs create() {
            // Inflating with a null parent means the root view's layout parameters from the XML
            // are not applied at inflation; setContentView then places the view.
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading_layout, null);
            TextView tvMessage = view.findViewById(R.id.tv_loading_message);
            if (message != null && message.length() > 0) {
                tvMessage.setText(message);
                tvMessage.setVisibility(View.VISIBLE);
            } else {
                tvMessage.setVisibility(View.GONE);
            }
            LoadingDailogs dialog = new LoadingDailogs(context, R.style.dialog);
            dialog.setContentView(view);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
