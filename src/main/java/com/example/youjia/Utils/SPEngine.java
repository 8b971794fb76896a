/*
 * Keeps app settings and the signed-in user's profile in two private SharedPreferences files,
 * mirroring each value in a field so getters read memory rather than storage. A single eagerly
 * created instance loads the "metal360" file once in its constructor; each setter updates its
 * field, then writes through the shared editor with apply. The nested UserInfo, created lazily by
 * getUserInfo, does the same for the "UserInfo" file. Its clear method ties the two together,
 * resetting the login values in the outer store and wiping the user file.
 */
package com.example.youjia.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.youjia.activity.MyApplication;

public class SPEngine {

    /**
     * Set when the singleton is constructed and shared with UserInfo, which opens its own file
     * from it.
     */
    private static Context sContext;
    /**
     * Built when the class is first initialized, so MyApplication.getApp() must already return a
     * usable context by the first use of SPEngine.
     */
    private static SPEngine spEngine = new SPEngine();
    private String VideoData, teacherData, token, projectData;
    private boolean isSplash, isLogin;
    private SharedPreferences sharedPreferences;
    /**
     * One editor reused by every setter; each put is followed at once by apply, so no edits are
     * left pending between calls.
     */
    private SharedPreferences.Editor editor;

    private long interval;
    private UserInfo userInfo;

    public static SPEngine getSPEngine() {
        return spEngine;
    }

    private SPEngine() {
        sContext = MyApplication.getApp();

        sharedPreferences = sContext.getSharedPreferences("metal360", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // Fields are filled once here and getters never go back to storage, so values written to
        // the file by other code are not seen.
        loadInfo();
    }

    private void loadInfo() {
        // Missing keys give 0, empty strings and false, so a fresh install reads as not logged in
        // and not past the splash.
        interval = sharedPreferences.getLong("interval", 0);

        token = sharedPreferences.getString("token", "");
        isSplash = sharedPreferences.getBoolean("isSplash", false);
        isLogin = sharedPreferences.getBoolean("isLogin", false);

        teacherData = sharedPreferences.getString("teacherData", "");
        projectData= sharedPreferences.getString("projectData", "");
        VideoData= sharedPreferences.getString("VideoData", "");
    }

    public String getVideoData() {
        return VideoData;
    }

    public void setVideoData(String videoData) {
        VideoData = videoData;
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // reporting no success or failure.
        editor.putString("VideoData", VideoData).apply();
    }

    public String getTeacherData() {
        return teacherData;
    }

    public void setTeacherData(String teacherData) {
        this.teacherData = teacherData;
        editor.putString("teacherData", teacherData).apply();
    }

    public String getProjectData() {
        return projectData;
    }

    public void setProjectData(String projectData) {
        this.projectData = projectData;
        editor.putString("projectData", projectData).apply();
    }
    public boolean getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
        editor.putBoolean("isLogin", isLogin).apply();
    }



    public boolean getIsSplash() {
        return isSplash;
    }

    public void setIsSplash(boolean isSplash) {
        this.isSplash = isSplash;
        editor.putBoolean("isSplash", isSplash).apply();
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;

        editor.putString("token", token).apply();
    }

    public UserInfo getUserInfo() {
        // Created on first call only; the second null check inside the lock on the singleton keeps
        // two racing callers from building separate instances, and later calls return the same
        // object.
        if (userInfo == null) {
            synchronized (spEngine) {
                if (userInfo == null) {
                    userInfo = new UserInfo();
                }
            }
        }
        return userInfo;
    }

    /**
     * Profile values kept in their own "UserInfo" file, so clearing it leaves the "metal360"
     * settings untouched apart from what clear resets explicitly.
     */
    public static class UserInfo {
        private String uid;
        private int ident;
        private int userType;
        private String mobile;
        private String avatar;
        private String lastTime;
        private long showTtime;
        private String user_sig;
        private SharedPreferences userInfoSP;
        private SharedPreferences.Editor userInfoEditor;

        private UserInfo() {
            userInfoSP = sContext.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
            userInfoEditor = userInfoSP.edit();

            load();
        }

        private void load() {
            uid = userInfoSP.getString("uid", "");
            // Unlike userType, which falls back to 0, ident falls back to -10 when it was never
            // stored.
            ident = userInfoSP.getInt("ident", -10);
            mobile = userInfoSP.getString("mobile", "");
            lastTime = userInfoSP.getString("lastTime", "");
            userType = userInfoSP.getInt("userType", 0);
            avatar = userInfoSP.getString("avatar", "");
            user_sig = userInfoSP.getString("user_sig", "");
            showTtime = userInfoSP.getLong("showTtime", 0);
        }

        public long getShowTtime() {
            return showTtime;
        }

        public void setShowTtime(long showTtime) {
            this.showTtime = showTtime;
            userInfoEditor.putLong("showTtime", showTtime).apply();
        }

        public String getUser_sig() {
            return user_sig;
        }

        public void setUser_sig(String user_sig) {
            this.user_sig = user_sig;
            userInfoEditor.putString("user_sig", user_sig).apply();
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
            userInfoEditor.putString("avatar", avatar).apply();
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
            userInfoEditor.putInt("userType", userType).apply();
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
            userInfoEditor.putString("uid", uid).apply();
        }

        public int getIdent() {
            return ident;
        }

        public void setIdent(int ident) {
            this.ident = ident;
            userInfoEditor.putInt("ident", ident).apply();
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
            userInfoEditor.putString("mobile", mobile).apply();
        }

        public String getLastTime() {
            return lastTime;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
            userInfoEditor.putString("lastTime", lastTime).apply();
        }

        public void clear() {
            // Passing null to putString removes the token key, so getToken returns null in this
            // process and "" after the next load.
            SPEngine.getSPEngine().setToken(null);
            SPEngine.getSPEngine().setIsLogin(false);
            SPEngine.getSPEngine().setIsSplash(false);
            // Drops every key in the UserInfo file; isLogin and isSplash above are already false
            // at this point.
            userInfoEditor.clear().apply();
            uid = null;
        }


    }
}
