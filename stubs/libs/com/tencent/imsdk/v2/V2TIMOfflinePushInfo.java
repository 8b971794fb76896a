/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMOfflinePushInfo of Tencent IM (native SDK, cannot load here):
 * title and text of the notification the receiver gets while offline.
 */
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {

    private String title;
    private String desc;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
