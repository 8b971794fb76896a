/*
 * Holds no state: the constructor keeps neither the request id nor the client.
 */
package com.example.youjia.http.builder;

import com.example.youjia.http.EdbHttpClient;

/**
 * 文件下载的请求构建器：EdbHttpClient.download() 创建它，应用里没有下载请求用到它的设置。
 */
public class DownloadBuilder {

    public DownloadBuilder(int reqId, EdbHttpClient client) {
    }
}
