/*
 * Holds the chat-history search response: a status code and a list of matching messages, each with
 * the chat partner's uid, name and avatar plus the message content and time. As in
 * ChartRecordListEntity, each item's data field is set locally to the keyword, and
 * AdapterChatRecordList uses it for highlighting.
 */
package com.example.youjia.Chitchat.bean;

import java.util.List;

/**
 * 搜索聊天记录 {code, msg, data:{list:[...]}}
 */
public class ChatMessageListEntity {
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
            /**
             * 聊天对方的信息
             */
            private String uid;
            private String realname;
            private String avatar;
            /**
             * The matched message text that AdapterChatRecordList highlights.
             */
            private String content;
            /**
             * Shown through AdapterChartRecordList.timeText in the search row.
             */
            private String create_time;
            /**
             * 本地字段：搜索的关键字
             */
            private String data;

            public String getUid() {
                return uid;
            }

            public String getRealname() {
                return realname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getData() {
                return data;
            }

            public void setData(String data) {
                this.data = data;
            }
        }
    }
}
