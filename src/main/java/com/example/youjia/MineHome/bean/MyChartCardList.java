/*
 * Holds the parsed reply listing the user's own cards. Each card's prices sit in a nested
 * card_json object rather than on the card itself, so reading a price takes getCard_json() first.
 */
package com.example.youjia.MineHome.bean;

import java.util.List;

/**
 * 我的畅聊卡 {code, msg, data:{list:[{card_name, create_time, card_json:{sale_price, price}}]}}
 */
public class MyChartCardList {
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
            private String card_name;
            private String create_time;
            /**
             * Null if the reply has no card_json. An object is expected, so if card_json arrives
             * as a JSON string, Gson fails to parse the reply.
             */
            private CardJsonBean card_json;

            public String getCard_name() {
                return card_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public CardJsonBean getCard_json() {
                return card_json;
            }

            public static class CardJsonBean {
                private String sale_price;
                private String price;

                public String getSale_price() {
                    return sale_price;
                }

                public String getPrice() {
                    return price;
                }
            }
        }
    }
}
