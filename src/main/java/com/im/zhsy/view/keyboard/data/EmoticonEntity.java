package com.im.zhsy.view.keyboard.data;

/**
 * One emoticon; a text emoticon's content is the text itself.
 */
public class EmoticonEntity {

    private final String content;

    public EmoticonEntity(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
