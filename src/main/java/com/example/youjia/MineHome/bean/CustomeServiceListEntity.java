/*
 * Holds the parsed help center reply: code and msg give the outcome, and a list holds
 * title/content entries. Gson fills each field from the JSON key with the same name.
 */
package com.example.youjia.MineHome.bean;

import java.util.List;

/**
 * 帮助中心 {code, msg, data:{list:[{title, content}]}}
 */
public class CustomeServiceListEntity {
    private int code;
    /**
     * Null when the reply carries no msg key.
     */
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when data has no list key.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title;
            /**
             * HTML body, JSON-quoted (ActivityCustomerContext strips the quotes).
             */
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
