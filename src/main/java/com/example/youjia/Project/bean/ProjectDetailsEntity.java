/*
 * Models the project details response: code and msg at the top, and a DataBean carrying the
 * project's own fields plus nested objects for the store, the service and order, refund,
 * settlement, schedule gaps and comments. No class here has setters or a constructor that takes
 * values, so private fields can only be filled reflectively, by a JSON parser or by Java
 * deserialization. Every class implements Serializable so the DataBean can travel as a serialized
 * extra; a field whose object is not serializable at runtime would make that write throw
 * NotSerializableException. Any nested object or list absent from the response stays null, so
 * callers check each one before use.
 */
package com.example.youjia.Project.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 项目详情 {code, msg, data:{...}}
 */
public class ProjectDetailsEntity implements Serializable {
    /**
     * code defaults to 0 and msg to null when the response leaves them out.
     */
    private int code;
    private String msg;
    /**
     * Null when the response carries no data object, so check it before calling any getter on it.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * 项目详情；在 Intent 里以 "dataBean" 传递
     */
    public static class DataBean implements Serializable {
        /**
         * store_project_id is a String, as in the list entities, so matching a detail to a list
         * row needs equals, not ==.
         */
        private String store_project_id;
        private String uid;
        private String avatar;
        private String realname;
        private String project_name;
        /**
         * service_type_id is numeric and type_title holds its text; both come from the response,
         * and nothing here links them.
         */
        private int service_type_id;
        private String type_title;
        /**
         * An int that defaults to 0 when absent, so a 0 cannot be told apart from a missing id.
         */
        private int store_id;
        private String budget_price;
        private String slot_time;
        private String project_day;
        private String describe;
        /**
         * state and state_text arrive together; this class derives neither from the other.
         */
        private int state;
        private String state_text;
        private int after_state;
        /**
         * rest_days is an int but days and project_day are strings, so using them together in
         * arithmetic needs parsing first.
         */
        private int rest_days;
        private String days;
        private String final_takes;
        private StoreInfoBean store_info;
        private ServiceInfoBean service_info;
        /**
         * Each of these is null when the response has no refund or settlement object; check before
         * reading its state.
         */
        private RefundInfoBean refund_info;
        private SettleProjectInfoBean settle_project_info;
        /**
         * Both lists are returned by reference from their getters and may be null as well as
         * empty.
         */
        private List<CapGapBean> cap_gap;
        private List<CommentBean> comment;

        public String getStore_project_id() {
            return store_project_id;
        }

