package com.example.youjia.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * 短视频列表：data.list 每项一个视频（发布者 uid/realname/avatar、地址、标题、点赞/关注状态、审核状态）。
 */
public class VideoListEntity {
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

        public static class ListBean implements Serializable {
            private String uid;
            private int short_video_id;
            private int is_like;
            private int like_num;
            private int is_follow;
            private String video_url;
            private String video_title;
            private String realname;
            private String avatar;
            private String create_time;
            private String forward_num;
            private String audit_remarks;
            private int state;
            /** 本地标记，不来自接口 */
            private boolean bo;

            public String getUid() {
                return uid;
            }

            public int getShort_video_id() {
                return short_video_id;
            }

            public int getIs_like() {
                return is_like;
            }

            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }

            public int getLike_num() {
                return like_num;
            }

            public void setLike_num(int like_num) {
                this.like_num = like_num;
            }

            public int getIs_follow() {
                return is_follow;
            }

            public void setIs_follow(int is_follow) {
                this.is_follow = is_follow;
            }

            public String getVideo_url() {
                return video_url;
            }

            public String getVideo_title() {
                return video_title;
            }

            public String getRealname() {
                return realname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getForward_num() {
                return forward_num;
            }

            public String getAudit_remarks() {
                return audit_remarks;
            }

            public int getState() {
                return state;
            }

            public boolean isBo() {
                return bo;
            }

            public void setBo(boolean bo) {
                this.bo = bo;
            }
        }
    }
}
