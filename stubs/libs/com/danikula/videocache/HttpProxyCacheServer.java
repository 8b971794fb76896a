/*
 * Stand-in for com.danikula.videocache.HttpProxyCacheServer of danikula's AndroidVideoCache (not served
 * by any registry here). The real one is a local HTTP proxy that caches videos while they play; here
 * videos are played straight from their address: getProxyUrl returns the url unchanged, and since
 * nothing is cached, a registered CacheListener is never told of cached data.
 */
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public void registerCacheListener(CacheListener cacheListener, String url) {
        if (cacheListener == null || url == null) {
            throw new NullPointerException("cacheListener and url must not be null");
        }
    }

    public void unregisterCacheListener(CacheListener cacheListener) {
        if (cacheListener == null) {
            throw new NullPointerException("cacheListener must not be null");
        }
    }
}
