/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMMessage of Tencent IM (native SDK, cannot load here): one
 * message, text (getTextElem) or custom bytes.
 */
package com.tencent.imsdk.v2;

public class V2TIMMessage {

    public static final int V2TIM_PRIORITY_DEFAULT = 0;

    private final V2TIMTextElem textElem;
    String msgID;

    V2TIMMessage(V2TIMTextElem textElem) {
        this.textElem = textElem;
    }

    /** The text of a text message; null for other messages. */
    public V2TIMTextElem getTextElem() {
        return textElem;
    }
}
