package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Small working replacement for SmartRefreshLayout 1.x, written from this app's calls; not the
 * original library. No header or footer is drawn: a downward drag that starts with the content at
 * its top asks for a refresh, an upward drag that leaves the content at its end asks for more.
 * While one of them runs, drags ask for nothing until finishRefresh or finishLoadMore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshLoadMoreListener listener;
    private boolean busy;
    private boolean atTopOnDown;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void autoRefresh() {
        busy = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    @Override
    public void finishRefresh() {
        busy = false;
    }

    @Override
    public void finishLoadMore() {
        busy = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        if (content != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            atTopOnDown = !content.canScrollVertically(-1);
        } else if (content != null && ev.getActionMasked() == MotionEvent.ACTION_UP && !busy && listener != null) {
            float dy = ev.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (dy > slop && atTopOnDown) {
                busy = true;
                listener.onRefresh(this);
            } else if (dy < -slop && !content.canScrollVertically(1)) {
                busy = true;
                listener.onLoadMore(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