        public String getUid() {
            return uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getRealname() {
            return realname;
        }

        public String getProject_name() {
            return project_name;
        }

        public int getService_type_id() {
            return service_type_id;
        }

        public String getType_title() {
            return type_title;
        }

        public int getStore_id() {
            return store_id;
        }

        public String getBudget_price() {
            return budget_price;
        }

        public String getSlot_time() {
            return slot_time;
        }

        public String getProject_day() {
            return project_day;
        }

        public String getDescribe() {
            return describe;
        }

        public int getState() {
            return state;
        }

        public String getState_text() {
            return state_text;
        }

        public int getAfter_state() {
            return after_state;
        }

        public int getRest_days() {
            return rest_days;
        }

        public String getDays() {
            return days;
        }

        public String getFinal_takes() {
            return final_takes;
        }

        public StoreInfoBean getStore_info() {
            return store_info;
        }

        public ServiceInfoBean getService_info() {
            return service_info;
        }

        public RefundInfoBean getRefund_info() {
            return refund_info;
        }

        public SettleProjectInfoBean getSettle_project_info() {
            return settle_project_info;
        }

        public List<CapGapBean> getCap_gap() {
            return cap_gap;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        /**
         * 门店信息
         */
        public static class StoreInfoBean implements Serializable {
            private int store_id;
            private String store_name;
            private String province;
            private String city;
            private String area;
            private String store_brand;
            /**
             * province, city and area are separate strings with no joined form here, so any
             * combined display text is built by the caller.
             */
            private String loctions;
            private String audit_remark;
            private List<String> store_album;
            private int state;

            public int getStore_id() {
                return store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getArea() {
                return area;
            }

            public String getStore_brand() {
                return store_brand;
            }

            public String getLoctions() {
                return loctions;
            }

            public String getAudit_remark() {
                return audit_remark;
            }

            public List<String> getStore_album() {
                return store_album;
            }

            public int getState() {
                return state;
            }

        }
        /**
         * 接单老师和订单信息
         */
        public static class ServiceInfoBean implements Serializable {
            private String order_id;
            private String order_number;
            private String apply_uid;
            private String avatar;
            private String realname;
            /**
             * star is kept as text, so numeric use needs parsing.
             */
            private String star;
            /**
             * unit_price and total_price are strings while days is an int; total_price is taken as
             * given and not recomputed from unit_price and days here.
             */
            private String unit_price;
            private int days;
            private String total_price;
            private String payment_price;
            private String pay_time;

            public String getOrder_id() {
                return order_id;
            }

            public String getOrder_number() {
                return order_number;
            }

            public String getApply_uid() {
                return apply_uid;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getRealname() {
                return realname;
            }

            public String getStar() {
                return star;
            }

            public String getUnit_price() {
                return unit_price;
            }

            public int getDays() {
                return days;
            }

            public String getTotal_price() {
                return total_price;
            }

            public String getPayment_price() {
                return payment_price;
            }

            public String getPay_time() {
                return pay_time;
            }

        }
        /**
         * 退款信息 state 10 待处理 20 成功 30 拒绝
         */
        public static class RefundInfoBean implements Serializable {
            private String refund_id;
            private String refund_number;
            /**
             * An int, so a missing state reads as 0, which is none of the listed codes.
             */
            private int state;
            private String title;
            private String refund_reason;
            private String describe;
            /**
             * Kept as text like the other amounts in these beans.
             */
            private String refund_price;
            private List<String> picture;
            private String remarks;
            private String create_time;
            private String audit_time;
            /**
             * end_time is a long, unlike create_time and audit_time, which are strings, so it
             * holds a numeric value rather than formatted text; it defaults to 0 when absent,
             * which callers must not mistake for a real value.
             */
            private long end_time;

            public String getRefund_id() {
                return refund_id;
            }

            public String getRefund_number() {
                return refund_number;
            }

            public int getState() {
                return state;
            }

            public String getTitle() {
                return title;
            }

            public String getRefund_reason() {
                return refund_reason;
            }

            public String getDescribe() {
                return describe;
            }

            public String getRefund_price() {
                return refund_price;
            }

            public List<String> getPicture() {
                return picture;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getAudit_time() {
                return audit_time;
            }

            public long getEnd_time() {
                return end_time;
            }

        }
        /**
         * 结算信息 state 10 待审核 20 通过 30 驳回
         */
        public static class SettleProjectInfoBean implements Serializable {
            private String end_project_id;
            private String uid;
            /**
             * As with the refund state, a missing value reads as 0, outside the listed codes.
             */
            private int state;
            private String title;
            /**
             * Service-day counts and both amounts arrive as strings, so summing or comparing them
             * needs parsing and a null check.
             */
            private String has_service_days;
            private String not_service_days;
            private String amount;
            private String refund_amount;
            private String remarks;
            private String create_time;
            private String audit_time;
            /**
             * Numeric like the refund end_time, and 0 when absent.
             */
            private long end_time;

            public String getEnd_project_id() {
                return end_project_id;
            }

            public String getUid() {
                return uid;
            }

            public int getState() {
                return state;
            }

            public String getTitle() {
                return title;
            }

            public String getHas_service_days() {
                return has_service_days;
            }

            public String getNot_service_days() {
                return not_service_days;
            }

            public String getAmount() {
                return amount;
            }

            public String getRefund_amount() {
                return refund_amount;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getAudit_time() {
                return audit_time;
            }

            public long getEnd_time() {
                return end_time;
            }

        }
        /**
         * 档期
         */
        public static class CapGapBean implements Serializable {
            private String cap_gap_id;
            private String start_time;
            private String end_time;
            /**
             * The types differ from the same-named DataBean fields: project_day is an int here but
             * a String there, and rest_days is a String here but an int there, so code moving
             * values between them must convert.
             */
            private int project_day;
            private String rest_days;
            private String action_state;

            public String getCap_gap_id() {
                return cap_gap_id;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public int getProject_day() {
                return project_day;
            }

            public String getRest_days() {
                return rest_days;
            }

            public String getAction_state() {
                return action_state;
            }

        }
        /**
         * 评价
         */
        public static class CommentBean implements Serializable {
            /**
             * mark is an int here, whereas the Talents comment beans use float, so the same score
             * may need converting between them.
             */
            private int mark;
            private String content;
            private List<String> picture;

            public int getMark() {
                return mark;
            }

            public String getContent() {
                return content;
            }

            public List<String> getPicture() {
                return picture;
            }

        }
    }
}
