/*
 * Builds a DELETE request whose body is the form encoding of the collected parameters, made by
 * PostBuilder.formBody on a temporary builder that receives the same parameters.
 */
package com.example.youjia.http.builder;

import android.content.Context;

import com.example.youjia.http.EdbHttpClient;

import okhttp3.Request;

/**
 * DELETE 请求，参数作为表单体发送。
 */
public class DeleteBuilder extends OkHttpRequestBuilder<DeleteBuilder> {

    public DeleteBuilder(int reqId, EdbHttpClient client, Context context) {
        super(reqId, client, context);
    }

    @Override
    protected Request.Builder buildRequest() {
        return new Request.Builder().url(mUrl).delete(new PostBuilder(reqId, mClient, mContext).params(mParams).formBody());
    }
}
