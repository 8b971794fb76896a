/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMMessageManager of Tencent IM (native SDK, cannot load here):
 * makes text messages and sends them. A send needs a login and a message and a receiver; it then
 * reports onProgress(100) and onSuccess with the message (no delivery happens here: the app saves
 * each message to its own backend, and chat reaches the other side over the web socket).
 */
package com.tencent.imsdk.v2;

public class V2TIMMessageManager {

    V2TIMMessageManager() {
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(new V2TIMTextElem(text));
    }

    /** Returns the message id, or null when the send is refused (then onError is reported). */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        return V2TIMManager.getInstance().send(message, receiver, callback);
    }
}
