/*
 * Models the reply for the share-record list: a status code, a message and data holding a list of
 * records. Each record holds an amount, a numeric takes_type with its text, names, an order number
 * and a creation time, all read through getters only. Single records are Serializable while the
 * outer classes are not, so only one record at a time can travel in an Intent.
 */
package com.example.youjia.MineHome.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 分成记录 {code, msg, data:{list:[…]}}
 */
public class ProjectDivdeIntoListEntity {
    private int code;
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Passed to ActivityShowDetails as the "dataBean" extra.
         */
        public static class ListBean implements Serializable {
            /**
             * Amounts and numbers arrive as strings, so arithmetic on them needs parsing first.
             */
            private String takes_amount;
            private String prtakes_number;
            /**
             * 10 邀请老师, 20 邀请门店
             */
            private int takes_type;
            private String to_realname;
            /**
             * Display text sent next to takes_type; nothing in this class keeps the two
             * consistent.
             */
            private String takes_type_text;
            private String project_name;
            private String order_number;
            private String prop;
            private String create_time;

            public String getTakes_amount() {
                return takes_amount;
            }

            public String getPrtakes_number() {
                return prtakes_number;
            }

            public int getTakes_type() {
                return takes_type;
            }

            public String getTo_realname() {
                return to_realname;
            }

            public String getTakes_type_text() {
                return takes_type_text;
            }

            public String getProject_name() {
                return project_name;
            }

            public String getOrder_number() {
                return order_number;
            }

            public String getProp() {
                return prop;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
