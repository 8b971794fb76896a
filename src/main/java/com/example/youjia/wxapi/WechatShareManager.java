/*
 * Creates one IWXAPI for the whole app on the first getInstance call and registers the app id with
 * it; later calls return that instance and ignore their context.
 */
package com.example.youjia.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享：全应用一个实例，创建时向微信注册应用。
 */
public class WechatShareManager {

    private static final String WEIXIN_APP_ID = "YOUR_WECHAT_APP_ID";
    private static WechatShareManager mInstance;
    private final IWXAPI mWXApi;

    private WechatShareManager(Context context) {
        // Keeps the application context, so a passed Activity is not held by the static instance.
        mWXApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), WEIXIN_APP_ID, true);
        mWXApi.registerApp(WEIXIN_APP_ID);
    }

    public static synchronized WechatShareManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new WechatShareManager(context);
        }
        return mInstance;
    }
}
