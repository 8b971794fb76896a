package com.example.youjia.Project.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 项目池列表 {code, msg, data:{list:[...]}}
 */
public class ProjectPoolListEntity implements Serializable {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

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

            public String getStore_brand() {
                return store_brand;
            }

            public void setStore_brand(String store_brand) {
                this.store_brand = store_brand;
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

            public List<String> getStore_album() {
                return store_album;
            }

            public void setStore_album(List<String> store_album) {
                this.store_album = store_album;
            }

        }
    }
}
