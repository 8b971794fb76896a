/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMSendCallback of Tencent IM (native SDK, cannot load here): told
 * the progress and end of a message send.
 */
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {

    void onProgress(int progress);
}
