package com.example.youjia.Bean;

import java.io.Serializable;

/**
 * 人才的服务项目（入驻时提交的 porject 列表一项）：服务类型、价格、项目名称、描述。
 */
public class ProjectListBean implements Serializable {
    private int service_type_id;
    private String service_type_name;
    private String price;
    private String project_name;
    private String describe;

    public ProjectListBean(int service_type_id, String service_type_name, String price, String project_name, String describe) {
        this.service_type_id = service_type_id;
        this.service_type_name = service_type_name;
        this.price = price;
        this.project_name = project_name;
        this.describe = describe;
    }

    public int getService_type_id() {
        return service_type_id;
    }

    public void setService_type_id(int service_type_id) {
        this.service_type_id = service_type_id;
    }

    public String getService_type_name() {
        return service_type_name;
    }

    public void setService_type_name(String service_type_name) {
        this.service_type_name = service_type_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
