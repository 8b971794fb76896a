/*
 * Holds the contact list response: a status code and one DataBean per conversation with the other
 * party, the last message, the unread count and the pin flag. DataBean's data field is not filled
 * by the server. The client sets it to the search keyword, and AdapterChatUser reads it as the
 * highlight key.
 */
package com.example.youjia.Chitchat.bean;

import java.util.List;

/**
 * 聊天联系人列表 {code, msg, data:[...]}
 */
public class ChartRecordListEntity {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * chat 为与某人的聊天，system 为平台系统消息
         */
        private String chat_type;
        /**
         * The other party's id; AdapterChatUser opens the chat with it.
         */
        private String touid;
        private String realname;
        private String avatar;
        /**
         * 最后一条消息的类型与内容
         */
        private String type;
        /**
         * Passed with type to AdapterChartRecordList.summary to build the preview line shown in
         * search results.
         */
        private String content;
        private String create_time;
        /**
         * 未读条数
         */
        private int unread;
        /**
         * 置顶（非0为置顶）
         */
        private int sort;
        /**
         * 本地字段：搜索的关键字
         */
        private String data;

        public String getChat_type() {
            return chat_type;
        }

        public String getTouid() {
            return touid;
        }

        public String getRealname() {
            return realname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getUnread() {
            return unread;
        }

        public int getSort() {
            return sort;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
