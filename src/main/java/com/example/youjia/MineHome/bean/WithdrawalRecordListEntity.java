/*
 * Models the reply for the withdrawal record list: a status code, a message and data holding a
 * list of records. Each record carries the amount, fee, rate, bank details, balance, request and
 * audit times, audit remarks and a numeric state with its text. Records are Serializable so one
 * can be handed to another screen; the outer classes are not.
 */
package com.example.youjia.MineHome.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 提现记录 {code, msg, data:{list:[…]}}
 */
public class WithdrawalRecordListEntity {
    private int code;
    private String msg;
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

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Passed to ActivityShowDetails as the "dataBean" extra.
         */
        public static class ListBean implements Serializable {
            /**
             * All money values here, including fee_price and rate, are strings, so any calculation
             * needs parsing first.
             */
            private String money;
            private String withdraw_number;
            private String bank_name;
            /**
             * Kept as text, so leading zeros in the number survive.
             */
            private String bank_number;
            private String user_money;
            private String create_time;
            private String audit_time;
            private String fee_price;
            private String rate;
            /**
             * Ready text next to the numeric state below; nothing here derives one from the other.
             */
            private String state_text;
            private String audit_remarks;
            /**
             * 10 审核中, 20 已拒绝, 30 已到账
             */
            private int state;

            public String getMoney() {
                return money;
            }

            public String getWithdraw_number() {
                return withdraw_number;
            }

            public String getBank_name() {
                return bank_name;
            }

            public String getBank_number() {
                return bank_number;
            }

            public String getUser_money() {
                return user_money;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getAudit_time() {
                return audit_time;
            }

            public String getFee_price() {
                return fee_price;
            }

            public String getRate() {
                return rate;
            }

            public String getState_text() {
                return state_text;
            }

            public String getAudit_remarks() {
                return audit_remarks;
            }

            public int getState() {
                return state;
            }
        }
    }
}
