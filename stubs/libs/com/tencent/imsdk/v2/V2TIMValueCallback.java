/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMValueCallback of Tencent IM (native SDK, cannot load here):
 * told how a call with a value ended.
 */
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {

    void onSuccess(T t);

    void onError(int code, String desc);
}
