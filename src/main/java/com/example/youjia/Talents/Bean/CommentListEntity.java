/*
 * Models the project comment list response: a code and a data wrapper whose list holds comments,
 * each with project name, service type, score, text, both parties' names and avatars, time, the
 * lecturer's uid and two image lists. There are only getters, so values are filled reflectively.
 * None of the classes is Serializable, so rows cannot go through Java serialization as they stand.
 */
package com.example.youjia.Talents.Bean;

import java.util.List;

/**
 * 项目评价列表（projectCommentList）
 */
public class CommentListEntity {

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
            private String project_name;
            private String title;            //服务类型
            /**
             * A float, so fractional scores such as 4.5 are kept; a missing mark reads as 0.0.
             */
            private float mark;              //评分
            private String content;
            private String server_name;      //讲师
            private String server_avatar;
            private String boss_avatar;
            private String boss_name;
            /**
             * Kept as text; nothing here parses it.
             */
            private String create_time;
            private String to_uid;           //讲师uid
            /**
             * Two separate image lists; either may be null or empty, so check both before display.
             */
            private List<String> store_album;
            private List<String> picture;

            public String getProject_name() {
                return project_name;
            }

            public String getTitle() {
                return title;
            }

            public float getMark() {
                return mark;
            }

            public String getContent() {
                return content;
            }

            public String getServer_name() {
                return server_name;
            }

            public String getServer_avatar() {
                return server_avatar;
            }

            public String getBoss_avatar() {
                return boss_avatar;
            }

            public String getBoss_name() {
                return boss_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getTo_uid() {
                return to_uid;
            }

            public List<String> getStore_album() {
                return store_album;
            }

            public List<String> getPicture() {
                return picture;
            }
        }
    }
}
