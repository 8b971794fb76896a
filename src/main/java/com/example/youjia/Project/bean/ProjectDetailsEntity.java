package com.example.youjia.Project.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 项目详情 {code, msg, data:{...}}
 */
public class ProjectDetailsEntity implements Serializable {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 项目详情；在 Intent 里以 "dataBean" 传递
     */
    public static class DataBean implements Serializable {
        private String store_project_id;
        private String uid;
        private String avatar;
        private String realname;
        private String project_name;
        private int service_type_id;
        private String type_title;
        private int store_id;
        private String budget_price;
        private String slot_time;
        private String project_day;
        private String describe;
        private int state;
        private String state_text;
        private int after_state;
        private int rest_days;
        private String days;
        private String final_takes;
        private StoreInfoBean store_info;
        private ServiceInfoBean service_info;
        private RefundInfoBean refund_info;
        private SettleProjectInfoBean settle_project_info;
        private List<CapGapBean> cap_gap;
        private List<CommentBean> comment;

        public String getStore_project_id() {
            return store_project_id;
        }

        public void setStore_project_id(String store_project_id) {
            this.store_project_id = store_project_id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public int getService_type_id() {
            return service_type_id;
        }

        public void setService_type_id(int service_type_id) {
            this.service_type_id = service_type_id;
        }

        public String getType_title() {
            return type_title;
        }

        public void setType_title(String type_title) {
            this.type_title = type_title;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public String getBudget_price() {
            return budget_price;
        }

        public void setBudget_price(String budget_price) {
            this.budget_price = budget_price;
        }

        public String getSlot_time() {
            return slot_time;
        }

        public void setSlot_time(String slot_time) {
            this.slot_time = slot_time;
        }

        public String getProject_day() {
            return project_day;
        }

        public void setProject_day(String project_day) {
            this.project_day = project_day;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getState_text() {
            return state_text;
        }

        public void setState_text(String state_text) {
            this.state_text = state_text;
        }

        public int getAfter_state() {
            return after_state;
        }

        public void setAfter_state(int after_state) {
            this.after_state = after_state;
        }

        public int getRest_days() {
            return rest_days;
        }

        public void setRest_days(int rest_days) {
            this.rest_days = rest_days;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getFinal_takes() {
            return final_takes;
        }

        public void setFinal_takes(String final_takes) {
            this.final_takes = final_takes;
        }

        public StoreInfoBean getStore_info() {
            return store_info;
        }

        public void setStore_info(StoreInfoBean store_info) {
            this.store_info = store_info;
        }

        public ServiceInfoBean getService_info() {
            return service_info;
        }

        public void setService_info(ServiceInfoBean service_info) {
            this.service_info = service_info;
        }

        public RefundInfoBean getRefund_info() {
            return refund_info;
        }

        public void setRefund_info(RefundInfoBean refund_info) {
            this.refund_info = refund_info;
        }

        public SettleProjectInfoBean getSettle_project_info() {
            return settle_project_info;
        }

        public void setSettle_project_info(SettleProjectInfoBean settle_project_info) {
            this.settle_project_info = settle_project_info;
        }

        public List<CapGapBean> getCap_gap() {
            return cap_gap;
        }

        public void setCap_gap(List<CapGapBean> cap_gap) {
            this.cap_gap = cap_gap;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public void setComment(List<CommentBean> comment) {
            this.comment = comment;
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
            private String loctions;
            private String audit_remark;
            private List<String> store_album;
            private int state;

            public int getStore_id() {
                return store_id;
            }

            public void setStore_id(int store_id) {
                this.store_id = store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getStore_brand() {
                return store_brand;
            }

            public void setStore_brand(String store_brand) {
                this.store_brand = store_brand;
            }

            public String getLoctions() {
                return loctions;
            }

            public void setLoctions(String loctions) {
                this.loctions = loctions;
            }

            public String getAudit_remark() {
                return audit_remark;
            }

            public void setAudit_remark(String audit_remark) {
                this.audit_remark = audit_remark;
            }

            public List<String> getStore_album() {
                return store_album;
            }

            public void setStore_album(List<String> store_album) {
                this.store_album = store_album;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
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
            private String star;
            private String unit_price;
            private int days;
            private String total_price;
            private String payment_price;
            private String pay_time;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getOrder_number() {
                return order_number;
            }

            public void setOrder_number(String order_number) {
                this.order_number = order_number;
            }

            public String getApply_uid() {
                return apply_uid;
            }

            public void setApply_uid(String apply_uid) {
                this.apply_uid = apply_uid;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getStar() {
                return star;
            }

            public void setStar(String star) {
                this.star = star;
            }

            public String getUnit_price() {
                return unit_price;
            }

            public void setUnit_price(String unit_price) {
                this.unit_price = unit_price;
            }

            public int getDays() {
                return days;
            }

            public void setDays(int days) {
                this.days = days;
            }

            public String getTotal_price() {
                return total_price;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            public String getPayment_price() {
                return payment_price;
            }

            public void setPayment_price(String payment_price) {
                this.payment_price = payment_price;
            }

            public String getPay_time() {
                return pay_time;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

        }
        /**
         * 退款信息 state 10 待处理 20 成功 30 拒绝
         */
        public static class RefundInfoBean implements Serializable {
            private String refund_id;
            private String refund_number;
            private int state;
            private String title;
            private String refund_reason;
            private String describe;
            private String refund_price;
            private List<String> picture;
            private String remarks;
            private String create_time;
            private String audit_time;
            private long end_time;

            public String getRefund_id() {
                return refund_id;
            }

            public void setRefund_id(String refund_id) {
                this.refund_id = refund_id;
            }

            public String getRefund_number() {
                return refund_number;
            }

            public void setRefund_number(String refund_number) {
                this.refund_number = refund_number;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getRefund_reason() {
                return refund_reason;
            }

            public void setRefund_reason(String refund_reason) {
                this.refund_reason = refund_reason;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public String getRefund_price() {
                return refund_price;
            }

            public void setRefund_price(String refund_price) {
                this.refund_price = refund_price;
            }

            public List<String> getPicture() {
                return picture;
            }

            public void setPicture(List<String> picture) {
                this.picture = picture;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getAudit_time() {
                return audit_time;
            }

            public void setAudit_time(String audit_time) {
                this.audit_time = audit_time;
            }

            public long getEnd_time() {
                return end_time;
            }

            public void setEnd_time(long end_time) {
                this.end_time = end_time;
            }

        }
        /**
         * 结算信息 state 10 待审核 20 通过 30 驳回
         */
        public static class SettleProjectInfoBean implements Serializable {
            private String end_project_id;
            private String uid;
            private int state;
            private String title;
            private String has_service_days;
            private String not_service_days;
            private String amount;
            private String refund_amount;
            private String remarks;
            private String create_time;
            private String audit_time;
            private long end_time;

            public String getEnd_project_id() {
                return end_project_id;
            }

            public void setEnd_project_id(String end_project_id) {
                this.end_project_id = end_project_id;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getHas_service_days() {
                return has_service_days;
            }

            public void setHas_service_days(String has_service_days) {
                this.has_service_days = has_service_days;
            }

            public String getNot_service_days() {
                return not_service_days;
            }

            public void setNot_service_days(String not_service_days) {
                this.not_service_days = not_service_days;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getRefund_amount() {
                return refund_amount;
            }

            public void setRefund_amount(String refund_amount) {
                this.refund_amount = refund_amount;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getAudit_time() {
                return audit_time;
            }

            public void setAudit_time(String audit_time) {
                this.audit_time = audit_time;
            }

            public long getEnd_time() {
                return end_time;
            }

            public void setEnd_time(long end_time) {
                this.end_time = end_time;
            }

        }
        /**
         * 档期
         */
        public static class CapGapBean implements Serializable {
            private String cap_gap_id;
            private String start_time;
            private String end_time;
            private int project_day;
            private String rest_days;
            private String action_state;

            public String getCap_gap_id() {
                return cap_gap_id;
            }

            public void setCap_gap_id(String cap_gap_id) {
                this.cap_gap_id = cap_gap_id;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public int getProject_day() {
                return project_day;
            }

            public void setProject_day(int project_day) {
                this.project_day = project_day;
            }

            public String getRest_days() {
                return rest_days;
            }

            public void setRest_days(String rest_days) {
                this.rest_days = rest_days;
            }

            public String getAction_state() {
                return action_state;
            }

            public void setAction_state(String action_state) {
                this.action_state = action_state;
            }

        }
        /**
         * 评价
         */
        public static class CommentBean implements Serializable {
            private int mark;
            private String content;
            private List<String> picture;

            public int getMark() {
                return mark;
            }

            public void setMark(int mark) {
                this.mark = mark;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<String> getPicture() {
                return picture;
            }

            public void setPicture(List<String> picture) {
                this.picture = picture;
            }

        }
    }
}
