/*
 * Keeps one lazily created instance that owns a single static OkHttpClient and hands out request
 * builders for each HTTP method, each given this instance, a Context and the current request id.
 * The convenience methods read the token from SPEngine at call time, send it as the Authorization
 * header, tag the request with the Context and enqueue it with an IResponseHandler. initOkHttp has
 * to run before getOkHttpClient or cancel is used, because mOkHttpClient starts null. The reqId
 * field is shared state: some senders overwrite it, and the other methods read whatever value it
 * holds last.
 */
package com.example.youjia.http;

import android.content.Context;
import android.os.Looper;

import com.example.youjia.Utils.SPEngine;
import com.example.youjia.http.builder.DeleteBuilder;
import com.example.youjia.http.builder.DownloadBuilder;
import com.example.youjia.http.builder.GetBuilder;
import com.example.youjia.http.builder.PatchBuilder;
import com.example.youjia.http.builder.PostBuilder;
import com.example.youjia.http.builder.PutBuilder;
import com.example.youjia.http.builder.UploadBuilder;
import com.example.youjia.http.response.IResponseHandler;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * 类描述：网络请求的核心入口
 */
public class EdbHttpClient {

    /**
     * volatile makes the double-checked locking in getInstance work, so another thread never sees
     * a reference to a partly constructed instance.
     */
    private static volatile EdbHttpClient mDjtHttpClient;
    /**
     * Written only by postRequestNormal and the single-file postRequestMultipart; read by the
     * overload of getRequestNormal without an id and by every builder factory below.
     */
    private int reqId;
    public static WeakHandler mHandler = new WeakHandler(Looper.getMainLooper());    //主线程    使用弱引用防止oom
    private static OkHttpClient mOkHttpClient;
    /**
     * Values are in seconds, so each timeout is 3 * 60 = 180 s; they take effect only when
     * initOkHttp builds the client.
     */
    private long readTimeout = 3 * 60L;         // 3 分钟
    private long writeTimeout = 3 * 60L;
    private long connectTimeout = 3 * 60L;

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * 初始化OkHttp
     */
    public void initOkHttp() {
        // Each call replaces the shared static client, so cancel afterwards only sees calls made
        // on the new client's dispatcher.
        mOkHttpClient = new OkHttpClient.Builder()
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .build();
    }

