/*
 * Builds a GET request by appending each collected parameter, in insertion order, as an encoded
 * query parameter to the parsed URL.
 */
package com.example.youjia.http.builder;

import android.content.Context;

import com.example.youjia.http.EdbHttpClient;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * GET 请求：参数拼在地址后面。
 */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    public GetBuilder(int reqId, EdbHttpClient client, Context context) {
        super(reqId, client, context);
    }

    @Override
    protected Request.Builder buildRequest() {
        // HttpUrl.get throws IllegalArgumentException on a malformed URL, which enqueue catches
        // and reports as a status-0 failure.
        HttpUrl parsed = HttpUrl.get(mUrl);
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        for (Map.Entry<String, String> p : mParams.entrySet()) {
            urlBuilder.addQueryParameter(p.getKey(), p.getValue());
        }
        return new Request.Builder().url(urlBuilder.build()).get();
    }
}
