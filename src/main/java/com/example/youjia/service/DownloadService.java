/*
 * Downloads an APK from a URL on a worker thread and drives one status-bar notification through
 * start, progress, finish and failure. onStartCommand reads the "url" extra, posts the 0%
 * notification, registers InstallReceiver and starts updateRunnable, which streams the body into
 * updateFile through downloadUpdateFile and then sends DOWNLOAD_COMPLETE or DOWNLOAD_FAIL to
 * updateHandler. On success the handler opens the package installer and stops the service; on
 * failure it shows a notification whose tap rebroadcasts the URL so InstallReceiver starts this
 * service again. The static listener, when set, is called from onStartCommand, from the worker
 * during the read loop, and from the handler.
 */
package com.example.youjia.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.example.youjia.R;
import com.example.youjia.Utils.DownLoadInterface;
import com.example.youjia.Utils.Utils;
import com.roshine.lspermission.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadService extends Service {
    private File updateDir = null;
    private File updateFile = null;
    /**
     * Message.what codes that the worker sends to updateHandler; run() sends only these two.
     */
    private static final int DOWNLOAD_COMPLETE = 0;
    private static final int DOWNLOAD_FAIL = 1;

    private NotificationManager updateNotificationManager = null;
    private Notification updateNotification = null;
    private Intent updateIntent = null;
    private PendingIntent updatePendingIntent = null;
    private String url;
    private InstallReceiver installReceiver;
    /**
     * Shared by every instance through the static field and replaced by each setOnDownLoadListener
     * call; every callback site checks it for null, so leaving it unset just disables the
     * callbacks.
     */
    public static DownLoadInterface mDownLoadInterface;

    public static void setOnDownLoadListener(DownLoadInterface downLoadInterface) {
        mDownLoadInterface = downLoadInterface;
    }

    public void onCreate() {
        super.onCreate();
        LogUtil.showI("DownloadService", "DownloadService");
    }

    /**
     * Every start, including a retry started by InstallReceiver, rereads the URL and launches a
     * new worker thread. Any exception during setup is printed and swallowed, so no download
     * begins and no listener callback fires.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            url = intent.getStringExtra("url");
            // Kept in fields because the worker thread and updateHandler both read them later.
            updateDir = Utils.getApkDownLoadDir(getApplicationContext());
            updateFile = Utils.getApkDownloadPathFile(getApplicationContext());
            if (updateDir == null || !updateDir.exists()) {
                updateDir.mkdirs();
            }
            if (updateFile == null || !updateFile.exists()) {
                // 安装包文件由下载线程创建，这里只保证父目录存在
                File parentDir = updateFile.getParentFile();
                if (parentDir != null) {
                    parentDir.mkdirs();
                }
            }
            updateNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            updateIntent = new Intent();
            // Content intent with no target, used by the start and progress notifications until
            // success or failure replaces it; an explicit mutability flag is required on API 31
            // and above.
            updatePendingIntent = PendingIntent.getActivity(this, 0, updateIntent, PendingIntent.FLAG_IMMUTABLE);
            // Notification.Builder.build() exists only from API 16, so older releases fall back to
            // getNotification(); the same split repeats for every notification below.
            if (Build.VERSION.SDK_INT < 16) {
                updateNotification = new Notification.Builder(this)
                        .setAutoCancel(true)// 点击后消失
                        .setContentTitle("天比高")
                        .setContentText("0%")
                        .setTicker("开始下载")
                        .setContentIntent(updatePendingIntent)
                        .setSmallIcon(R.mipmap.icon_logo)
                        .setWhen(System.currentTimeMillis())
                        .setOngoing(true)
                        .getNotification();// 手动的先设置icon不然通知不会显示,在自己项目的时候，这里应该是app的icon
            } else {
                updateNotification = newBuilder()
                        .setAutoCancel(true)// 点击后消失
                        .setContentTitle("天比高")
                        .setContentText("0%")
                        .setTicker("开始下载")
                        .setContentIntent(updatePendingIntent)
                        .setSmallIcon(R.mipmap.icon_logo)
                        .setWhen(System.currentTimeMillis())
                        .build();
            }
            // Id 0 is reused by every notify call in this service, so each later notification
            // replaces this one instead of stacking.
            updateNotificationManager.notify(0, updateNotification);
            // A failure leaves this instance running, so a retry reaches onStartCommand on the
            // same instance and the null check keeps the receiver from being registered twice. As
            // a non-exported receiver it only gets broadcasts from this app, such as the failure
            // notification's one.
            if (installReceiver == null) {
                installReceiver = new InstallReceiver();
                IntentFilter filter = new IntentFilter("com.installapk.re");
                ContextCompat.registerReceiver(this, installReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            }
            if (mDownLoadInterface != null) {
                mDownLoadInterface.beforeDownLoad();
            }
            // Network I/O is not allowed on the main thread, where onStartCommand runs, so the
            // download goes to its own thread and results come back through updateHandler.
            updateRunnable runnable = new updateRunnable();
            Thread thread = new Thread(runnable);
            thread.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    //自定义异步线程（实现Runnable接口）
    class updateRunnable implements Runnable {

        /**
         * Any exception, including the 404 check and timeouts inside downloadUpdateFile, becomes
         * one DOWNLOAD_FAIL message. A download that returns zero bytes sends no message at all,
         * so the notification keeps its last text and the service keeps running.
         */
        public void run() {
            try {
                if (!updateDir.exists()) {
                    updateDir.mkdirs();
                }
                if (!updateFile.exists()) {
                    updateFile.createNewFile();
                }
                //定义消息
                Message message = updateHandler.obtainMessage();
                // 下载函数，执行下载
                long downloadSize = downloadUpdateFile(url, updateFile, message);
                Log.e("print", "run: " + downloadSize);
                // 下载成功
                if (downloadSize > 0) {
                    message.what = DOWNLOAD_COMPLETE;// 给消息对象赋予自定义常量值
                    // 发送消息到通知到Handler
                    updateHandler.sendMessage(message);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("print", "run: " + ex.getMessage());
                Message message = updateHandler.obtainMessage();
                message.what = DOWNLOAD_FAIL;
                updateHandler.sendMessage(message);// 同样的道理，把消息发送到通知到Handler处理器
            }
        }
    }

    // 接收下载结果消息的Handler
    private Handler updateHandler = new Handler() {
        // Created with no explicit Looper, so it binds to the thread that constructs the service,
        // the main thread, and these branches run there after the worker sends. Success hands the
        // APK to the installer and stops the service; failure leaves the service and
        // InstallReceiver alive so the retry notification can reach them.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_COMPLETE:
                    // 点击安装PendingIntent
                    if (mDownLoadInterface != null) {
                        mDownLoadInterface.downLoadSuc();
                    }
                    Log.e("print", "handleMessage: " + updateFile.length());
                    Log.e("print", "handleMessage: " + updateFile.isFile());
                    // ACTION_VIEW with the APK MIME type opens the system package installer.
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri contentUri = FileProvider.getUriForFile(DownloadService.this, "youjia.FileProvider", updateFile);
                        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // NEW_TASK is needed because the activity is started from a Service
                        // context rather than an Activity.
                        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        install.setDataAndType(contentUri, "application/vnd.android.package-archive");
                    } else {
                        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        install.setDataAndType(Uri.fromFile(updateFile), "application/vnd.android.package-archive");
                    }
                    // Tapping the completed notification opens the same installer intent again.
                    updatePendingIntent = PendingIntent.getActivity(DownloadService.this, 0, install, PendingIntent.FLAG_IMMUTABLE);
                    // 通知属性更新
                    if (Build.VERSION.SDK_INT < 16) {
                        updateNotification = new Notification.Builder(DownloadService.this)
                                .setAutoCancel(true)// 点击后消失
                                .setContentTitle("天比高")
                                .setContentText("下载完成,点击安装。")
                                .setContentIntent(updatePendingIntent)
                                .setSmallIcon(R.mipmap.icon_logo)
                                .setWhen(System.currentTimeMillis())
                                .setOngoing(true)
                                .getNotification();// 手动的先设置icon不然通知不会显示,在自己项目的时候，这里应该是app的icon
                    } else {
                        updateNotification = newBuilder()
                                .setAutoCancel(true)// 点击后消失
                                .setContentTitle("天比高")
                                .setContentText("下载完成,点击安装。")
                                .setContentIntent(updatePendingIntent)
                                .setSmallIcon(R.mipmap.icon_logo)
                                .setWhen(System.currentTimeMillis())
                                .build();
                    }
                    // Replaces the notification's defaults so the completion notification asks for
                    // the default sound.
                    updateNotification.defaults = Notification.DEFAULT_SOUND;// 铃声提醒
                    updateNotificationManager.notify(0, updateNotification);
                    // 停止服务
                    try {
                        // Also opens the installer right away; if that fails it is only logged,
                        // and the service still stops below.
                        DownloadService.this.startActivity(install);
                    } catch (Exception e) {
                        Log.e("print", "handleMessage: ------333333" + e.getMessage());
                    }
                    // Both calls share one try, so if unregistering throws, the exception is
                    // logged and stopSelf is skipped.
                    try {
                        unregisterReceiver(installReceiver);
                        stopSelf();
                    } catch (Exception e) {
                        Log.e("print", "handleMessage: ------333333" + e.getMessage());
                    }
                    break;
                case DOWNLOAD_FAIL:
                    if (mDownLoadInterface != null) {
                        mDownLoadInterface.downLoadFail();
                    }
                    // Builds a broadcast aimed at this package that carries the same URL; tapping
                    // it delivers it to InstallReceiver, which starts this service again and so
                    // retries the download.
                    updateIntent = new Intent("com.installapk.re");
                    updateIntent.setPackage(getPackageName());
                    updateIntent.putExtra("url", url);
                    updatePendingIntent = PendingIntent.getBroadcast(DownloadService.this, 0, updateIntent, PendingIntent.FLAG_IMMUTABLE);
                    if (Build.VERSION.SDK_INT < 16) {
                        updateNotification = new Notification.Builder(DownloadService.this)
                                .setAutoCancel(true)// 点击后消失
                                .setContentTitle("天比高")
                                .setContentText("下载失败")
                                .setContentIntent(updatePendingIntent)
                                .setSmallIcon(R.mipmap.icon_logo)
                                .setWhen(System.currentTimeMillis())
                                .setOngoing(true)
                                .getNotification();// 手动的先设置icon不然通知不会显示,在自己项目的时候，这里应该是app的icon
                    } else {
                        updateNotification = newBuilder()
                                .setAutoCancel(true)// 点击后消失
                                .setContentTitle("天比高")
                                .setContentText("下载失败")
                                .setContentIntent(updatePendingIntent)
                                .setSmallIcon(R.mipmap.icon_logo)
                                .setWhen(System.currentTimeMillis())
                                .build();
                    }
                    updateNotificationManager.notify(0, updateNotification);
                    break;

                // Any other code tears down the receiver and stops the service; run() itself never
                // sends one.
                default:
                    unregisterReceiver(installReceiver);
                    stopSelf();
                    break;
            }
        }
    };

    /**
     * Streams down_url into file and returns the number of bytes written, reporting progress to
     * the listener and the notification along the way. It throws on a 404, on I/O errors and on
     * timeouts, and the finally block disconnects and closes both streams whatever happens.
     */
    public long downloadUpdateFile(String down_url, File file, Message message) throws Exception {
        int down_step = 10;// 提示step
        int totalSize;// 文件总大小
        long downloadCount = 0;// 已经下载好的大小
        int updateCount = 0;// 上次通知的进度百分比

        HttpURLConnection httpURLConnection = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            URL url = new URL(down_url);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestProperty("User-Agent", "PacificHttpClient");
            // Connecting waits at most 10 seconds and each read at most 20; exceeding either
            // throws SocketTimeoutException, which run() turns into DOWNLOAD_FAIL.
            httpURLConnection.setConnectTimeout(10 * 1000);// 超时响应时间为10秒
            httpURLConnection.setReadTimeout(20 * 1000);
            // getContentLength returns -1 when the length is unknown or above Integer.MAX_VALUE;
            // the totalSize > 0 test below then skips every progress update, so the notification
            // stays at 0% until the download ends.
            totalSize = httpURLConnection.getContentLength();
            // 返回404,说明down_url错误
            if (httpURLConnection.getResponseCode() == 404) {
                // Only a 404 is turned into an exception here; this method checks no other status
                // code.
                throw new Exception("fail!");
            }
            inputStream = httpURLConnection.getInputStream();
            // false opens the file in overwrite mode, so a retry replaces any partial file instead
            // of appending to it.
            outputStream = new FileOutputStream(file, false);// 文件存在则覆盖掉

            byte buffer[] = new byte[4 * 1024];// 每次存取的字节数
            int readSize = 0;// 每次读取的字节长度
            // The loop ends when read returns -1 at end of stream.
            while ((readSize = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, readSize);
                downloadCount += readSize;// 时时获取下载到的大小
                // 进度每超过一个step才更新一次通知
                if (totalSize > 0 && (updateCount == 0 || (int) (downloadCount * 100 / totalSize) - down_step > updateCount)) {
                    updateCount += down_step;
                    // These listener calls run on the download thread, not on updateHandler, so
                    // implementations must move to the main thread before touching UI; for half
                    // the file they receive "50%" and 50.
                    if (mDownLoadInterface != null) {
                        mDownLoadInterface.downLoading(100 * downloadCount / totalSize + "%");
                        mDownLoadInterface.downLoadProgress(100 * downloadCount / totalSize);
                    }
                    // 改变通知栏
                    if (Build.VERSION.SDK_INT < 16) {
                        // Progress notifications keep the targetless content intent set in
                        // onStartCommand.
                        updateNotification = new Notification.Builder(DownloadService.this)
                                .setAutoCancel(true)// 点击后消失
                                .setContentTitle("正在下载")
                                .setContentText((int) (100 * downloadCount / totalSize) + "%")
                                .setContentIntent(updatePendingIntent)
                                .setSmallIcon(R.mipmap.icon_logo)
                                .setWhen(System.currentTimeMillis())
                                .setOngoing(true)
                                .getNotification();// 手动的先设置icon不然通知不会显示,在自己项目的时候，这里应该是app的icon
                    } else {
                        updateNotification = newBuilder()
                                .setAutoCancel(true)// 点击后消失
                                .setContentTitle("正在下载")
                                .setContentText((int) (100 * downloadCount / totalSize) + "%")
                                .setContentIntent(updatePendingIntent)
                                .setSmallIcon(R.mipmap.icon_logo)
                                .setWhen(System.currentTimeMillis())
                                .build();
                    }
                    updateNotificationManager.notify(0, updateNotification);
                }
            }
            // Zero means the body was empty, and run() then reports neither success nor failure.
            return downloadCount;
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }

    /**
     * From API 26 a notification needs a channel. Creating a channel whose id already exists does
     * not change its importance, so calling this for every notification keeps using the one
     * low-importance "download" channel.
     */
    private Notification.Builder newBuilder() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("download", "下载", NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
            return new Notification.Builder(this, "download");
        }
        return new Notification.Builder(this);
    }

    /**
     * Returning null means the service can only be started, never bound.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
