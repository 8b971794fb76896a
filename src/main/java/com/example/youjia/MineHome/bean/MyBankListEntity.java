/*
 * Holds the parsed reply listing the user's bank cards. data is a JSON array of cards, and Gson
 * fills each field by key name. Every card field, ids included, is a String.
 */
package com.example.youjia.MineHome.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的银行卡 {code, msg, data:[{bank_id, user_bank_id, bank_name, cardholder, bank_number, open_address}]}
 */
public class MyBankListEntity {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Passed to the edit screen as the "dataBean" extra.
     */
    public static class DataBean implements Serializable {
        /**
         * Gson writes a JSON number into a String field as its text, so these ids stay strings
         * even when the server sends numbers.
         */
        private String bank_id;
        private String user_bank_id;
        private String bank_name;
        private String cardholder;
        private String bank_number;
        private String open_address;

        public String getBank_id() {
            return bank_id;
        }

        public String getUser_bank_id() {
            return user_bank_id;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getCardholder() {
            return cardholder;
        }

        public String getBank_number() {
            return bank_number;
        }

        public String getOpen_address() {
            return open_address;
        }
    }
}
