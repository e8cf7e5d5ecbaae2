/*
 * Contract for speech playback: speak text, pause, resume, destory, query pause state.
 */
package com.im.zhsy.util;

public interface WhyTTS {
    //播放文字
    void speak(String text);

    void pause();

    void resume();

    void destory();

    boolean isPause();
}
