/*
 * Serializable record of one chat message. It carries the payload, a type string, sender and
 * receiver ids, the chat id, a creation time and both avatars. Eight values arrive through the
 * constructor. The text body and a show-time flag are set afterwards through their setters. No
 * logic is involved beyond holding and printing these values.
 */
package com.example.youjia.Bean;

import java.io.Serializable;

public class SendMeassageEntity implements Serializable {

    private String data;
    private String type;
    private String fromid;
    private String touid;
    private String chat_id;
    private String create_time;
    private String fr_avatar;
    private String to_avatar;
    /**
     * Not a constructor parameter, so it stays null until setContent is called; code that reads it
     * must allow for a message built without a text body.
     */
    private String content;

    /**
     * Starts false for every message, so only messages explicitly marked with setShowTime(true)
     * are flagged to show their time.
     */
    private boolean isShowTime=false;

    /**
     * The values are stored exactly in parameter order. Swapping two String arguments, for example
     * fromid and touid, compiles without complaint but reverses sender and receiver.
     */
    public SendMeassageEntity(String data, String type, String fromid, String touid, String chat_id, String create_time, String fr_avatar, String to_avatar) {
        this.data = data;
        this.type = type;
        this.fromid = fromid;
        this.touid = touid;
        this.chat_id = chat_id;
        this.create_time = create_time;
        this.fr_avatar = fr_avatar;
        this.to_avatar = to_avatar;
    }

    public boolean isShowTime() {
        return isShowTime;
    }

    public void setShowTime(boolean showTime) {
        isShowTime = showTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getChat_id() {
        return chat_id;
    }

    public void setChat_id(String chat_id) {
        this.chat_id = chat_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getFr_avatar() {
        return fr_avatar;
    }

    public void setFr_avatar(String fr_avatar) {
        this.fr_avatar = fr_avatar;
    }

    public String getTo_avatar() {
        return to_avatar;
    }

    public void setTo_avatar(String to_avatar) {
        this.to_avatar = to_avatar;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFromid() {
        return fromid;
    }

    public void setFromid(String fromid) {
        this.fromid = fromid;
    }

    public String getTouid() {
        return touid;
    }

    public void setTouid(String touid) {
        this.touid = touid;
    }

    /**
     * Includes content, which may still be null, but leaves out the show-time flag. Two entities
     * that differ only in that flag therefore print identically.
     */
    @Override
    public String toString() {
        return "SendMeassageEntity{" +
                "data='" + data + '\'' +
                ", type='" + type + '\'' +
                ", fromid='" + fromid + '\'' +
                ", touid='" + touid + '\'' +
                ", chat_id='" + chat_id + '\'' +
                ", create_time='" + create_time + '\'' +
                ", fr_avatar='" + fr_avatar + '\'' +
                ", to_avatar='" + to_avatar + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
