/*
 * Holds the parsed money record reply, where data is a list of groups, each with a title and its
 * entries. Gson fills the fields by JSON key name. The two-argument constructor lets screens build
 * filtered groups from the parsed ones, as the recharge record screen does.
 */
package com.example.youjia.MineHome.bean;

import java.util.List;

/**
 * 资金记录, grouped by month {code, msg, data:[{title, content:[…]}]}
 */
public class MoneyRecordListEntity {
    private int code;
    private String msg;
    /**
     * A JSON array here, not an object; a reply whose data is an object fails to parse with a Gson
     * syntax error.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private List<ContentBean> content;
        /**
         * 是否收起 (screen state, not sent by the server).
         */
        private boolean shrink;

        /**
         * Gson does not call this constructor; it sets the fields directly, so shrink keeps its
         * default false either way.
         */
        public DataBean(String title, List<ContentBean> content) {
            this.title = title;
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public boolean isShrink() {
            return shrink;
        }

        public static class ContentBean {
            private String remark;
            private String order_number;
            private String create_times;
            /**
             * 资金类型, negative for money going out.
             */
            private int money_type;
            /**
             * Kept as text, so it is shown as sent and must be parsed before any arithmetic.
             */
            private String money;
            private String money_record_id;

            public String getRemark() {
                return remark;
            }

            public String getOrder_number() {
                return order_number;
            }

            public String getCreate_times() {
                return create_times;
            }

            public int getMoney_type() {
                return money_type;
            }

            public String getMoney() {
                return money;
            }

            public String getMoney_record_id() {
                return money_record_id;
            }
        }
    }
}
