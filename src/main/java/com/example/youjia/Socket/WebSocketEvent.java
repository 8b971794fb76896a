/*
 * Wraps one received frame's text in an immutable event object; the message cannot change after
 * construction.
 */
package com.example.youjia.Socket;

/**
 * EventBus 事件：web socket 收到的一帧文字（JSON）。
 */
public class WebSocketEvent {
    private final String message;

    public WebSocketEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
