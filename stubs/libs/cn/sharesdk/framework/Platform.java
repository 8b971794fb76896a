/*
 * Stand-in for cn.sharesdk.framework.Platform of MobTech's ShareSDK (not served by any registry here):
 * a share target.
 */
package cn.sharesdk.framework;

public class Platform {

    /** The action code reported for a share. */
    public static final int SHARE = 9;
}
