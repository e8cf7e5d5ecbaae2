package com.im.zhsy.view.keyboard.interfaces;

/**
 * Told which emoticon (or the delete button) of a page was tapped.
 */
public interface EmoticonClickListener<T> {
    void onEmoticonClick(T o, int actionType, boolean isDelBtn);
}
