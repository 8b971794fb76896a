/*
 * Stand-in for com.bigkoo.pickerview.builder.TimePickerBuilder of Android-PickerView 4.x (not served by
 * any registry here): the chained settings the app uses. Texts, title and date range shape the picker;
 * the pure looks (sizes, colours, cyclic wheels, labels) are taken and ignored.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    private String cancelText = "取消";
    private String submitText = "确定";
    private String titleText = "";
    private boolean cancelable = true;
    private Calendar startDate;
    private Calendar endDate;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Which of year, month, day, hours, minutes, seconds are chosen. */
    public TimePickerBuilder setType(boolean[] type) {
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
        return this;
    }

    public TimePickerBuilder setTitleSize(int textSizeTitle) {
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
        return this;
    }

    public TimePickerBuilder setTitleColor(int textColorTitle) {
        return this;
    }

    public TimePickerBuilder setSubmitColor(int textColorConfirm) {
        return this;
    }

    public TimePickerBuilder setCancelColor(int textColorCancel) {
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int bgColorTitle) {
        return this;
    }

    public TimePickerBuilder setBgColor(int bgColorWheel) {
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
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        return this;
    }

    public TimePickerBuilder isDialog(boolean isDialog) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, titleText, cancelText, submitText, cancelable,
                startDate, endDate);
    }
}
