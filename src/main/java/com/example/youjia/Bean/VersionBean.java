package com.example.youjia.Bean;

/**
 * 检查更新接口的 data：version 版本，log 更新说明，url 安装包地址，force "10" 强制更新 / "00" 可选。
 */
public class VersionBean {
    private String version;
    private String log;
    private String url;
    private String force;

    public String getVersion() {
        return version;
    }

    public String getLog() {
        return log;
    }

    public String getUrl() {
        return url;
    }

    public String getForce() {
        return force;
    }
}
