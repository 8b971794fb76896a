/*
 * Holds the parsed card usage records reply; Gson fills the fields by matching JSON key names, and
 * a missing list leaves getList() null.
 */
package com.example.youjia.MineHome.bean;

import java.util.List;

/**
 * 畅聊卡使用记录 {code, msg, data:{list:[{title, create_time, use_number}]}}
 */
public class CardUserListEntity {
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

        public static class ListBean {
            private String title;
            private String create_time;
            /**
             * Text, not an int, so it must be parsed before any arithmetic.
             */
            private String use_number;

            public String getTitle() {
                return title;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getUse_number() {
                return use_number;
            }
        }
    }
}
