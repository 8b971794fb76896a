/*
 * Stand-in for com.bigkoo.pickerview.view.TimePickerView of Bigkoo's Android-PickerView 4.x (not served
 * by any registry here): a dialog with a DatePicker limited to the range given, starting at today (or the
 * nearest end of the range); confirm reports the chosen day, with the time of day it started with, to
 * the OnTimeSelectListener, as returnData() does.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener listener;
    private final String title;
    private final String cancelText;
    private final String submitText;
    private final boolean cancelable;
    private final Calendar startDate;
    private final Calendar endDate;
    private final Calendar date;
    private Dialog dialog;
    private DatePicker datePicker;

    public TimePickerView(Context context, OnTimeSelectListener listener, String title, String cancelText,
                          String submitText, boolean cancelable, Calendar startDate, Calendar endDate) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.cancelText = cancelText;
        this.submitText = submitText;
        this.cancelable = cancelable;
        this.startDate = startDate;
        this.endDate = endDate;
        date = Calendar.getInstance();
        if (startDate != null && date.before(startDate)) {
            date.setTimeInMillis(startDate.getTimeInMillis());
        } else if (endDate != null && date.after(endDate)) {
            date.setTimeInMillis(endDate.getTimeInMillis());
        }
    }

    public void show() {
        datePicker = new DatePicker(context);
        if (startDate != null) {
            datePicker.setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            datePicker.setMaxDate(endDate.getTimeInMillis());
        }
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        dialog = PickerFrame.create(context, title, cancelText, submitText, cancelable, datePicker, new Runnable() {
            @Override
            public void run() {
                returnData();
            }
        });
        dialog.show();
    }

    /** Reports the chosen day to the listener. */
    public void returnData() {
        if (datePicker != null) {
            date.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        if (listener != null) {
            listener.onTimeSelect(date.getTime(), null);
        }
    }
}
