/*
 * Holds the reply of the fansOrFollowList request: a status code and, under data, a list of rows.
 * Each row describes one user with name, avatar, city, identity text, the row's uid and the follow
 * target. Fields are read through getters only, except is_mutual_follow, whose setter lets a
 * screen change a loaded row's follow flag in place.
 */
package com.example.youjia.FragmentVideo;

import java.util.List;

/**
 * 关注/粉丝列表（fansOrFollowList）
 */
public class FansListEntiy {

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
         * Nothing here supplies a default, so this is null when the reply carries no list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int is_mutual_follow;   //当前用户是否已关注该用户（1是 0否）
            private String to_uid;          //关注/取消关注的对象
            private String avatar;
            private String realname;
            private String city;
            private String ident_text;
            private String client_fans_id;  //该行用户的uid

            public int getIs_mutual_follow() {
                return is_mutual_follow;
            }

            /**
             * The only setter in the class, so the follow flag is the one value a screen can
             * update on an existing row.
             */
            public void setIs_mutual_follow(int is_mutual_follow) {
                this.is_mutual_follow = is_mutual_follow;
            }

            public String getTo_uid() {
                return to_uid;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getRealname() {
                return realname;
            }

            public String getCity() {
                return city;
            }

            public String getIdent_text() {
                return ident_text;
            }

            public String getClient_fans_id() {
                return client_fans_id;
            }
        }
    }
}
