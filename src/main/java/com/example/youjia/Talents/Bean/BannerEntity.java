/*
 * Models the banner list response, where data is an array of banners, each with a title, picture,
 * type, jump target and template group. Unlike the Project beans, none of these classes is
 * Serializable.
 */
package com.example.youjia.Talents.Bean;

import java.util.List;

/**
 * 轮播图（getBannerList），data 为数组
 */
public class BannerEntity {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String picture;
        private int banner_type;      //10 首页 20 分享海报
        /**
         * A String, so its codes are text and must be matched with equals, not as numbers.
         */
        private String jump_url;      //"100" 任务  "101" 项目池
        private int template_group;   //海报模板 5 底部 6 居中 7 居左

        public String getTitle() {
            return title;
        }

        public String getPicture() {
            return picture;
        }

        public int getBanner_type() {
            return banner_type;
        }

        public String getJump_url() {
            return jump_url;
        }

        public int getTemplate_group() {
            return template_group;
        }
    }
}
