/*
 * Wraps the file path of one picture sticker; the path is fixed at construction.
 */
package com.example.youjia.Chitchat.bean;

/**
 * 图片表情：path 为表情图片的文件路径，选中后作为文字消息发送
 */
public class Faceicon {
    private String path;

    public Faceicon(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
