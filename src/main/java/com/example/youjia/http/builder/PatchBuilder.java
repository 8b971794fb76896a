/*
 * Builds a PATCH request whose body is the form encoding of the collected parameters, made by
 * PostBuilder.formBody on a temporary builder.
 */
package com.example.youjia.http.builder;

import android.content.Context;

import com.example.youjia.http.EdbHttpClient;

import okhttp3.Request;

/**
 * PATCH 表单请求。
 */
public class PatchBuilder extends OkHttpRequestBuilder<PatchBuilder> {

    public PatchBuilder(int reqId, EdbHttpClient client, Context context) {
        super(reqId, client, context);
    }

    @Override
    protected Request.Builder buildRequest() {
        return new Request.Builder().url(mUrl).patch(new PostBuilder(reqId, mClient, mContext).params(mParams).formBody());
    }
}
