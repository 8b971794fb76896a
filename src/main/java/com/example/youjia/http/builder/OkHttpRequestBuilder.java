/*
 * Shared base of the request builders: callers chain url, tag, headers and params, then enqueue
 * asks the subclass's buildRequest for method, URL and body, adds the headers and tag, and hands
 * the call to the client's OkHttpClient. Replies arrive on an OkHttp thread, are reduced to a
 * status and text, and are posted through EdbHttpClient.mHandler so the IResponseHandler runs on
 * that handler's looper. A call found cancelled when the posted task runs reports onCancel
 * instead. Headers and parameters keep insertion order, and a repeated key overwrites the earlier
 * value.
 */
package com.example.youjia.http.builder;

import android.content.Context;

import com.example.youjia.http.EdbHttpClient;
import com.example.youjia.http.response.IResponseHandler;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求构建的公共部分：地址、请求头、tag、表单参数，以及把结果交回主线程。
 * T 为具体的构建类，使链式调用返回同一类型。
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {

    /** 代码里写死的接口地址前缀；系统属性 youjia.api 设置时用它替换 */
    public static final String API_HOST = "https://api.service.example";

    /**
     * Passed back unchanged to onSuccess and onFailure so one handler can tell its requests apart.
     */
    protected final int reqId;
    protected final EdbHttpClient mClient;
    protected final Context mContext;
    /**
     * Set only through url(), so it has already passed through resolveUrl when subclasses read it
     * in buildRequest.
     */
    protected String mUrl;
    protected Object mTag;
    /**
     * LinkedHashMap keeps insertion order, so fields go out in the order given; a repeated name
     * keeps its first position but takes the last value.
     */
    protected final Map<String, String> mHeaders = new LinkedHashMap<>();
    protected final Map<String, String> mParams = new LinkedHashMap<>();

    protected OkHttpRequestBuilder(int reqId, EdbHttpClient client, Context context) {
        this.reqId = reqId;
        this.mClient = client;
        this.mContext = context;
    }

    /**
     * Returns this typed as the concrete builder so chained calls keep the subclass's own methods;
     * each builder here passes itself as T.
     */
    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    /** 设置请求地址；youjia.api 设置时替换开头的 https://api.service.example */
    public T url(String url) {
        mUrl = resolveUrl(url);
        return self();
    }

    public static String resolveUrl(String url) {
        String api = System.getProperty("youjia.api");
        if (url != null && api != null && !api.isEmpty() && url.startsWith(API_HOST)) {
            return api + url.substring(API_HOST.length());
        }
        return url;
    }

    public T tag(Object tag) {
        mTag = tag;
        return self();
    }

    /** 请求头：names[i] 对应 values[i]，值为 null 的不发送 */
    public T headers(String[] names, String[] values) {
        if (names != null && values != null) {
            // Pairs names and values by index up to the shorter array; the extra entries of the
            // longer one are ignored.
            for (int i = 0; i < names.length && i < values.length; i++) {
                if (names[i] != null && values[i] != null) {
                    mHeaders.put(names[i], values[i]);
                }
            }
        }
        return self();
    }

    /** 表单参数，值为 null 的不发送 */
    public T params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    mParams.put(e.getKey(), e.getValue());
                }
            }
        }
        return self();
    }

    /**
     * Same pairing rules as headers(), but the pairs go into the parameters that subclasses send
     * as query or form fields.
     */
    public T params(String[] names, String[] values) {
        if (names != null && values != null) {
            for (int i = 0; i < names.length && i < values.length; i++) {
                if (names[i] != null && values[i] != null) {
                    mParams.put(names[i], values[i]);
                }
            }
        }
        return self();
    }

    /** 由子类生成具体请求（方法、地址、请求体） */
    protected abstract Request.Builder buildRequest();

    /**
     * 发出请求，结果总是通过 EdbHttpClient.mHandler 在主线程回调：
     * 成功 onSuccess(reqId, body)；HTTP 错误 onFailure(reqId, 状态码, 内容)；
     * 网络错误 onFailure(reqId, 0, "加载失败")；被取消 onCancel()。
     */
    public void enqueue(final IResponseHandler handler) {
        // buildRequest runs here rather than in url(), so a malformed URL only surfaces now, and
        // no call is enqueued for it.
        Request.Builder builder;
        try {
            builder = buildRequest();
        } catch (IllegalArgumentException e) {
            // 地址不合法：与网络错误同样处理
            deliverFailure(handler, 0, "加载失败", null);
            return;
        }
        // Headers are applied after buildRequest, so header() replaces any same-named header a
        // subclass set.
        for (Map.Entry<String, String> h : mHeaders.entrySet()) {
            builder.header(h.getKey(), h.getValue());
        }
        // Left unset when no tag was given.
        if (mTag != null) {
            builder.tag(mTag);
        }
        // Asynchronous: the callbacks below run on an OkHttp dispatcher thread, which is why every
        // result is posted to mHandler.
        mClient.getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(handler, 0, "加载失败", call);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Reads the whole body into a string before the response is closed; a missing
                    // body counts as empty text.
                    final String body = response.body() == null ? "" : response.body().string();
                    if (response.isSuccessful()) {
                        deliverSuccess(handler, body, call);
                    } else {
                        // For a non-2xx status the body text is the message, or the status line's
                        // reason phrase when the body is empty, e.g. a 500 with no body gives
                        // onFailure(reqId, 500, reason phrase).
                        deliverFailure(handler, response.code(), body.isEmpty() ? response.message() : body, call);
                    }
                } catch (IOException e) {
                    // Reading the body failed partway: reported the same way as a network error.
                    deliverFailure(handler, 0, "加载失败", call);
                } finally {
                    // Closing in finally releases the connection whether reading succeeded or
                    // threw.
                    response.close();
                }
            }
        });
    }

    /**
     * Checks cancellation inside the posted task, so a cancel that lands between the reply and the
     * looper run still yields onCancel rather than onSuccess.
     */
    private void deliverSuccess(final IResponseHandler handler, final String body, final Call call) {
        EdbHttpClient.mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A null handler makes the request fire-and-forget: the reply is read and dropped.
                if (handler == null) {
                    return;
                }
                if (call.isCanceled()) {
                    handler.onCancel();
                } else {
                    handler.onSuccess(reqId, body);
                }
            }
        });
    }

    /**
     * call is null only for the URL failure raised before any call exists; with nothing to check
     * for cancellation, onFailure is used.
     */
    protected void deliverFailure(final IResponseHandler handler, final int status, final String msg, final Call call) {
        EdbHttpClient.mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (handler == null) {
                    return;
                }
                if (call != null && call.isCanceled()) {
                    handler.onCancel();
                } else {
                    handler.onFailure(reqId, status, msg);
                }
            }
        });
    }
}
