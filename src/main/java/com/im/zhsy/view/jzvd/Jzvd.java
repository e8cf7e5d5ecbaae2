/*
 * setUp records what to play. startVideo releases whatever player was current, registers this view
 * with JzvdMgr and adds a fresh JZTextureView. When that texture's surface becomes available, the
 * shared MediaPlayer is prepared, and the JZMediaManager callbacks then move the state to playing,
 * auto-complete or error. Each setState calls onStateChanged so subclasses can redraw their
 * controls. Fullscreen moves this same view into the activity's content view and back, keeping the
 * SurfaceTexture so playback continues across the move. releaseAllVideos clears the current
 * player, releases the MediaPlayer and resets the view.
 */
package com.im.zhsy.view.jzvd;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Video player core: plays one URL through the shared MediaPlayer (JZMediaManager) on a texture,
 * and can take over the whole window. Only one player plays at a time.
 */
public abstract class Jzvd extends FrameLayout implements TextureView.SurfaceTextureListener {

    /**
     * The code shown here gives special handling only to FULLSCREEN; NORMAL and LIST are treated
     * alike.
     */
    public static final int SCREEN_WINDOW_NORMAL = 0;
    public static final int SCREEN_WINDOW_LIST = 1;
    public static final int SCREEN_WINDOW_FULLSCREEN = 2;

    /**
     * The order matters: getDuration tests currentState >= PLAYING, which also admits PAUSE and
     * AUTO_COMPLETE, while ERROR is excluded separately.
     */
    protected static final int CURRENT_STATE_NORMAL = 0;
    protected static final int CURRENT_STATE_PREPARING = 1;
    protected static final int CURRENT_STATE_PLAYING = 2;
    protected static final int CURRENT_STATE_PAUSE = 3;
    protected static final int CURRENT_STATE_AUTO_COMPLETE = 4;
    protected static final int CURRENT_STATE_ERROR = 5;

    /** What setUp was given. */
    public static class JZDataSource {
        public final String url;
        public final String title;

        JZDataSource(String url, String title) {
            this.url = url;
            this.title = title;
        }

        /**
         * This takes an Object and compares with equals, so a null argument never matches.
         */
        public boolean containsTheUrl(Object url) {
            return url != null && url.equals(this.url);
        }
    }

