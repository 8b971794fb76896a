/*
 * Builds a PUT request whose body is the form encoding of the collected parameters, made by
 * PostBuilder.formBody on a temporary builder.
 */
package com.example.youjia.http.builder;

import android.content.Context;

import com.example.youjia.http.EdbHttpClient;

import okhttp3.Request;

/**
 * PUT 表单请求。
 */
public class PutBuilder extends OkHttpRequestBuilder<PutBuilder> {

    public PutBuilder(int reqId, EdbHttpClient client, Context context) {
        super(reqId, client, context);
    }

    @Override
    protected Request.Builder buildRequest() {
        return new Request.Builder().url(mUrl).put(new PostBuilder(reqId, mClient, mContext).params(mParams).formBody());
    }
}
