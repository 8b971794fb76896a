/*
 * Stand-in for com.bigkoo.pickerview.builder.TimePickerBuilder of Android-PickerView 4.x (not served by
 * any registry here): the chained settings the app uses. Texts, title and date range shape the picker;
 * the pure looks (sizes, colours, cyclic wheels, labels) are kept only.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    private boolean[] type = {true, true, true, true, true, true};
    private String cancelText = "取消";
    private String submitText = "确定";
    private String titleText = "";
    private boolean cancelable = true;
    private Calendar startDate;
    private Calendar endDate;
    private int contentTextSize;
    private int titleSize;
    private boolean cyclic;
    private int titleColor;
    private int submitColor;
    private int cancelColor;
    private int titleBgColor;
    private int bgColor;
    private String[] labels;
    private boolean centerLabel;
    private boolean dialog;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Which of year, month, day, hours, minutes, seconds are chosen. */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setCancelText(String textContentCancel) {
        this.cancelText = textContentCancel;
        return this;
    }

    public TimePickerBuilder setSubmitText(String textContentConfirm) {
        this.submitText = textContentConfirm;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int textSizeContent) {
        this.contentTextSize = textSizeContent;
        return this;
    }

    public TimePickerBuilder setTitleSize(int textSizeTitle) {
        this.titleSize = textSizeTitle;
        return this;
    }

    public TimePickerBuilder setTitleText(String textContentTitle) {
        this.titleText = textContentTitle;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setTitleColor(int textColorTitle) {
        this.titleColor = textColorTitle;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int textColorConfirm) {
        this.submitColor = textColorConfirm;
        return this;
    }

    public TimePickerBuilder setCancelColor(int textColorCancel) {
        this.cancelColor = textColorCancel;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int bgColorTitle) {
        this.titleBgColor = bgColorTitle;
        return this;
    }

    public TimePickerBuilder setBgColor(int bgColorWheel) {
        this.bgColor = bgColorWheel;
        return this;
    }

    /** The earliest and latest dates that can be chosen. */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setLabel(String label_year, String label_month, String label_day,
                                      String label_hours, String label_mins, String label_seconds) {
        this.labels = new String[]{label_year, label_month, label_day, label_hours, label_mins, label_seconds};
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        this.centerLabel = isCenterLabel;
        return this;
    }

    public TimePickerBuilder isDialog(boolean isDialog) {
        this.dialog = isDialog;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, titleText, cancelText, submitText, cancelable,
                startDate, endDate);
    }
}
