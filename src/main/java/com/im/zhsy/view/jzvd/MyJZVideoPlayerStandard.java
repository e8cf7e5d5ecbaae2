/*
 * Builds its controls in code over the Jzvd core and keeps them in step with playback: every state
 * change runs onStateChanged, which sets visibilities and icons, restarts a 300 ms progress loop
 * while playing and forwards the state to the VideoStateListener. A tap while playing shows the
 * top bar, bottom bar and start button, and a delayed runnable hides them again after 2.5 s. The
 * start button and retry text pause, resume or start playback depending on the state. The seek bar
 * moves the shared media only when JzvdMgr records this view as the current player.
 */
package com.im.zhsy.view.jzvd;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Locale;

/**
 * The app's video player: thumbnail, title, start/pause button, progress bar, times, fullscreen
 * button and read count over the Jzvd core. While playing, a tap shows the controls for a moment.
 */
public class MyJZVideoPlayerStandard extends Jzvd implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Milliseconds the controls stay up after showControlsForAWhile; each new call starts the
     * count again.
     */
    private static final int DISMISS_CONTROL_DELAY = 2500;

    public final SimpleDraweeView thumbImageView;
    public final TextView titleTextView;
    public final TextView tv_count;
    private final LinearLayout topContainer;
    private final LinearLayout bottomContainer;
    private final ImageView startButton;
    private final ProgressBar loadingProgressBar;
    private final ProgressBar bottomProgressBar;
    private final TextView retryTextView;
    private final TextView currentTimeTextView;
    private final TextView totalTimeTextView;
    private final TextView fullscreenButton;
    private final SeekBar progressBar;
    private VideoStateListener mListener;
    /**
     * True once onStart has been sent for the current run; it is reset when the state goes back to
     * normal or auto-complete, so onStart fires once per run while onPlaying fires again on every
     * resume.
     */
    private boolean mStarted;

    /**
     * Updates both progress bars, both times and the listener, then reposts itself every 300 ms
     * for as long as the state stays PLAYING; onStateChanged removes it before reposting, so only
     * one loop runs.
     */
    private final Runnable mProgressUpdate = new Runnable() {
        @Override
        public void run() {
            int duration = getDuration();
            int position = getCurrentPositionWhenPlaying();
            // Percent played, computed in long so position * 100 cannot overflow an int; e.g.
            // 45000 ms of 180000 ms gives 25, and a zero duration gives 0 instead of dividing by
            // zero.
            int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
            progressBar.setProgress(progress);
            bottomProgressBar.setProgress(progress);
            currentTimeTextView.setText(formatTime(position));
            totalTimeTextView.setText(formatTime(duration));
            if (mListener != null) {
                mListener.onProgressChanged(progress);
            }
            if (currentState == CURRENT_STATE_PLAYING) {
                postDelayed(this, 300);
            }
        }
    };

    /**
     * Hides the controls only if the state is still PLAYING when the delay ends, so pausing within
     * the delay leaves them shown.
     */
    private final Runnable mDismissControls = new Runnable() {
        @Override
        public void run() {
            if (currentState == CURRENT_STATE_PLAYING) {
                topContainer.setVisibility(GONE);
                bottomContainer.setVisibility(GONE);
                startButton.setVisibility(GONE);
            }
        }
    };

    public MyJZVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public MyJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        // 8 dp in pixels; the sizes below derive from it, e.g. the thin bottom bar is pad / 4 = 2
        // dp high and the start button pad * 6 = 48 dp square.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);

        thumbImageView = new SimpleDraweeView(context);
        thumbImageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        // Added first, so every child added later is drawn over the thumbnail.
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        topContainer = new LinearLayout(context);
        topContainer.setPadding(pad, pad, pad, pad);
        titleTextView = newText(context);
        topContainer.addView(titleTextView);
        addView(topContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        bottomContainer = new LinearLayout(context);
        bottomContainer.setGravity(Gravity.CENTER_VERTICAL);
        bottomContainer.setPadding(pad, pad, pad, pad);
        currentTimeTextView = newText(context);
        progressBar = new SeekBar(context);
        progressBar.setOnSeekBarChangeListener(this);
        totalTimeTextView = newText(context);
        fullscreenButton = newText(context);
        fullscreenButton.setPadding(pad, 0, 0, 0);
        fullscreenButton.setOnClickListener(this);
        bottomContainer.addView(currentTimeTextView);
        // Zero width with weight 1 gives the seek bar all the room left between the time labels
        // and the fullscreen button.
        bottomContainer.addView(progressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bottomContainer.addView(totalTimeTextView);
        bottomContainer.addView(fullscreenButton);
        // Starts hidden; only showControlsForAWhile or setAllControlsVisiblity make it visible.
        bottomContainer.setVisibility(GONE);
        addView(bottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        bottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(bottomProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, pad / 4, Gravity.BOTTOM));

        tv_count = newText(context);
        tv_count.setPadding(pad, pad, pad, pad);
        addView(tv_count, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));

        startButton = new ImageView(context);
        startButton.setOnClickListener(this);
        addView(startButton, new LayoutParams(pad * 6, pad * 6, Gravity.CENTER));

        loadingProgressBar = new ProgressBar(context);
        addView(loadingProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        retryTextView = newText(context);
        retryTextView.setText("视频加载失败，点击重试");
        retryTextView.setOnClickListener(this);
        addView(retryTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // Called last because it touches every view built above; it sets the visibilities for the
        // state the core starts in.
        onStateChanged();
    }

    private static TextView newText(Context context) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(12);
        tv.setSingleLine();
        return tv;
    }

    /**
     * Drops the milliseconds and shows minutes and seconds, e.g. 125000 ms gives "02:05"; past 99
     * minutes the minute field just grows wider.
     */
    private static String formatTime(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Holds one listener, so a new one replaces the old; every call site checks for null, so
     * passing null turns the callbacks off.
     */
    public void setVideoStateListener(VideoStateListener listener) {
        mListener = listener;
    }

    /** Visibility of: top bar, bottom bar, start button, loading, thumbnail, bottom progress, retry text, read count. */
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int thumbImg, int bottomPro, int retryLayout, int count) {
        // Sets each view directly without touching state or timers, so the next onStateChanged or
        // delayed dismissal can override these values.
        topContainer.setVisibility(topCon);
        bottomContainer.setVisibility(bottomCon);
        startButton.setVisibility(startBtn);
        loadingProgressBar.setVisibility(loadingPro);
        thumbImageView.setVisibility(thumbImg);
        bottomProgressBar.setVisibility(bottomPro);
        retryTextView.setVisibility(retryLayout);
        tv_count.setVisibility(count);
    }

    @Override
    public void setUp(String url, String title, int screen) {
        super.setUp(url, title, screen);
        // Copies the title into the top bar after the core has taken the set-up.
        titleTextView.setText(title);
    }

    @Override
    protected void onStateChanged() {
        // Normal and auto-complete are handled alike: thumbnail shown, both bars reset to 0 and
        // the onStart marker cleared.
        boolean idle = currentState == CURRENT_STATE_NORMAL || currentState == CURRENT_STATE_AUTO_COMPLETE;
        thumbImageView.setVisibility(idle || currentState == CURRENT_STATE_PREPARING ? VISIBLE : GONE);
        loadingProgressBar.setVisibility(currentState == CURRENT_STATE_PREPARING ? VISIBLE : GONE);
        retryTextView.setVisibility(currentState == CURRENT_STATE_ERROR ? VISIBLE : GONE);
        // Hidden while preparing, when the spinner shows, and on error, when the retry text shows;
        // in the other states it shows a pause icon while playing and a play icon otherwise.
        startButton.setVisibility(currentState == CURRENT_STATE_PREPARING || currentState == CURRENT_STATE_ERROR ? GONE : VISIBLE);
        startButton.setImageResource(currentState == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        fullscreenButton.setText(currentScreen == SCREEN_WINDOW_FULLSCREEN ? "退出全屏" : "全屏");
        if (idle) {
            mStarted = false;
            progressBar.setProgress(0);
            bottomProgressBar.setProgress(0);
        } else {
            // Once playback leaves the idle states the read count is hidden, and nothing in this
            // method shows it again; only setAllControlsVisiblity can.
            tv_count.setVisibility(GONE);
        }
        // Removing before posting keeps a single progress loop; it stops in every other state and
        // restarts on PLAYING.
        removeCallbacks(mProgressUpdate);
        if (currentState == CURRENT_STATE_PLAYING) {
            post(mProgressUpdate);
            showControlsForAWhile();
        }
        if (mListener == null) {
            return;
        }
        // States without a case here, such as error, send no state callback.
        switch (currentState) {
            case CURRENT_STATE_NORMAL:
                mListener.onStateNormal();
                break;
            case CURRENT_STATE_PREPARING:
                mListener.onPreparing();
                break;
            case CURRENT_STATE_PLAYING:
                if (!mStarted) {
                    mStarted = true;
                    mListener.onStart();
                }
                mListener.onPlaying();
                break;
            case CURRENT_STATE_PAUSE:
                mListener.onPause();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                mListener.onComplete();
                break;
        }
    }

    private void showControlsForAWhile() {
        topContainer.setVisibility(VISIBLE);
        bottomContainer.setVisibility(VISIBLE);
        startButton.setVisibility(VISIBLE);
        // Cancels any pending hide, so the 2.5 s count runs from this call.
        removeCallbacks(mDismissControls);
        postDelayed(mDismissControls, DISMISS_CONTROL_DELAY);
        if (mListener != null) {
            mListener.onStartDismissControlViewTimer();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reacts only when the finger lifts, so one tap gives one onTouch and one reveal of the
        // controls.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mListener != null) {
                mListener.onTouch();
            }
            if (currentState == CURRENT_STATE_PLAYING) {
                showControlsForAWhile();
            }
        }
        // Consuming every event, ACTION_DOWN included, is what lets Android deliver the later
        // ACTION_UP to this view.
        return true;
    }

    @Override
    public void onClick(View v) {
        // Fullscreen is entered only while playing or paused; in other states the button does
        // nothing unless already in fullscreen, where it always leaves.
        if (v == fullscreenButton) {
            if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
                quitFullscreen();
            } else if (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE) {
                startWindowFullscreen();
            }
        } else if (currentState == CURRENT_STATE_PLAYING) {
            pause();
        } else if (currentState == CURRENT_STATE_PAUSE) {
            resume();
        } else if (currentState == CURRENT_STATE_NORMAL) {
            // The listener may start the video itself (after counting the play); otherwise it starts here.
            if (mListener != null) {
                mListener.onStartClick();
            }
            // The state is checked again after the callback: if the listener has already started
            // the video the state is no longer NORMAL, so the video is not started twice.
            if (currentState == CURRENT_STATE_NORMAL && jzDataSource != null) {
                startVideo();
            }
        } else if (jzDataSource != null) {
            // The remaining states, e.g. error through the retry text or auto-complete through the
            // start button, start the video again when a source is set.
            startVideo();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek, and only while this view is JzvdMgr's current player, so a view
        // that does not own the media never moves it; e.g. 25 percent of 180000 ms seeks to 45000
        // ms.
        if (fromUser && JZMediaManager.get() != null && this == JzvdMgr.getCurrentJzvd()) {
            JZMediaManager.get().seekTo((int) ((long) getDuration() * progress / 100));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Cancels the pending hide so the controls stay up while the thumb is dragged.
        removeCallbacks(mDismissControls);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Once the drag ends the controls stay up for another 2.5 s.
        showControlsForAWhile();
    }
}
