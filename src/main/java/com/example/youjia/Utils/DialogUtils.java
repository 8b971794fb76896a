/*
 * Builds, shows and returns an AlertDialog with one positive and one negative button. Either
 * button closes the dialog and then passes dialogCode and the pressed button constant to the
 * matching AutoDialogCallback method. Closing with the back key calls neither method, because no
 * cancel listener is set.
 */
package com.example.youjia.Utils;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * 普通的确认/取消对话框。
 */
public class DialogUtils {

    public static AlertDialog showNormalDialog(Activity activity, boolean cancelable, String title, String message,
                                              String sureText, String cancelText, final int dialogCode,
                                              final AutoDialogCallback callback) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(sureText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissing first means any dialog the callback opens appears after this
                        // one is gone. A null callback just closes the dialog.
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onSureClick(dialog, dialogCode, which);
                        }
                    }
                })
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onCancelClick(dialog, dialogCode, which);
                        }
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