    /** Turns the playing video to fullscreen when the device is tilted on its side. */
    public static class JZAutoFullscreenListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
            Jzvd jzvd = JzvdMgr.getCurrentJzvd();
            // Only the first axis value is read; a magnitude above 9 starts fullscreen, which for
            // an accelerometer (gravity near 9.8) means the device is lying on its side.
            if (jzvd != null && jzvd.currentState == CURRENT_STATE_PLAYING
                    && jzvd.currentScreen != SCREEN_WINDOW_FULLSCREEN && Math.abs(event.values[0]) > 9) {
                jzvd.startWindowFullscreen();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    public int currentScreen = SCREEN_WINDOW_NORMAL;
    public JZDataSource jzDataSource;
    /** Position in ms to seek to once prepared; 0 starts from the beginning. */
    public int seekToInAdvance;
    protected int currentState = CURRENT_STATE_NORMAL;
    protected final FrameLayout textureViewContainer;
    /**
     * This is package-private so the video-size callback in JZMediaManager can reach it; reset
     * sets it to null.
     */
    JZTextureView textureView;
    /**
     * This holds the first surface of the current playback, kept through fullscreen moves and
     * released only in reset.
     */
    private SurfaceTexture mSavedSurfaceTexture;
    private int mScreenBeforeFullscreen;
    /**
     * This is non-null only between entering and leaving fullscreen, and quitFullscreen uses it to
     * tell whether there is anything to undo.
     */
    private ViewGroup mNormalParent;
    private int mNormalIndex;
    private ViewGroup.LayoutParams mNormalParams;

    public Jzvd(Context context) {
        this(context, null);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureViewContainer = new FrameLayout(context);
        addView(textureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Called on every state change, for the controls. */
    protected abstract void onStateChanged();

    public void setUp(String url, String title, int screen) {
        // Calling setUp again with the same URL while not in NORMAL state leaves the running
        // playback untouched, so binding the same item again does not restart it.
        if (jzDataSource != null && jzDataSource.containsTheUrl(url) && currentState != CURRENT_STATE_NORMAL) {
            return;
        }
        // New data on the playing view stops its playback first.
        if (this == JzvdMgr.getCurrentJzvd()) {
            releaseAllVideos();
        }
        jzDataSource = new JZDataSource(url, title);
        currentScreen = screen;
        setState(CURRENT_STATE_NORMAL);
    }

    public void startVideo() {
        // This also resets the previously current view, which may be this one, so every start
        // begins from a clean texture.
        releaseAllVideos();
        JzvdMgr.setCurrentJzvd(this);
        // Nothing is prepared yet; preparation begins in onSurfaceTextureAvailable once this
        // texture is attached and gets a surface.
        textureView = new JZTextureView(getContext());
        textureView.setSurfaceTextureListener(this);
        textureViewContainer.addView(textureView);
        setState(CURRENT_STATE_PREPARING);
    }

    /** Playing length in ms, 0 until prepared. */
    public int getDuration() {
        MediaPlayer mp = JZMediaManager.get();
        // This returns 0 for a view that is not current, when no player is held, and in NORMAL,
        // PREPARING or ERROR, so getDuration is never asked of an unprepared player.
        return this == JzvdMgr.getCurrentJzvd() && mp != null && currentState >= CURRENT_STATE_PLAYING
                && currentState != CURRENT_STATE_ERROR ? mp.getDuration() : 0;
    }

    protected int getCurrentPositionWhenPlaying() {
        MediaPlayer mp = JZMediaManager.get();
        return mp != null && (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE)
                ? mp.getCurrentPosition() : 0;
    }

    protected void pause() {
        if (currentState == CURRENT_STATE_PLAYING && JZMediaManager.get() != null) {
            JZMediaManager.get().pause();
            setState(CURRENT_STATE_PAUSE);
        }
    }

    protected void resume() {
        if (currentState == CURRENT_STATE_PAUSE && JZMediaManager.get() != null) {
            JZMediaManager.get().start();
            setState(CURRENT_STATE_PLAYING);
        }
    }

    protected void setState(int state) {
        currentState = state;
        onStateChanged();
    }

    /**
     * This runs from the prepared callback. seekToInAdvance is used once and cleared, so, for
     * example, 15000 starts playback at 15 s and the next preparation starts at 0 unless it is set
     * again.
     */
    void onPrepared() {
        MediaPlayer mp = JZMediaManager.get();
        if (seekToInAdvance > 0) {
            mp.seekTo(seekToInAdvance);
            seekToInAdvance = 0;
        }
        mp.start();
        setState(CURRENT_STATE_PLAYING);
    }

    void onStateAutoComplete() {
        setState(CURRENT_STATE_AUTO_COMPLETE);
        // Finishing while in fullscreen puts the view back in its original place.
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            quitFullscreen();
        }
    }

    void onStateError() {
        setState(CURRENT_STATE_ERROR);
    }

    private void reset() {
        // Fullscreen is left first, while mNormalParent is still set, so the view returns to its
        // old parent before its texture is removed.
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            quitFullscreen();
        }
        textureViewContainer.removeAllViews();
        textureView = null;
        // The texture is released here because onSurfaceTextureDestroyed returns false, which
        // leaves releasing it to this code.
        if (mSavedSurfaceTexture != null) {
            mSavedSurfaceTexture.release();
            mSavedSurfaceTexture = null;
        }
        setState(CURRENT_STATE_NORMAL);
    }

    public static void releaseAllVideos() {
        Jzvd current = JzvdMgr.getCurrentJzvd();
        // The current player is cleared before the release and reset, so code reached from
        // onStateChanged during reset already finds no current player.
        JzvdMgr.setCurrentJzvd(null);
        JZMediaManager.release();
        if (current != null) {
            current.reset();
        }
    }

    /** Leaves fullscreen if a player is in it. @return true if the back press was used */
    public static boolean backPress() {
        Jzvd current = JzvdMgr.getCurrentJzvd();
        if (current != null && current.currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            current.quitFullscreen();
            return true;
        }
        return false;
    }

    protected void startWindowFullscreen() {
        Activity activity = scanForActivity(getContext());
        // Without an activity or a ViewGroup parent to return to, the view stays where it is.
        if (activity == null || !(getParent() instanceof ViewGroup)) {
            return;
        }
        mNormalParent = (ViewGroup) getParent();
        // The index and layout params are saved so that quitFullscreen can put the view back in
        // the same slot at the same size.
        mNormalIndex = mNormalParent.indexOfChild(this);
        mNormalParams = getLayoutParams();
        // Detaching takes the texture view off screen, but the SurfaceTexture survives because
        // onSurfaceTextureDestroyed returns false.
        mNormalParent.removeView(this);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // SENSOR_LANDSCAPE allows either landscape side, following the device.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        mScreenBeforeFullscreen = currentScreen;
        currentScreen = SCREEN_WINDOW_FULLSCREEN;
        onStateChanged();
    }

    protected void quitFullscreen() {
        Activity activity = scanForActivity(getContext());
        // mNormalParent is null when the view is not in fullscreen, so a second call does nothing.
        if (activity == null || mNormalParent == null) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        mNormalParent.addView(this, mNormalIndex, mNormalParams);
        mNormalParent = null;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Leaving fullscreen always requests portrait, rather than whatever orientation was set
        // before.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        currentScreen = mScreenBeforeFullscreen;
        onStateChanged();
    }

    private static Activity scanForActivity(Context context) {
        // The loop walks the ContextWrapper chain through getBaseContext until it finds an
        // Activity, and returns null once a context is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // mSavedSurfaceTexture is null only for the first surface after startVideo or reset, and
        // only that first surface prepares the player.
        if (mSavedSurfaceTexture != null) {
            // Back from a move between parents: keep drawing on the texture the player already uses.
            textureView.setSurfaceTexture(mSavedSurfaceTexture);
            return;
        }
        // The surface is saved before prepare so that any later surface from re-attachment is
        // swapped for this one.
        mSavedSurfaceTexture = surface;
        try {
            // jzDataSource must already be set by setUp; the player draws through a Surface built
            // on this texture.
            JZMediaManager.prepare(jzDataSource.url, new Surface(surface), this);
        } catch (Exception e) {
            e.printStackTrace();
            onStateError();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Kept so the video goes on after the view moves to or from fullscreen.
        return false;
    }

    /**
     * Nothing is done here because JZTextureView sizes itself from the video size.
     */
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
