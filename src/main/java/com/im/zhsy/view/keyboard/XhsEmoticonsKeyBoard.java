package com.im.zhsy.view.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Plain stand-in for the emoticon keyboard of the chat page, which the app only declares and
 * never drives; a full keyboard would outgrow that use.
 */
public class XhsEmoticonsKeyBoard extends LinearLayout {

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
