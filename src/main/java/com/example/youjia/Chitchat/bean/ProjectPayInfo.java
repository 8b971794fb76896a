/*
 * Holds the details shown for an order awaiting payment in chat: a status code plus one DataBean
 * with the project, both parties, prices, days and pay state. Amounts, days and the star rating
 * arrive as strings and are kept as given, so any arithmetic needs parsing first.
 */
package com.example.youjia.Chitchat.bean;

import java.io.Serializable;

/**
 * 聊天里待支付订单的项目信息 {code, msg, data:{...}}
 */
public class ProjectPayInfo implements Serializable {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * DataBean is Serializable too, because Java serialization of a ProjectPayInfo would otherwise
     * throw NotSerializableException on its data field.
     */
    public static class DataBean implements Serializable {
        private String project_name;
        private String avatar;
        private String realname;
        private String title;
        private String budget_price;
        private String slot_time;
        private String describe;
        private String project_day;
        private String to_avatar;
        private String to_name;
        private String star;
        private String unit_price;
        private String days;
        private String total_price;
        /**
         * pay_state is the only int field here; these classes do not interpret its values.
         */
        private int pay_state;
        private String relation_id;

        public String getProject_name() {
            return project_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getRealname() {
            return realname;
        }

        public String getTitle() {
            return title;
        }

        public String getBudget_price() {
            return budget_price;
        }

        public String getSlot_time() {
            return slot_time;
        }

        public String getDescribe() {
            return describe;
        }

        public String getProject_day() {
            return project_day;
        }

        public String getTo_avatar() {
            return to_avatar;
        }

        public String getTo_name() {
            return to_name;
        }

        public String getStar() {
            return star;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public String getDays() {
            return days;
        }

        public String getTotal_price() {
            return total_price;
        }

        public int getPay_state() {
            return pay_state;
        }

        public String getRelation_id() {
            return relation_id;
        }

    }
}
