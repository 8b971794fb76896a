/*
 * Models the response for the user's own project list: a status code and a data wrapper whose list
 * holds one ListBean per project. Every level implements Serializable, so a whole response or a
 * single row can be written with Java serialization; any object reached from a field must also be
 * serializable at runtime, or the write throws NotSerializableException. ListBean, unlike the
 * outer levels, has setters, so a row can be filled in by code as well as by parsing.
 */
package com.example.youjia.Project.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的项目列表 {code, msg, data:{list:[...]}}
 */
public class MyProjectListEntity implements Serializable {
    /**
     * An int, so it reads 0 when the key is absent; this class has no msg field to read a server
     * message from.
     */
    private int code;
    /**
     * Null when the response carries no data object, so check it before calling getList.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Shares its simple name with the reason class DataBean in the same package; write
     * MyProjectListEntity.DataBean to avoid picking the wrong one.
     */
    public static class DataBean implements Serializable {
        /**
         * getList returns this list itself, so a caller that edits it changes this object's
         * contents; it is null when no list was supplied.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 一个项目（列表行，也作为聊天里的项目卡片 say_project 发送）
         */
        public static class ListBean implements Serializable {
            private String store_project_id;
            private String project_name;
            private String province;
            private String city;
            private String area;
            private String loctions;
            private String store_name;
            private String store_brand;
            /**
             * Album entries are plain strings; callers must handle both null and an empty list.
             */
            private List<String> store_album;
            private String service_title;
            /**
             * Prices are kept as strings exactly as received, so any arithmetic needs explicit
             * parsing, which fails on null or non-numeric text.
             */
            private String budget_price;
            private String payment_price;
            private String slot_time;
            private String describe;
            private String remark;
            private String days;
            private String project_day;
            /**
             * state is numeric and state_text holds its text; this class does not derive one from
             * the other or keep them in step.
             */
            private int state;
            private String state_text;
            private String to_realname;
            /**
             * Defaults to 0 when absent; the setter changes only this object's field.
             */
            private int is_invite;
            /**
             * Order identifiers stay null when the response omits them; the setters let them be
             * filled in on a row built in code.
             */
            private String order_id;
            private String order_number;

            public String getStore_project_id() {
                return store_project_id;
            }

            public void setStore_project_id(String store_project_id) {
                this.store_project_id = store_project_id;
            }

            public String getProject_name() {
                return project_name;
            }

            public void setProject_name(String project_name) {
                this.project_name = project_name;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public void setLoctions(String loctions) {
                this.loctions = loctions;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getStore_brand() {
                return store_brand;
            }

            public void setStore_brand(String store_brand) {
                this.store_brand = store_brand;
            }

            public List<String> getStore_album() {
                return store_album;
            }

            public void setStore_album(List<String> store_album) {
                this.store_album = store_album;
            }

            public String getService_title() {
                return service_title;
            }

            public void setService_title(String service_title) {
                this.service_title = service_title;
            }

            public String getBudget_price() {
                return budget_price;
            }

            public void setBudget_price(String budget_price) {
                this.budget_price = budget_price;
            }

            public String getPayment_price() {
                return payment_price;
            }

            public void setSlot_time(String slot_time) {
                this.slot_time = slot_time;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getDays() {
                return days;
            }

            public void setDays(String days) {
                this.days = days;
            }

            public String getProject_day() {
                return project_day;
            }

            public int getState() {
                return state;
            }

            public String getState_text() {
                return state_text;
            }

            public String getTo_realname() {
                return to_realname;
            }

            public int getIs_invite() {
                return is_invite;
            }

            public void setIs_invite(int is_invite) {
                this.is_invite = is_invite;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getOrder_number() {
                return order_number;
            }

            public void setOrder_number(String order_number) {
                this.order_number = order_number;
            }

        }
    }
}
