/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMCallback of Tencent IM (whose real SDK is native and cannot load
 * here): told how a call without a value ended.
 */
package com.tencent.imsdk.v2;

public interface V2TIMCallback {

    void onSuccess();

    void onError(int code, String desc);
}
