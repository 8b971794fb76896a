/*
 * Defines the chat emoji set as enum constants, each holding the string it inserts. getAllByType
 * turns them, in declaration order, into a new Emojicon list for the panel. backspace uses the
 * same values to remove a whole emoji before the cursor in one step, rather than leaving part of a
 * multi-char sequence.
 */
package com.example.youjia.Chitchat.emoji;

import android.text.Editable;
import android.widget.EditText;

import com.example.youjia.Chitchat.bean.Emojicon;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天表情：表情面板中的全部表情，以及输入框的退格规则
 */
public enum DisplayRules {
    SMILE("\uD83D\uDE0A"), GRIN("\uD83D\uDE01"), JOY("\uD83D\uDE02"), LAUGH("\uD83D\uDE04"),
    WINK("\uD83D\uDE09"), LOVE("\uD83D\uDE0D"), KISS("\uD83D\uDE18"), COOL("\uD83D\uDE0E"),
    THINK("\uD83E\uDD14"), SMIRK("\uD83D\uDE0F"), SAD("\uD83D\uDE1E"), CRY("\uD83D\uDE2D"),
    ANGRY("\uD83D\uDE20"), SHOCK("\uD83D\uDE31"), SLEEP("\uD83D\uDE34"), SWEAT("\uD83D\uDE13"),
    THUMBS_UP("\uD83D\uDC4D"), OK("\uD83D\uDC4C"), CLAP("\uD83D\uDC4F"), PRAY("\uD83D\uDE4F"),
    MUSCLE("\uD83D\uDCAA"), HEART("\u2764\uFE0F"), ROSE("\uD83C\uDF39"), PARTY("\uD83C\uDF89");

    /**
     * The exact character sequence inserted for this emoji; backspace matches against it char for
     * char.
     */
    private final String value;

    DisplayRules(String value) {
        this.value = value;
    }

    /**
     * 表情面板显示的全部表情
     */
    public static List<Emojicon> getAllByType() {
        List<Emojicon> list = new ArrayList<>();
        for (DisplayRules rule : values()) {
            list.add(new Emojicon(rule.value));
        }
        return list;
    }

    /**
     * 删除光标前的一个表情（整体删除）或一个字符
     */
    public static void backspace(EditText editText) {
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        int end = editText.getSelectionEnd();
        // getSelectionEnd is negative when the field has no selection, and deletion then happens
        // at the end of the text.
        if (end < 0) {
            end = text.length();
        }
        if (end == 0) {
            return;
        }
        String before = text.subSequence(0, end).toString();
        int start = -1;
        for (DisplayRules rule : values()) {
            if (before.endsWith(rule.value)) {
                // Taking the largest start means that when several emojis end at the cursor, the
                // shortest one is removed.
                start = Math.max(start, end - rule.value.length());
            }
        }
        if (start < 0) {
            // 一个字符（代理对算一个字符）
            start = before.offsetByCodePoints(end, -1);
        }
        text.delete(start, end);
    }
}
