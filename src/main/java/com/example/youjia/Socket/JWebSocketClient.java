/*
 * A WebSocket client fixed to the RFC 6455 draft. It logs incoming text, closes and errors under
 * one tag and does nothing on open, so subclasses override these callbacks for real handling.
 */
package com.example.youjia.Socket;

import android.util.Log;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

public class JWebSocketClient extends WebSocketClient {

    public JWebSocketClient(URI serverUri) {
        super(serverUri, new Draft_6455());
    }

    /**
     * Left empty here; the subclass in WebSocketService sends its bind frame in onOpen instead.
     */
    @Override
    public void onOpen(ServerHandshake handshakedata) {

    }

    @Override
    public void onMessage(String message) {
        Log.e("JWebSocketClient", "onMessage()" + message);

    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.e("JWebSocketClient", "onClose()" + "--++" + reason + "-------------" + code);

    }

    @Override
    public void onError(Exception ex) {
        Log.e("JWebSocketClient", "onError()" + ex.getMessage());
    }
}
