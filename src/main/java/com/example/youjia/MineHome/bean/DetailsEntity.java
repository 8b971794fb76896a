/*
 * One title/content pair for a details list, fixed at construction and without setters.
 */
package com.example.youjia.MineHome.bean;

/**
 * 详情列表的一行：标题和内容
 */
public class DetailsEntity {
    private String title;
    private String content;

    public DetailsEntity(String title, String content) {
        this.title = title;
        this.content = content;
    }

    /**
     * The title is returned as given, so unlike the content it can be null.
     */
    public String getTitle() {
        return title;
    }

    /**
     * 内容为空时返回空串（AdapterDetails 对内容调用 equals）
     */
    public String getContent() {
        return content == null ? "" : content;
    }
}
