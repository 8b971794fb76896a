/*
 * Holds the reply for a video author's profile: a status code and a data block. The block has
 * follow, fans, like, order and comment counts, star rating, identity code and text, city, the
 * viewer's follow flag, and a list of service titles. Everything is read through getters; counts
 * are ints, while star stays a String.
 */
package com.example.youjia.FragmentVideo;

import java.util.List;

/**
 * 视频作者主页信息（getVideoUserDetails）
 */
public class VideoUserInfoEntity {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avatar;
        private String realname;
        private int follow_cont;     //关注数
        private int fans_cont;       //粉丝数
        private int like_count;      //获赞数
        /**
         * Kept as text, so any numeric use needs parsing by the reader.
         */
        private String star;         //星级
        private int ident;           //10 讲师 20 老板
        private String ident_text;
        private String city;
        private int order_count;     //签单量
        private int comment_count;   //评价数
        private int is_follow;       //是否关注（1是 0否）
        /**
         * Nothing initializes this, so it is null when the data block has no service titles.
         */
        private List<ServiceTitleEntity> service_title;

        public String getAvatar() {
            return avatar;
        }

        public String getRealname() {
            return realname;
        }

        public int getFollow_cont() {
            return follow_cont;
        }

        public int getFans_cont() {
            return fans_cont;
        }

        public int getLike_count() {
            return like_count;
        }

        public String getStar() {
            return star;
        }

        public int getIdent() {
            return ident;
        }

        public String getIdent_text() {
            return ident_text;
        }

        public String getCity() {
            return city;
        }

        public int getOrder_count() {
            return order_count;
        }

        public int getComment_count() {
            return comment_count;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public List<ServiceTitleEntity> getService_title() {
            return service_title;
        }

        /**
         * One entry of service_title, carrying only the title text.
         */
        public static class ServiceTitleEntity {
            private String service_type_title;

            public String getService_type_title() {
                return service_type_title;
            }
        }
    }
}
