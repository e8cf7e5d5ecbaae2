package com.im.zhsy.view.jzvd;

/**
 * Playback events of a MyJZVideoPlayerStandard.
 */
public interface VideoStateListener {
    void onStateNormal();

    void onPreparing();

    void onPlaying();

    /** Playback has begun; the duration is known. */
    void onStart();

    void onPause();

    void onComplete();

    void onTouch();

    /** @param progress played part in percent */
    void onProgressChanged(int progress);

    void onStartDismissControlViewTimer();

    /** The start button was tapped before the first play; the listener starts the video. */
    void onStartClick();
}
