package com.im.zhsy;

/**
 * Constants shared by the emoticon keyboard.
 */
public class Constancts {

    /** Action type reported by onEmoticonClick for a text emoticon. */
    public static final int EMOTICON_CLICK_TEXT = 1;
}
