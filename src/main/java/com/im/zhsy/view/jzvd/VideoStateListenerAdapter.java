/*
 * Implements every VideoStateListener callback as an empty method, so a caller can extend it and
 * override only the events it needs, while MyJZVideoPlayerStandard still calls each one.
 */
package com.im.zhsy.view.jzvd;

/**
 * VideoStateListener with every event ignored; override the ones needed.
 */
public class VideoStateListenerAdapter implements VideoStateListener {
    @Override
    public void onStateNormal() {
    }

    @Override
    public void onPreparing() {
    }

    @Override
    public void onPlaying() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onTouch() {
    }

    @Override
    public void onProgressChanged(int progress) {
    }

    @Override
    public void onStartDismissControlViewTimer() {
    }

    @Override
    public void onStartClick() {
    }
}
