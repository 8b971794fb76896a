/*
 * Models the reply listing the user's service projects: a status code, then data holding a list of
 * projects. Each project carries two ids, a service type title, a name, a price, a description and
 * a numeric state, all readable through getters only.
 */
package com.example.youjia.MineHome.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的服务项目 {code, msg, data:{list:[{teacher_project_id, service_type_id, title, project_name, price, describe, state}]}}
 */
public class MyServerListEntity {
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
         * Passed to the edit screen as the "dataBean" extra.
         */
        public static class ListBean implements Serializable {
            /**
             * Kept as a String while service_type_id below is an int, so comparing or mixing the
             * two ids needs a conversion.
             */
            private String teacher_project_id;
            private int service_type_id;
            /**
             * 服务类型名称
             */
            private String title;
            private String project_name;
            /**
             * The price arrives as text, so any sum or comparison must parse it first.
             */
            private String price;
            private String describe;
            /**
             * An int whose values are not interpreted anywhere in this class.
             */
            private int state;

            public String getTeacher_project_id() {
                return teacher_project_id;
            }

            public int getService_type_id() {
                return service_type_id;
            }

            public String getTitle() {
                return title;
            }

            public String getProject_name() {
                return project_name;
            }

            public String getPrice() {
                return price;
            }

            public String getDescribe() {
                return describe;
            }

            public int getState() {
                return state;
            }
        }
    }
}
