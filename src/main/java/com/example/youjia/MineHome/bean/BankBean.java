/*
 * Holds the parsed bank list reply. Gson fills each field from the JSON key with the same name, so
 * renaming a field breaks its mapping.
 */
package com.example.youjia.MineHome.bean;

import java.util.List;

/**
 * 银行列表 {code, msg, data:{list:[{id, bank_name}]}}
 */
public class BankBean {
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
             * Left at 0 when the key is missing.
             */
            private int id;
            private String bank_name;

            public int getId() {
                return id;
            }

            public String getBank_name() {
                return bank_name;
            }
        }
    }
}
