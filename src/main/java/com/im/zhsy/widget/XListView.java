/*
 * Extends ListView with pull-to-refresh and load-more. A header row starts at zero height and
 * grows by half the finger's downward drag. If released at or past mRefreshHeight, it calls
 * onRefresh and stays open until stopRefresh. A footer row calls onLoadMore when tapped or when
 * scrolling stops at the end of the list. The footer's state blocks repeat calls until
 * stopLoadMore resets it. Because the list is its own scroll listener, the idle check only runs
 * through this class.
 */
package com.im.zhsy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-down refresh (a header that grows while pulled) and a footer that loads the
 * next page when reached or tapped. Both report to an IXListViewListener.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /** Footer line; its state is one of the STATE_ values. */
    public static class Footer extends TextView {
        /**
         * The footer's states. There is no value 1, and the text falls back to the normal text for
         * any unlisted value.
         */
        public static final int STATE_NORMAL = 0;
        public static final int STATE_LOADING = 2;
        public static final int STATE_NO_MORE = 3;
        public static final int STATE_ERROR = 4;
        private int mState;

        Footer(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            // 12 dp of vertical padding, converted to pixels by screen density.
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            setPadding(0, pad, 0, pad);
            setState(STATE_NORMAL);
        }

        public void setState(int state) {
            mState = state;
            switch (state) {
                case STATE_LOADING:
                    setText("正在加载...");
                    break;
                case STATE_NO_MORE:
                    setText("已加载全部");
                    break;
                case STATE_ERROR:
                    setText("加载失败，点击重试");
                    break;
                default:
                    setText("查看更多");
            }
        }

        public int getState() {
            return mState;
        }
    }

    public final Footer mFooterView;
    private final TextView mHeaderView;
    /**
     * The pull distance in pixels that triggers a refresh, 60 dp scaled by density. It is also the
     * header's height while refreshing.
     */
    private final int mRefreshHeight;
    private IXListViewListener mListener;
    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable = true;
    private boolean mRefreshing;
    private boolean mFooterAdded;
    /**
     * A value of -1 means no ACTION_DOWN has been seen since the last release, so the next move
     * counts as zero.
     */
    private float mLastY = -1;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        mHeaderView = new TextView(context);
        mHeaderView.setGravity(Gravity.CENTER);
        mHeaderView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        // The header is added as not selectable, so taps on it are not item clicks.
        addHeaderView(mHeaderView, null, false);
        mFooterView = new Footer(context);
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // This goes to the superclass, so the list listens to its own scrolling.
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer is added once, on the first setAdapter call, and only if load-more is enabled
        // then. Enabling it later only changes visibility.
        if (!mFooterAdded && mPullLoadEnable) {
            mFooterAdded = true;
            addFooterView(mFooterView);
        }
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
        mFooterView.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void stopRefresh() {
        mRefreshing = false;
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        // Only LOADING goes back to NORMAL. NO_MORE and ERROR stay until the caller sets another
        // state.
        if (mFooterView.getState() == Footer.STATE_LOADING) {
            mFooterView.setState(Footer.STATE_NORMAL);
        }
    }

    private void startLoadMore() {
        int state = mFooterView.getState();
        // Starts a load only from NORMAL or ERROR. This keeps a second onLoadMore from firing
        // while one is loading or after everything is loaded.
        if (mPullLoadEnable && mListener != null
                && (state == Footer.STATE_NORMAL || state == Footer.STATE_ERROR)) {
            mFooterView.setState(Footer.STATE_LOADING);
            mListener.onLoadMore();
        }
    }

    private void setHeaderHeight(int height) {
        // The height never drops below zero, even when an upward drag shrinks it past the top.
        mHeaderView.getLayoutParams().height = Math.max(0, height);
        // While refreshing the text always says refreshing. Otherwise it picks the release prompt
        // once the height reaches mRefreshHeight.
        mHeaderView.setText(mRefreshing ? "正在刷新..." : height >= mRefreshHeight ? "松开刷新数据" : "下拉刷新");
        mHeaderView.requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = mLastY == -1 ? 0 : ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (mPullRefreshEnable && !mRefreshing && getFirstVisiblePosition() == 0
                        && (mHeaderView.getLayoutParams().height > 0 || deltaY > 0)) {
                    // The header grows by half the finger movement. A 100 px drag adds 50 px, so a
                    // refresh needs about 120 dp of drag.
                    setHeaderHeight((int) (mHeaderView.getLayoutParams().height + deltaY / 2));
                    // Holds the list at its top so the growing header stays in view.
                    setSelection(0);
                }
                break;
            default:
                // Covers UP, CANCEL and any other action. Without a listener, the header collapses
                // instead of refreshing.
                if (!mRefreshing && mHeaderView.getLayoutParams().height > 0) {
                    if (mHeaderView.getLayoutParams().height >= mRefreshHeight && mListener != null) {
                        mRefreshing = true;
                        setHeaderHeight(mRefreshHeight);
                        mListener.onRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                mLastY = -1;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and footer, so this fires when the last row, normally the
        // footer, is on screen.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() >= getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
