/*
 * Stand-in for cn.sharesdk.wechat.moments.WechatMoments of ShareSDK (not served by any registry here):
 * the WeChat moments share target's name.
 */
package cn.sharesdk.wechat.moments;

public class WechatMoments {

    public static final String NAME = "WechatMoments";
}
