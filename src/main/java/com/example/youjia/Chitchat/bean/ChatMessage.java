/*
 * Carries one search string, fixed at construction, as an event object.
 */
package com.example.youjia.Chitchat.bean;

/**
 * EventBus 事件：搜索页输入的搜索内容
 */
public class ChatMessage {
    private String message;

    public ChatMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
