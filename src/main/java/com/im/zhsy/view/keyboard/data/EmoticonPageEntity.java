package com.im.zhsy.view.keyboard.data;

import java.util.List;

/**
 * One page of emoticons laid out in line rows of row columns; the last cell may be a delete button.
 */
public class EmoticonPageEntity<T> {

    private final List<T> emoticonList;
    private final int line;
    private final int row;
    private final boolean showDelBtn;

    public EmoticonPageEntity(List<T> emoticonList, int line, int row, boolean showDelBtn) {
        this.emoticonList = emoticonList;
        this.line = line;
        this.row = row;
        this.showDelBtn = showDelBtn;
    }

    public List<T> getEmoticonList() {
        return emoticonList;
    }

    public int getLine() {
        return line;
    }

    public int getRow() {
        return row;
    }

    public boolean isShowDelBtn() {
        return showDelBtn;
    }
}
