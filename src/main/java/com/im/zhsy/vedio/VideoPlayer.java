/*
 * Wraps one MediaPlayer whose readiness is tracked in mPrepared. setDataSource then prepare()
 * begins asynchronous preparation, and onPrepared sets the flag and starts playback. Until then,
 * start and pause do nothing, and isPlaying and getDuration return defaults. To switch videos,
 * call reset, then setDataSource and prepare again. The TextureView's surface is created when its
 * texture becomes available and is kept for later sources. A main-thread handler polls progress
 * every 500 ms from start until reset or release.
 */
package com.im.zhsy.vedio;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;

/**
 * MediaPlayer for the swiping video feed: plays on a TextureView as soon as it is prepared and
 * reports its state to one listener.
 */
public class VideoPlayer {

    public interface OnStateChangeListener {
        void onReset();

        void onRenderingStart();

        void onPause();

        void onStop();

        void onComplete();

        void onVedioScreen(int vedioWidth, int vedioHeight);

        void onProgressUpdate(float precent);
    }

    /**
     * One player serves the whole lifetime; after release() it cannot be used again.
     */
    private final MediaPlayer mMediaPlayer = new MediaPlayer();
    /**
     * The main looper makes progress callbacks arrive on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnStateChangeListener mListener;
    private boolean mPrepared;
    private Surface mSurface;

    /**
     * Reposts itself every 500 ms while scheduled, including while paused, but reports only during
     * playback. For example, 15000 of 60000 ms gives 0.25. A non-positive duration is skipped,
     * which also avoids dividing by zero.
     */
    private final Runnable mProgress = new Runnable() {
        @Override
        public void run() {
            if (mPrepared && mMediaPlayer.isPlaying() && mListener != null && mMediaPlayer.getDuration() > 0) {
                mListener.onProgressUpdate(mMediaPlayer.getCurrentPosition() / (float) mMediaPlayer.getDuration());
            }
            mHandler.postDelayed(this, 500);
        }
    };

    public VideoPlayer() {
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Set before start(), because start() checks this flag.
                mPrepared = true;
                start();
            }
        });
        mMediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && mListener != null) {
                    mListener.onRenderingStart();
                }
                // Returns false, reporting the info as not handled.
                return false;
            }
        });
        mMediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                if (mListener != null) {
                    mListener.onVedioScreen(width, height);
                }
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mListener != null) {
                    mListener.onComplete();
                }
            }
        });
    }

    public void setTextureView(TextureView textureView) {
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // Kept in mSurface so setDataSource can hand it to the player again after a reset.
                mSurface = new Surface(surface);
                mMediaPlayer.setSurface(mSurface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // The player is detached before the surface is released. Returning true lets the
                // TextureView release the SurfaceTexture itself.
                mMediaPlayer.setSurface(null);
                if (mSurface != null) {
                    mSurface.release();
                }
                mSurface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mListener = listener;
    }

    public void setDataSource(String url) {
        try {
            mMediaPlayer.setDataSource(url);
            // reset() drops the surface, so it is given again for the new video.
            mMediaPlayer.setSurface(mSurface);
        } catch (Exception e) {
            e.printStackTrace();
            // The video cannot play, so the page leaves its loading state.
            if (mListener != null) {
                mListener.onStop();
            }
        }
    }

    public void prepare() {
        try {
            // prepareAsync throws IllegalStateException when called in a wrong state. The
            // exception is only printed, so no onPrepared follows.
            mMediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void start() {
        if (mPrepared) {
            mMediaPlayer.start();
            // Removing the runnable before posting it keeps repeated start calls from running
            // several progress loops at once.
            mHandler.removeCallbacks(mProgress);
            mHandler.post(mProgress);
        }
    }

    public void pause() {
        // onPause fires only when playback actually stops, not for a paused or unprepared player.
        if (mPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            if (mListener != null) {
                mListener.onPause();
            }
        }
    }

    public boolean isPlaying() {
        return mPrepared && mMediaPlayer.isPlaying();
    }

    /** Length of the prepared video in ms, 0 before. */
    public int getDuration() {
        return mPrepared ? mMediaPlayer.getDuration() : 0;
    }

    /** Stops the current video so a new source can be set. */
    public void reset() {
        // Clearing the flag first makes start, pause and getDuration no-ops until the next
        // onPrepared.
        mPrepared = false;
        mHandler.removeCallbacks(mProgress);
        mMediaPlayer.reset();
        if (mListener != null) {
            mListener.onReset();
        }
    }

    public void release() {
        // After this the MediaPlayer is gone, and the listener gets onStop as its final event.
        mPrepared = false;
        mHandler.removeCallbacks(mProgress);
        mMediaPlayer.release();
        if (mListener != null) {
            mListener.onStop();
        }
    }
}
