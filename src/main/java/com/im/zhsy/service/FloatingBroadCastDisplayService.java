/*
 * Shows a draggable overlay bar with the article title and pause and close controls, and speaks
 * the article through a WhyTTS from ChinaTTSManager. onStartCommand builds the bar once and then
 * starts speech. The pause button toggles the engine and its own label, and close calls stopSelf.
 * onDestroy then releases the engine and removes the bar, and the static isStarted flag stays true
 * between an accepted start and onDestroy.
 */
package com.im.zhsy.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.im.zhsy.R;
import com.im.zhsy.util.ChinaTTSManager;
import com.im.zhsy.util.WhyTTS;

/**
 * Reads an article aloud (text-to-speech) while a small floating bar shows its title with pause
 * and close; the bar can be dragged. Started with the "content" and "title" extras.
 */
public class FloatingBroadCastDisplayService extends Service {

    /**
     * Static, so other code can tell whether a reading is running; onDestroy clears it.
     */
    public static boolean isStarted = false;

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View floatView;
    private WhyTTS tts;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String content = intent == null ? null : intent.getStringExtra("content");
        // Without text there is nothing to read, so the service stops without showing the bar.
        if (content == null || content.length() == 0) {
            stopSelf();
            return START_NOT_STICKY;
        }
        isStarted = true;
        showFloatingWindow(intent.getStringExtra("title"));
        // The bar is shown before tts is assigned; its pause listener reads the field only when
        // tapped, and by then it is set.
        tts = ChinaTTSManager.getInstance(getApplicationContext(), content);
        tts.speak(content);
        return START_NOT_STICKY;
    }

    private void showFloatingWindow(String title) {
        // The bar is built only on the first start; a later start reuses it and only replaces its
        // title.
        if (floatView == null) {
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            layoutParams = new WindowManager.LayoutParams();
            // From Android O, apps must use TYPE_APPLICATION_OVERLAY, and either type needs the
            // draw-over-other-apps permission.
            layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE;
            layoutParams.format = PixelFormat.RGBA_8888;
            // With START|TOP gravity, x and y are pixel offsets from the screen's top-left corner,
            // so the bar starts 300 px down.
            layoutParams.gravity = Gravity.START | Gravity.TOP;
            // NOT_FOCUSABLE leaves key input to the app beneath, and NOT_TOUCH_MODAL lets touches
            // outside the bar reach other windows.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.x = 0;
            layoutParams.y = 300;
            floatView = LayoutInflater.from(this).inflate(R.layout.layout_infra_floating_broadcast, null);
            final TextView pause = (TextView) floatView.findViewById(R.id.tv_infra_float_pause);
            pause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label switches to the string for the opposite action each time.
                    if (tts.isPause()) {
                        tts.resume();
                        pause.setText(R.string.infra_pause);
                    } else {
                        tts.pause();
                        pause.setText(R.string.infra_resume);
                    }
                }
            });
            floatView.findViewById(R.id.tv_infra_float_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stopSelf();
                }
            });
            floatView.setOnTouchListener(new FloatingOnTouchListener());
            windowManager.addView(floatView, layoutParams);
        }
        ((TextView) floatView.findViewById(R.id.tv_infra_float_title)).setText(title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isStarted = false;
        // Null when the service stopped before any text was accepted.
        if (tts != null) {
            tts.destory();
            tts = null;
        }
        if (floatView != null) {
            windowManager.removeView(floatView);
            floatView = null;
        }
    }

    /** Moves the bar with the finger. */
    private class FloatingOnTouchListener implements View.OnTouchListener {
        private int x;
        private int y;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw coordinates are screen-based, so they stay stable while the bar moves
                    // under the finger; a move from rawX 100 to 130 shifts the bar 30 px right.
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    layoutParams.x += nowX - x;
                    layoutParams.y += nowY - y;
                    x = nowX;
                    y = nowY;
                    windowManager.updateViewLayout(view, layoutParams);
                    break;
                default:
                    break;
            }
            return false;
        }
    }
}
