/*
 * Models the signed contract list response, whose data is directly an array of records, each with
 * time, contract text, project, location, brand, service type, boss, lecturer avatar and uid, and
 * album. Unlike the list entities in Project.bean, there is no list wrapper, so getData returns
 * the records themselves.
 */
package com.example.youjia.Talents.Bean;

import java.util.List;

/**
 * 签约记录（signContractList），data 为数组
 */
public class ContratciListEntity {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String create_time;
        private String cont_text;
        private String project_name;
        private String province;
        private String city;
        private String store_brand;
        private String title;            //服务类型
        private String boss_name;
        private String avatar;           //讲师头像
        /**
         * to_uid is a string id, so matching it against other beans' uid fields needs equals.
         */
        private String to_uid;           //讲师uid
        /**
         * May be null or empty.
         */
        private List<String> store_album;

        public String getCreate_time() {
            return create_time;
        }

        public String getCont_text() {
            return cont_text;
        }

        public String getProject_name() {
            return project_name;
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

        public String getTitle() {
            return title;
        }

        public String getBoss_name() {
            return boss_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTo_uid() {
            return to_uid;
        }

        public List<String> getStore_album() {
            return store_album;
        }
    }
}
