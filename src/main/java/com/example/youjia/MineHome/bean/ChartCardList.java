/*
 * Holds the parsed card list reply, with the cards and an explain text, filled by Gson by JSON key
 * name. Each card also carries a choose flag that the screen sets, so the same objects hold both
 * server data and selection state. A fresh parse starts every card with choose false unless the
 * reply itself contains a choose key.
 */
package com.example.youjia.MineHome.bean;

import java.util.List;

/**
 * 畅聊卡列表 {code, msg, data:{list:[…], explain}}
 */
public class ChartCardList {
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
        /**
         * Null when the reply has no explain key.
         */
        private String explain;

        public List<ListBean> getList() {
            return list;
        }

        public String getExplain() {
            return explain;
        }

        public static class ListBean {
            private int card_id;
            private String card_name;
            /**
             * Both prices are text as sent, so comparing or adding them needs parsing first.
             */
            private String sale_price;
            private String price;
            private String use_number;
            /**
             * 折扣, null when the card has none.
             */
            private Double discount;
            private String tag;
            /**
             * 是否选中 (set on screen, not sent by the server).
             */
            private boolean choose;

            public int getCard_id() {
                return card_id;
            }

            public String getCard_name() {
                return card_name;
            }

            public String getSale_price() {
                return sale_price;
            }

            public String getPrice() {
                return price;
            }

            public String getUse_number() {
                return use_number;
            }

            public Double getDiscount() {
                return discount;
            }

            public String getTag() {
                return tag;
            }

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }
        }
    }
}
