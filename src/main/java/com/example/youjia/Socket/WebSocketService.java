/*
 * Keeps one WebSocket connection alive from a foreground service. onStartCommand builds the client
 * once, starts a 10-second check loop on a Handler, and raises the service to the foreground with
 * a notification chosen by API level. Each new connection first sends a bind frame holding the
 * stored uid and token, and incoming text is posted to EventBus unless the stored user's ident is
 * -10. The check loop reconnects a client that is not open or builds one when client is null,
 * while close and error callbacks pull the next check forward to 100 ms. Bound components reach
 * the service through JWebSocketClientBinder and send through sendMsg.
 */
package com.example.youjia.Socket;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.example.youjia.Utils.SPEngine;
import com.example.youjia.Utils.ToastUtils;

import java.net.URI;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.handshake.ServerHandshake;

public class WebSocketService extends Service {
    /**
     * Null until the first start and again after closeConnect. Socket callbacks compare themselves
     * with this field, so a replaced or closed client cannot reschedule the check loop.
     */
    public JWebSocketClient client;
    private JWebSocketClientBinder mBinder = new JWebSocketClientBinder();
    /**
     * Every startForeground call in this file uses this same notification id.
     */
    private final static int GRAY_SERVICE_ID = 1001;
    private Notification notification;
    private static final String TAG = "kkkkkkkkkkkkkkkkkkk";
    //灰色保活
    public static class GrayInnerService extends Service {

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // Posts a notification under the shared id, removes it with stopForeground(true), then
            // stops this inner service at once.
            startForeground(GRAY_SERVICE_ID, new Notification());
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

    }

