/*
 * Stand-in for com.bigkoo.pickerview.listener.OnTimeSelectListener of Android-PickerView 4.x (not served
 * by any registry here): told the chosen date when a time picker is confirmed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
