/*
 * Stand-in for com.bigkoo.pickerview.listener.OnOptionsSelectListener of Bigkoo's Android-PickerView 4.x
 * (not served by any registry here): told the chosen indexes when an option picker is confirmed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
