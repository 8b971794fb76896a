/*
 * Holds the parsed invitation reply, with invited stores and invited teachers in two separate
 * lists of name and avatar; Gson fills each by JSON key name.
 */
package com.example.youjia.MineHome.bean;

import java.util.List;

/**
 * 我的邀请 {code, msg, data:{stores:[{realname, avatar}], teacher:[{realname, avatar}]}}
 */
public class InvitationListEntity {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the reply has no stores key, independently of teacher, so each list needs its
         * own null check.
         */
        private List<StoresBean> stores;
        private List<TeacherBean> teacher;

        public List<StoresBean> getStores() {
            return stores;
        }

        public List<TeacherBean> getTeacher() {
            return teacher;
        }

        /**
         * StoresBean and TeacherBean have the same fields but are distinct types, so a list of one
         * cannot be used as a list of the other.
         */
        public static class StoresBean {
            private String realname;
            private String avatar;

            public String getRealname() {
                return realname;
            }

            public String getAvatar() {
                return avatar;
            }
        }

        public static class TeacherBean {
            private String realname;
            private String avatar;

            public String getRealname() {
                return realname;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
