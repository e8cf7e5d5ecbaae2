/*
 * Holds one text string, fixed at construction and read back through getText.
 */
package com.im.zhsy.event;

/**
 * 发送快捷语
 */

public class ChatSendTextEvent {
    private String text;

    public ChatSendTextEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
