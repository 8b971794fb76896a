/*
 * Callbacks for sending text, choosing a Faceicon or Emojicon, a backspace carrying an Emojicon,
 * and a function picked by index.
 */
package com.example.youjia.Chitchat.widget;

import com.example.youjia.Chitchat.bean.Emojicon;
import com.example.youjia.Chitchat.bean.Faceicon;

public interface OnOperationListener {
    void send(String content);

    void selectedFace(Faceicon faceicon);

    void selectedEmoji(Emojicon emojicon);

    void selectedBackSpace(Emojicon emojicon);

    void selectedFunction(int index);
}
