/*
 * Stand-in for cn.sharesdk.wechat.friends.Wechat of ShareSDK (not served by any registry here): the
 * WeChat friends share target's name.
 */
package cn.sharesdk.wechat.friends;

public class Wechat {

    public static final String NAME = "Wechat";
}
