/*
 * A TextWatcher for amount input. It limits the digits after the decimal point and turns a leading
 * point into a leading zero.
 */
package com.example.youjia.Utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入：小数点后最多 decimals 位，多出的删掉；以小数点开头时前面补 0。
 */
public class EditTextJudgeNumberWatcher implements TextWatcher {

    private final EditText editText;
    private final int decimals;

    public EditTextJudgeNumberWatcher(EditText editText, int decimals) {
        this.editText = editText;
        this.decimals = decimals;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.startsWith(".")) {
            // Editing s inside afterTextChanged calls this watcher again, so returning here leaves
            // any trimming to that second pass; ".5" becomes "0.5".
            s.insert(0, "0");
            return;
        }
        int dot = text.indexOf('.');
        // With decimals 2, "12.345" has its dot at index 2 and three digits after it, so index 5
        // onward is deleted, leaving "12.34" with the cursor at the end.
        if (dot >= 0 && text.length() - dot - 1 > decimals) {
            s.delete(dot + decimals + 1, text.length());
            editText.setSelection(s.length());
        }
    }
}
