/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMManager of Tencent IM (whose real SDK is native and cannot load
 * here): keeps the login state (login with a user id and a non-empty sig, logout) and sends messages
 * as V2TIMMessageManager describes. As the SDK does, it answers every call later, on the main looper.
 */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

public class V2TIMManager {

    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMOfflinePushManager OFFLINE_PUSH_MANAGER = new V2TIMOfflinePushManager();

    private volatile int loginStatus = V2TIM_STATUS_LOGOUT;
    private volatile String loginUser;
    private long nextMsgId = 1;

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return OFFLINE_PUSH_MANAGER;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    /** The logged-in user id, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            post(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        loginUser = userID;
        loginStatus = V2TIM_STATUS_LOGINED;
        post(callback, 0, null);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        loginStatus = V2TIM_STATUS_LOGOUT;
        post(callback, 0, null);
    }

    /** Sends custom bytes to one user; returns the message id, or null when refused. */
    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = customData == null ? null : new V2TIMMessage(null);
        return send(message, userID, callback);
    }

    String send(final V2TIMMessage message, String receiver, final V2TIMValueCallback<V2TIMMessage> callback) {
        final int code;
        final String desc;
        if (loginStatus != V2TIM_STATUS_LOGINED) {
            code = ERR_SDK_NOT_LOGGED_IN;
            desc = "sdk not logged in";
        } else if (message == null || receiver == null || receiver.isEmpty()) {
            code = ERR_INVALID_PARAMETERS;
            desc = message == null ? "message is null" : "receiver is empty";
        } else {
            code = 0;
            desc = null;
            synchronized (this) {
                message.msgID = String.valueOf(nextMsgId++);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (code != 0) {
                    callback.onError(code, desc);
                    return;
                }
                if (callback instanceof V2TIMSendCallback) {
                    ((V2TIMSendCallback<V2TIMMessage>) callback).onProgress(100);
                }
                callback.onSuccess(message);
            }
        });
        return code == 0 ? message.msgID : null;
    }

    /** Reports to a V2TIMCallback on the main looper: success when code is 0, else the error. */
    void post(final V2TIMCallback callback, final int code, final String desc) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    callback.onSuccess();
                } else {
                    callback.onError(code, desc);
                }
            }
        });
    }
}
