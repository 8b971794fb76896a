/*
 * Models the project pool list response: a code and a data wrapper whose list holds a trimmed
 * project row with id, name, location, brand, service title, budget and album. Rows have getters
 * only, so they are filled reflectively, and every level is Serializable, so a row can be written
 * with Java serialization.
 */
package com.example.youjia.Project.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 项目池列表 {code, msg, data:{list:[...]}}
 */
public class ProjectPoolListEntity implements Serializable {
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

        /**
         * Shares its name with MyProjectListEntity's ListBean but not its type; a pool row has no
         * state or order fields and cannot be used where that class is expected.
         */
        public static class ListBean implements Serializable {
            private String store_project_id;
            private String project_name;
            private String province;
            private String city;
            private String store_brand;
            private String service_title;
            private String budget_price;
            private List<String> store_album;

            public String getStore_project_id() {
                return store_project_id;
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

            public String getService_title() {
                return service_title;
            }

            public String getBudget_price() {
                return budget_price;
            }

            public List<String> getStore_album() {
                return store_album;
            }

        }
    }
}
