/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMOfflinePushManager of Tencent IM (native SDK, cannot load here):
 * takes the offline push settings while logged in.
 */
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {

    V2TIMOfflinePushManager() {
    }

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, final V2TIMCallback callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        if (manager.getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            manager.post(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "sdk not logged in");
            return;
        }
        manager.post(callback, 0, null);
    }
}
