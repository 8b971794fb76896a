/*
 * Models the response listing the user's stores: a code plus a data wrapper whose list holds one
 * row per store with id, name, location, brand, state and album. There are no setters, so fields
 * are filled reflectively, and every level is Serializable.
 */
package com.example.youjia.Project.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的门店列表 {code, msg, data:{list:[...]}}
 */
public class ShopListEntity implements Serializable {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            /**
             * An int that defaults to 0 when absent, matching the int store_id in
             * ProjectDetailsEntity's store info.
             */
            private int store_id;
            private String store_name;
            private String province;
            private String city;
            private String store_brand;
            /**
             * state and state_text come as a pair; nothing here keeps them consistent.
             */
            private int state;
            private String state_text;
            private List<String> store_album;

            public int getStore_id() {
                return store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getStore_brand() {
                return store_brand;
            }

            public int getState() {
                return state;
            }

            public String getState_text() {
                return state_text;
            }

            public List<String> getStore_album() {
                return store_album;
            }

        }
    }
}
