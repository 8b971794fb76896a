/*
 * Gives static code access to the application instance, sets the classic refresh header and footer
 * as SmartRefreshLayout defaults, starts the shared HTTP client in onCreate, and creates one video
 * cache proxy the first time it is asked for.
 */
package com.example.youjia.activity;

import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.example.youjia.http.EdbHttpClient;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 应用入口：保存全局Context（SPEngine 在类加载时读取），初始化网络请求客户端，
 * 提供视频边下边播的缓存代理。
 */
public class MyApplication extends Application {

    private static MyApplication app;
    private HttpProxyCacheServer proxy;

    static {
        //没有单独设置刷新头/加载尾的列表（推荐视频、视频搜索等）用经典样式
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        // Runs when the class loads, before any activity exists, so every SmartRefreshLayout
        // created later sees these defaults.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set here, earlier than onCreate, so getApp already returns the instance to code that
        // runs before onCreate; onCreate sets the same value again.
        app = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        //初始化OkHttp，取消请求（BaseActivity.onDestroy）和所有请求都要用到
        EdbHttpClient.getInstance().initOkHttp();
    }

    public static Context getApp() {
        return app;
    }

    /**
     * 视频缓存代理，整个应用共用一个
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        // The cast requires the context's application to be MyApplication; any Context from this
        // app works, because getApplicationContext returns the one application.
        MyApplication application = (MyApplication) context.getApplicationContext();
        // The first call builds the proxy and stores it on the application; later calls return
        // that same instance.
        return application.proxy == null ? (application.proxy = application.newProxy()) : application.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer(this);
    }
}
