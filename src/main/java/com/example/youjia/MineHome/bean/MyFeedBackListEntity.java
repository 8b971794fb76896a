/*
 * Models the reply for the user's own feedback list: a status code, then data holding a list of
 * entries, each with a creation time, title, text and picture strings. Only getters exist, so
 * callers can read these values but never change them.
 */
package com.example.youjia.MineHome.bean;

import java.util.List;

/**
 * 我的反馈/举报 {code, msg, data:{list:[{create_time, content, title, picture:[url]}]}}
 */
public class MyFeedBackListEntity {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Static, so an entry exists without any outer DataBean instance.
         */
        public static class ListBean {
            private String create_time;
            private String content;
            private String title;
            private List<String> picture;

            public String getCreate_time() {
                return create_time;
            }

            public String getContent() {
                return content;
            }

            public String getTitle() {
                return title;
            }

            public List<String> getPicture() {
                return picture;
            }
        }
    }
}
