/*
 * Wraps one emoji string for the emoji panel; DisplayRules.getAllByType creates one per enum
 * constant.
 */
package com.example.youjia.Chitchat.bean;

/**
 * 表情（emoji）：value 为插入输入框的字符
 */
public class Emojicon {
    private String value;

    public Emojicon(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
