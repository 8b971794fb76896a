/*
 * Button callbacks for DialogUtils: onSureClick handles the positive button and onCancelClick the
 * negative one, and each receives the caller's code and the pressed button constant.
 */
package com.example.youjia.Utils;

import android.content.DialogInterface;

/**
 * DialogUtils 对话框按钮的回调；dialogCode 是调用者传入的对话框编号，dialogPosition 是按下的按钮
 * （DialogInterface.BUTTON_POSITIVE / BUTTON_NEGATIVE）。
 */
public interface AutoDialogCallback {

    void onSureClick(DialogInterface dialogInterface, int dialogCode, int dialogPosition);

    void onCancelClick(DialogInterface dialogInterface, int dialogCode, int dialogPosition);
}
