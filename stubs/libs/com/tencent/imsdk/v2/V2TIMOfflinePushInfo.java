/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMOfflinePushInfo of Tencent IM (native SDK, cannot load here):
 * title and text of the notification the receiver gets while offline.
 */
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {

    public void setTitle(String title) {
    }

    public void setDesc(String desc) {
    }
}
