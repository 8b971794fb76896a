package com.example.youjia.http.builder;

import com.example.youjia.http.EdbHttpClient;
import com.example.youjia.http.response.DownloadResponseHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载：GET 地址写入目标文件，开始、进度、完成、失败、取消都在主线程回调。
 */
public class DownloadBuilder {

    private final int reqId;
    private final EdbHttpClient mClient;
    private String mUrl;
    private Object mTag;
    private File mFile;
    private final Map<String, String> mHeaders = new LinkedHashMap<>();

    public DownloadBuilder(int reqId, EdbHttpClient client) {
        this.reqId = reqId;
        this.mClient = client;
    }

    public DownloadBuilder url(String url) {
        mUrl = OkHttpRequestBuilder.resolveUrl(url);
        return this;
    }

    public DownloadBuilder tag(Object tag) {
        mTag = tag;
        return this;
    }

    public DownloadBuilder headers(String[] names, String[] values) {
        if (names != null && values != null) {
            for (int i = 0; i < names.length && i < values.length; i++) {
                if (names[i] != null && values[i] != null) {
                    mHeaders.put(names[i], values[i]);
                }
            }
        }
        return this;
    }

    public DownloadBuilder filePath(String path) {
        mFile = new File(path);
        return this;
    }

    public DownloadBuilder file(File file) {
        mFile = file;
        return this;
    }

    public void enqueue(final DownloadResponseHandler handler) {
        Request.Builder builder = new Request.Builder().url(mUrl).get();
        for (Map.Entry<String, String> h : mHeaders.entrySet()) {
            builder.header(h.getKey(), h.getValue());
        }
        if (mTag != null) {
            builder.tag(mTag);
        }
        mClient.getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (call.isCanceled()) {
                            handler.onCancel();
                        } else {
                            handler.onFailure("加载失败");
                        }
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                if (!response.isSuccessful() || response.body() == null) {
                    final String msg = "fail status=" + response.code();
                    response.close();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            handler.onFailure(msg);
                        }
                    });
                    return;
                }
                final long total = response.body().contentLength();
                post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onStart(total);
                    }
                });
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(mFile)) {
                    byte[] buf = new byte[8192];
                    long done = 0;
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        final long current = done;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                handler.onProgress(current, total);
                            }
                        });
                    }
                    post(new Runnable() {
                        @Override
                        public void run() {
                            handler.onFinish(mFile);
                        }
                    });
                } catch (IOException e) {
                    onFailure(call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void post(Runnable r) {
        EdbHttpClient.mHandler.post(r);
    }
}
