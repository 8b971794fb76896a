/*
 * Builds a POST request carrying the collected parameters as an application/x-www-form-urlencoded
 * body; its formBody also supplies the bodies of the DELETE, PUT and PATCH builders.
 */
package com.example.youjia.http.builder;

import android.content.Context;

import com.example.youjia.http.EdbHttpClient;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * POST 表单请求（接口的主要调用方式）。
 */
public class PostBuilder extends OkHttpRequestBuilder<PostBuilder> {

    public PostBuilder(int reqId, EdbHttpClient client, Context context) {
        super(reqId, client, context);
    }

    /** 参数组成的表单体 */
    protected FormBody formBody() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> p : mParams.entrySet()) {
            form.add(p.getKey(), p.getValue());
        }
        return form.build();
    }

    @Override
    protected Request.Builder buildRequest() {
        return new Request.Builder().url(mUrl).post(formBody());
    }
}
