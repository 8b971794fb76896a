/*
 * Shows a modal progress dialog with a text label and a circular progress bar, both inflated from
 * its layout when the dialog is created. The view fields are filled only in onCreate, so the
 * getters return null until the dialog has first been shown; callers then update the label and the
 * bar through the returned views.
 */
package com.example.youjia.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.youjia.R;

public class ProressDialog extends Dialog {
    private OnProressListener onProressListener;
    private TextView tv_proress;
    private ProgressBar progress_circular;

    public ProressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public OnProressListener getOnProressListener() {
        return onProressListener;
    }

    public void setOnProressListener(OnProressListener onProressListener) {
        this.onProressListener = onProressListener;
    }

    public ProgressBar getProgress_circular() {
        return progress_circular;
    }

    public void setProgress_circular(ProgressBar progress_circular) {
        this.progress_circular = progress_circular;
    }

    public TextView getTv_proress() {
        return tv_proress;
    }

    public void setTv_proress(TextView tv_proress) {
        this.tv_proress = tv_proress;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_proress_layout);
        // Both flags are off, so neither a tap outside nor the back key closes the dialog; only
        // code can dismiss it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        tv_proress = (TextView) findViewById(R.id.tv_proress);
        progress_circular = (ProgressBar) findViewById(R.id.progress_circular);
        // With a maximum of 100, progress values act as percentages, e.g. setProgress(40) fills
        // two fifths of the bar.
        progress_circular.setMax(100);

    }


    public interface OnProressListener {
        void onClick(Dialog dialog, int which);
    }
}
