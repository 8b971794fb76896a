/*
 * Models a lecturer's detail response: profile fields plus three lists (services offered, comments
 * received and booked schedule ranges), each in its own nested class. Everything has getters only,
 * so values are filled reflectively, and a missing list stays null rather than empty. None of the
 * classes is Serializable.
 */
package com.example.youjia.Talents.Bean;

import java.util.List;

/**
 * 讲师详情（getTeacherDetails）
 */
public class TeacherDetailsEntity {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String album;               //封面图
        private String avatar;
        /**
         * star is text, unlike the float marks in CommentBean, so it must be parsed before it can
         * be compared with them.
         */
        private String star;
        private String gold_brand;          //职称
        private String profiels;            //个人简介
        private String realname;
        /**
         * Each list is returned by reference and may be null, so callers check it before
         * iterating.
         */
        private List<String> labe_title;    //擅长标签
        private List<ProjectBean> project;  //服务项目
        private List<CommentBean> comment;  //评价
        private List<CapGapBean> cap_gap;   //已有档期

        public String getAlbum() {
            return album;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getStar() {
            return star;
        }

        public String getGold_brand() {
            return gold_brand;
        }

        public String getProfiels() {
            return profiels;
        }

        public String getRealname() {
            return realname;
        }

        public List<String> getLabe_title() {
            return labe_title;
        }

        public List<ProjectBean> getProject() {
            return project;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public List<CapGapBean> getCap_gap() {
            return cap_gap;
        }

        public static class ProjectBean {
            private String title;          //服务类型
            /**
             * price is text, so sorting or summing by it needs parsing.
             */
            private String price;
            private String project_name;
            private String describe;

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getProject_name() {
                return project_name;
            }

            public String getDescribe() {
                return describe;
            }
        }

        /**
         * Unlike ProjectDetailsEntity's CommentBean, this one has a float mark and carries the
         * store name and album.
         */
        public static class CommentBean {
            private List<String> store_album;
            private String store_name;
            private String title;
            private String content;
            private float mark;
            private List<String> picture;

            public List<String> getStore_album() {
                return store_album;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public float getMark() {
                return mark;
            }

            public List<String> getPicture() {
                return picture;
            }
        }

        /**
         * Holds only start and end dates, with no id or day count as in ProjectDetailsEntity's
         * CapGapBean; because both values are fixed-width yyyy-MM-dd strings, they also sort in
         * date order when compared as text.
         */
        public static class CapGapBean {
            private String start_time;   //yyyy-MM-dd
            private String end_time;     //yyyy-MM-dd

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }
        }
    }
}
