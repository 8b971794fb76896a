/*
 * Holds the teacher-list response as nested beans: an integer code plus a data object whose list
 * carries one ListBean per teacher, with id, avatar, name, rating, price, service types and
 * project. Fields are exposed through getters only, and no setter or constructor in the class
 * assigns them.
 */
package com.example.youjia.Talents.Bean;

import java.util.List;

/**
 * 讲师列表（getTeacherList）
 */
public class TeacherListEntitiy {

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
            private String uid;
            private String avatar;
            private String realname;
            /**
             * Rating and price are kept as text, so callers convert them before comparing or
             * formatting, for example with Utils.getDouble.
             */
            private String star;                       //星级
            private String price;                      //服务价格
            /**
             * Unlike project_name, service types come as a list of titles.
             */
            private List<String> service_type_title;   //服务类型
            private String project_name;               //服务项目

            public String getUid() {
                return uid;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getRealname() {
                return realname;
            }

            public String getStar() {
                return star;
            }

            public String getPrice() {
                return price;
            }

            public List<String> getService_type_title() {
                return service_type_title;
            }

            public String getProject_name() {
                return project_name;
            }
        }
    }
}
