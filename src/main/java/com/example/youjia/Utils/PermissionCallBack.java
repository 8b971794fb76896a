/*
 * Callbacks for the outcome of a permission request, each tagged with an int position: granted,
 * refused, or a rationale to show.
 */
package com.example.youjia.Utils;

import com.roshine.lspermission.interfaces.Rationale;

public interface PermissionCallBack {

    void onRequestSuccess(int position, String[] permissions);

    void onRequestFail(int position, String[] permissions);

    void onRationShow(int position, Rationale rationale);
}
