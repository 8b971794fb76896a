/*
 * Holds one selectable reason line: its text is fixed at construction, and only the selected flag
 * can change afterwards, starting as false.
 */
package com.example.youjia.Project.bean;

/**
 * 可选择的原因（取消订单、退款原因）：内容和是否选中
 */
public class DataBean {
    private String content;
    private boolean choose;

    public DataBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