    /**
     * Hands bound callers the outer service instance itself, so they call sendMsg and
     * isSendMeassage on it directly.
     */
    public class JWebSocketClientBinder extends Binder {
        public WebSocketService getService() {
            return WebSocketService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 只建一个连接和一条心跳；再次启动（如重新登录后）只重新绑定当前用户
        if (client == null) {
            initSocketClient();
            mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
        } else {
            // bindFrame reads the uid and token at call time, so a changed login reaches the
            // server. If the socket is not open, sendMsg skips it and onOpen binds later.
            sendMsg(bindFrame());
        }
        // Below API 18 only startForeground runs; 18 to 25 also starts GrayInnerService; 26 and up
        // creates a channel first.
        if (Build.VERSION.SDK_INT < 18) {
            startForeground(GRAY_SERVICE_ID, new Notification());
        } else if (Build.VERSION.SDK_INT < 26) {
            Intent innerIntent = new Intent(this, GrayInnerService.class);
            startService(innerIntent);
            startForeground(GRAY_SERVICE_ID, new Notification());
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String CHANNEL_ONE_ID = "1";
                String CHANNEL_ONE_NAME = "CHANNEL_ONE_NAME";
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                        CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_MIN);
                notificationChannel.enableLights(false);
                notificationChannel.setShowBadge(false);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(notificationChannel);
                // Built once and reused on later starts, while the channel is created again on
                // each start.
                if (notification == null) {
                    notification = new Notification.Builder(this, CHANNEL_ONE_ID).build();
                }
            }
            notification.defaults = Notification.DEFAULT_SOUND;
            startForeground(GRAY_SERVICE_ID, notification);
        }
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onStartCommand again.
        return START_STICKY;
    }

    /**
     * 初始化websocket连接
     */
    private void initSocketClient() {
        // If the system property youjia.ws is set in this process, it replaces the default
        // address.
        URI uri = URI.create(System.getProperty("youjia.ws", "wss://chat.app.example:8282"));
        client = new JWebSocketClient(uri) {
            @Override
            public void onMessage(String message) {
                Log.d(TAG, "WebSocketService收到的消息：" + message);
                // The user info is read on every message, so a change of ident takes effect
                // immediately.
                if(SPEngine.getSPEngine().getUserInfo().getIdent()!=-10)
                    EventBus.getDefault().post(new WebSocketEvent(message));
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                Log.d(TAG, "onClose() 连接断开_reason：" + reason);
                // Drops the pending 10-second check and schedules one 100 ms out, so reconnecting
                // starts almost at once; a client closed by closeConnect (service destroyed) stays closed.
                mHandler.removeCallbacks(heartBeatRunnable);
                if (client == this)
                    mHandler.postDelayed(heartBeatRunnable, CLOSE_RECON_TIME);

            }

            @Override
            public void onError(Exception ex) {
                Log.d(TAG, "onError() 连接出错：" + ex.getMessage());
                // Handled the same way as onClose.
                mHandler.removeCallbacks(heartBeatRunnable);
                if (client == this)
                    mHandler.postDelayed(heartBeatRunnable, CLOSE_RECON_TIME);

            }

            @Override
            public void onOpen(ServerHandshake serverHandshake) {
                // 第一帧告诉服务器这个连接属于哪个用户
                send(bindFrame());
            }
        };
        // Opens the connection on a background thread, so onCreate and onStartCommand are not
        // blocked.
        connect();
    }

    /**
     * 连接websocket
     */
    private void connect() {
        // connectBlocking waits for the handshake, so it runs on its own thread. An interrupt is
        // only printed, and the check loop retries later.
        new Thread() {
            @Override
            public void run() {
                try {
                    //connectBlocking多出一个等待操作，会先连接再发送，否则未连接发送会报错
                    client.connectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 绑定帧：{"type":"bind","uid":..,"token":..}
     */
    private String bindFrame() {
        // For example, uid 42 and token abc give {"type":"bind","uid":"42","token":"abc"}, with
        // the uid quoted as text.
        return "{\"type\":\"bind\",\"uid\":\"" + SPEngine.getSPEngine().getUserInfo().getUid()
                + "\",\"token\":\"" + SPEngine.getSPEngine().getToken() + "\"}";
    }

    /**
     * 发送消息
     */
    public void sendMsg(String msg) {
        // When there is no open client, the message is dropped without notice, and send exceptions
        // are only printed.
        if (null != client && client.isOpen()) {
            try {
                client.send(msg);
                Log.e(TAG, "sendMsg: "+msg );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /*
     * 判断socket是否连接成功
     *
     * */
    public boolean isSendMeassage() {
        // Shows a toast and returns false when there is no open client, so UI code can check
        // before sending.
        if (null != client && client.isOpen())
            return true;
        ToastUtils.showShortToast("网络连接失败，请稍后再发");
        return false;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        closeConnect();
        super.onDestroy();
    }

    public void closeConnect() {
        // The check loop is cancelled first so it cannot rebuild the client. Nulling client in
        // finally makes the old client's onClose fail its client == this check.
        mHandler.removeCallbacks(heartBeatRunnable);
        try {
            if (null != client) {
                client.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            client = null;
        }
    }

    //################################################## 心跳 ##################################################

    private static final long HEART_BEAT_RATE = 10 * 1000;//每隔10秒进行一次对长连接的心跳检测
    private static final long CLOSE_RECON_TIME = 100;//断开后，0.1秒重连一次
    /**
     * Created on the thread that builds the service (the main thread for Android services), so
     * every check runs there.
     */
    private Handler mHandler = new Handler();
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            // A closed client and one that is neither closed nor open are both reconnected; an
            // open one is left alone; null is rebuilt from scratch.
            if (client != null) {
                if (client.isClosed()) {
                    reconnectWs();
                    Log.d(TAG, "心跳包检测WebSocket连接状态：已关闭");
                } else if(client.isOpen()) {
                    Log.d(TAG, "心跳包检测WebSocket连接状态：已连接");
                } else {
                    reconnectWs();
                    Log.d(TAG, "心跳包检测WebSocket连接状态：已断开");
                }
            } else {
                //client已为空，重新初始化连接
                initSocketClient();
                Log.d(TAG, "心跳包检测WebSocket连接状态：client已为空，重新初始化连接");
            }
            //每隔一定的时间，对长连接进行一次心跳检测
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };
    /**
     * 开启重连
     */
    private void reconnectWs() {
        mHandler.removeCallbacks(heartBeatRunnable);
        new Thread() {
            @Override
            public void run() {
                try {
                    Log.d(TAG, "开启重连");
                    // Copied to a local so that a concurrent closeConnect nulling the field cannot
                    // cause a null dereference between the check and the call.
                    JWebSocketClient c = client;
                    if (c != null) {
                        c.reconnectBlocking();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
    //################################################## 心跳 ##################################################

    public class AuxiliaryService extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public void onCreate() {
            super.onCreate();
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            startNotification();
            return super.onStartCommand(intent, flags, startId);
        }

        /**
         * Same sequence as GrayInnerService, except that stopSelf is called before stopForeground.
         */
        private void startNotification() {
            startForeground(GRAY_SERVICE_ID, new Notification());
            stopSelf();
            stopForeground(true);
        }
    }
}
