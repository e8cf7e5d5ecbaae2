/*
 * Turns each AppBarLayout offset into one of three states and calls onStateChanged only when the
 * state differs from the last one reported.
 */
package com.im.zhsy.view.xrecyclerview;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Reports an AppBarLayout only when it becomes fully expanded, fully collapsed or in between.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Starts as IDLE, so a first offset in between is not reported; only reaching expanded or
     * collapsed is.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state = verticalOffset == 0 ? State.EXPANDED
                : Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() ? State.COLLAPSED : State.IDLE;
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
