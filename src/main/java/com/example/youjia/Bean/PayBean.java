package com.example.youjia.Bean;

/**
 * EventBus 事件：支付结果，"111" 表示支付成功。
 */
public class PayBean {
    private final String messgae;

    public PayBean(String messgae) {
        this.messgae = messgae;
    }

    public String getMessgae() {
        return messgae;
    }
}
