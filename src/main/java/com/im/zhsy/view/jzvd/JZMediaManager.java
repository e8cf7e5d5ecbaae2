/*
 * Holds one static MediaPlayer and the URL it was prepared for, so preparing a new video first
 * releases the previous player. prepare wires the prepared, completion, error and video-size
 * callbacks to the given Jzvd and starts asynchronous preparation; Jzvd later reads the player
 * back through get. release leaves the player untouched when none is held, and in every case
 * clears the URL.
 */
package com.im.zhsy.view.jzvd;

import android.media.MediaPlayer;
import android.view.Surface;

/**
 * The one MediaPlayer shared by all Jzvd players.
 */
public class JZMediaManager {

    private static MediaPlayer sMediaPlayer;
    private static String sCurrentUrl;

    public static String getCurrentUrl() {
        return sCurrentUrl;
    }

    static MediaPlayer prepare(String url, Surface surface, final Jzvd jzvd) throws Exception {
        release();
        // The URL and player are stored before setDataSource, so if that call throws, the
        // exception goes to the caller while the new player stays held.
        sCurrentUrl = url;
        sMediaPlayer = new MediaPlayer();
        sMediaPlayer.setSurface(surface);
        sMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                jzvd.onPrepared();
            }
        });
        sMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                jzvd.onStateAutoComplete();
            }
        });
        sMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                jzvd.onStateError();
                return true;
            }
        });
        sMediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                // The texture view is read when the callback runs, and the size it receives drives
                // its aspect-ratio measuring.
                jzvd.textureView.setVideoSize(width, height);
            }
        });
        sMediaPlayer.setDataSource(url);
        // This returns at once; playback begins only when the prepared callback reaches
        // jzvd.onPrepared.
        sMediaPlayer.prepareAsync();
        return sMediaPlayer;
    }

    static MediaPlayer get() {
        return sMediaPlayer;
    }

    static void release() {
        if (sMediaPlayer != null) {
            sMediaPlayer.release();
            sMediaPlayer = null;
        }
        sCurrentUrl = null;
    }
}
