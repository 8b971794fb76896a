/*
 * Holds one invited person's name and avatar in mutable fields; the name getter returns the fixed
 * label "未命名" instead of a null or empty name.
 */
package com.example.youjia.MineHome.bean;

public class MyInvitationList {
    private String realname;
    private String avatar;

    public MyInvitationList(String realname, String avatar) {
        this.realname = realname;
        this.avatar = avatar;
    }

    public String getRealname() {
        // Both null and a zero-length string get the label, but a name made only of spaces is
        // returned unchanged.
        if (realname == null || realname.length() == 0) {
            return "未命名";
        }
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
