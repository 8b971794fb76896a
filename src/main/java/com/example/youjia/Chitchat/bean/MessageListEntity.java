/*
 * Holds the system message response: a status code and a list of messages. Each message has an id,
 * a type, a read state, a title, content, a time and a data_json block with the related project,
 * relation and order ids. AdapterMessageList shows the title, content and time, and uses state to
 * decide the unread dot.
 */
package com.example.youjia.Chitchat.bean;

import java.util.List;

/**
 * 平台系统消息列表 {code, msg, data:{list:[...]}}
 */
public class MessageListEntity {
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
             * The id of the message itself, separate from the ids in data_json.
             */
            private String sid;
            private int message_type;
            /**
             * 10 未读，20 已读
             */
            private int state;
            private String title;
            private String content;
            private String create_time;
            /**
             * Nested object holding the ids of the project, relation and order the message refers
             * to.
             */
            private DataJsonBean data_json;

            public String getSid() {
                return sid;
            }

            public int getMessage_type() {
                return message_type;
            }

            public int getState() {
                return state;
            }

            /**
             * state is the only field with a setter, so a caller can change the read state in
             * place, and AdapterMessageList shows the change on the next bind.
             */
            public void setState(int state) {
                this.state = state;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public DataJsonBean getData_json() {
                return data_json;
            }

            public static class DataJsonBean {
                private String store_project_id;
                private String relation_id;
                private String order_id;
                private String order_number;

                public String getStore_project_id() {
                    return store_project_id;
                }

                public String getRelation_id() {
                    return relation_id;
                }

                public String getOrder_id() {
                    return order_id;
                }

                public String getOrder_number() {
                    return order_number;
                }
            }
        }
    }
}
