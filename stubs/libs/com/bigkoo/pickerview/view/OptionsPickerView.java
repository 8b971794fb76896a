/*
 * Stand-in for com.bigkoo.pickerview.view.OptionsPickerView of Bigkoo's Android-PickerView 4.x (not
 * served by any registry here): a dialog listing the options (one level) as radio buttons, the first
 * chosen at the start; confirm ("确定") reports the chosen index to the OnOptionsSelectListener, as
 * returnData() does.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> options1Items;
    private int option1;
    private Dialog dialog;
    private RadioGroup group;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> optionsItems) {
        this.options1Items = optionsItems;
        this.option1 = 0;
    }

    public void show() {
        group = new RadioGroup(context);
        group.setOrientation(RadioGroup.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        group.setPadding(pad, 0, pad, pad);
        if (options1Items != null) {
            for (int i = 0; i < options1Items.size(); i++) {
                RadioButton button = new RadioButton(context);
                button.setId(View.generateViewId());
                button.setText(String.valueOf(options1Items.get(i)));
                button.setTextColor(Color.parseColor("#333333"));
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                final int index = i;
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        option1 = index;
                    }
                });
                group.addView(button);
            }
            if (option1 >= 0 && option1 < options1Items.size()) {
                group.check(group.getChildAt(option1).getId());
            }
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(group);
        dialog = PickerFrame.create(context, "", "取消", "确定", true, scroll, new Runnable() {
            @Override
            public void run() {
                returnData();
            }
        });
        dialog.show();
    }

    /** Reports the chosen option to the listener. */
    public void returnData() {
        if (listener != null) {
            listener.onOptionsSelect(option1, 0, 0, null);
        }
    }
}