    /**
     * 获取对象实例
     */
    public static EdbHttpClient getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from creating two instances.
        if (mDjtHttpClient == null) {
            synchronized (EdbHttpClient.class) {
                if (mDjtHttpClient == null) {
                    mDjtHttpClient = new EdbHttpClient();
                }
            }
        }
        return mDjtHttpClient;
    }

    /**
     * get请求
     *
     * @param url
     * @param params
     * @param handler
     */
    public void getRequestNormal(int reqId, Context context, String url, Map<String, String> params, IResponseHandler handler) {
        // The header name and value arrays are parallel: index 0 of the names pairs with index 0
        // of the values.
        String[] a1 = {"Authorization"};
        String token = SPEngine.getSPEngine().getToken();
        String[] a2 = {token};
        new GetBuilder(reqId, this, context)
                .url(url)
                .headers(a1, a2)
                .tag(context)
                .params(params)
                .enqueue(handler);
    }

    /**
     * get请求
     *
     * @param url
     * @param name
     * @param value
     * @param handler
     */
    public void getRequestNormal(int reqId, Context context, String url, String[] name, String[] value, IResponseHandler handler) {
        String[] a1 = {"Authorization"};
        String token = SPEngine.getSPEngine().getToken();
        String[] a2 = {token};
        new GetBuilder(reqId, this, context)
                .url(url)
                .headers(a1, a2)
                .tag(context)
                .params(name, value)
                .enqueue(handler);
    }

    /**
     * get请求
     */
    public void getRequestNormal(Context context, String url, boolean isPost, String[] name, String[] value, IResponseHandler handler) {
        String[] a1 = {"Authorization"};
        String token = SPEngine.getSPEngine().getToken();
        String[] a2 = {token};
        // This overload takes no id and sends the reqId field, which is whatever the last post
        // call stored, or 0 if none has.
        new GetBuilder(reqId, this, context)
                .url(url)
                .headers(a1, a2)
                .params(name, value)
                .tag(context)
                .enqueue(handler);
    }
    /**
     * post请求
     */
    public void postRequestNormal(int reqId, Context context, String url, Map<String, String> params, IResponseHandler handler) {
        String[] a1 = {"Authorization"};
        String token = SPEngine.getSPEngine().getToken();
        String[] a2 = {token};
        // Stores the id so later builders from get(), post() and similar factories, and the
        // id-less get overload, reuse it.
        this.reqId = reqId;
        new PostBuilder(reqId, this, context)
                .url(url)
                .headers(a1, a2)
                .params(params)
                .tag(context)
                .enqueue(handler);
    }



    /**
     * post文件（多个）
     *
     * @param url
     * @param params
     * @param handler
     */
    public void postReqyestMultipart(int reqId, Context context, String url, Map<String, String> params, List<File> files, IResponseHandler handler) {
        String[] a1 = {"Authorization"};
        String token = SPEngine.getSPEngine().getToken();
        String[] a2 = {token};
        // Files go under the keys "file[0]", "file[1]" and so on; for a null or empty list the map
        // stays empty and only the params are sent.
        Map<String, File> mapFile = new HashMap<>();
        if (files != null && files.size() > 0){
            for (int i = 0; i < files.size(); i++){
                mapFile.put("file[" + i + "]", files.get(i));
            }
        }
        new UploadBuilder(reqId, this, context)
                .url(url)
                .headers(a1, a2)
                .files(mapFile)
                .params(params)
                .tag(context)
                .enqueue(handler);
    }


    /**
     * post文件(单个)
     *
     * @param url
     * @param params
     * @param file
     * @param handler
     */
    public void postRequestMultipart(int reqId, Context context, String url, Map<String, String> params, File file, IResponseHandler handler) {
        String[] a1 = {"Authorization"};
        String token = SPEngine.getSPEngine().getToken();
        String[] a2 = {token};
        Map<String, File> mapFile = new HashMap<>();
        // A single file is sent under the plain key "file", unlike the indexed keys used for a
        // list.
        mapFile.put("file", file);
        this.reqId = reqId;
        new UploadBuilder(reqId, this, context)
                .url(url)
                .headers(a1, a2)
                .files(mapFile)
                .params(params)
                .tag(context)
                .enqueue(handler);
    }

    /**
     * 根据 tag 取消请求
     *
     * @param tag
     */
    public void cancel(Object tag) {
        // Both queued and running calls are scanned; the tag is compared with equals against the
        // tag set on the request, which the helpers above set to the Context, so tag must not be
        // null.
        Dispatcher dispatcher = mOkHttpClient.dispatcher();
        for (Call call : dispatcher.queuedCalls()) {
            if (tag.equals(call.request().tag()))
                call.cancel();
        }
        for (Call call : dispatcher.runningCalls()) {
            if (tag.equals(call.request().tag()))
                call.cancel();
        }
    }

    /**
     * Each factory returns a new builder that carries the current value of the reqId field.
     */
    public GetBuilder get(Context context) {
        return new GetBuilder(reqId, this, context);
    }

    public PostBuilder post(Context context) {
        return new PostBuilder(reqId, this, context);
    }

    public PutBuilder put(Context context) {
        return new PutBuilder(reqId, this, context);
    }

    public PatchBuilder patch(Context context) {
        return new PatchBuilder(reqId, this, context);
    }

    public DeleteBuilder delete(Context context) {
        return new DeleteBuilder(reqId, this, context);
    }

    public UploadBuilder upload(Context context) {
        return new UploadBuilder(reqId, this, context);
    }

    /**
     * Unlike the other factories, the download builder is created without a Context.
     */
    public DownloadBuilder download() {
        return new DownloadBuilder(reqId, this);
    }

}
