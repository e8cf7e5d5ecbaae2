/*
 * Keeps a header from BGANormalRefreshViewHolder as its first child, at zero height until pulled.
 * Touch handling takes over a downward drag when the content is at its top, grows the header by
 * half the finger distance and, on release, either holds it open and calls the delegate or
 * collapses it. The layout stays in REFRESHING, with drags ignored, until endRefreshing is called.
 * A scroll listener on a registered RecyclerView asks the delegate to load more when scrolling
 * stops at the bottom.
 */
package com.im.zhsy.view.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pull-to-refresh container: pulling its content down past the header height starts a refresh,
 * reported to the delegate; scrolling the handled RecyclerView to its end asks the delegate to load more.
 */
public class BGARefreshLayout extends LinearLayout {

    public enum RefreshStatus {
        IDLE, PULL_DOWN, RELEASE_REFRESH, REFRESHING
    }

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /** @return true if the delegate starts loading more */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    private final int mTouchSlop;
    private final int mHeaderHeight;
    private BGARefreshLayoutDelegate mDelegate;
    private BGANormalRefreshViewHolder mRefreshViewHolder;
    private View mHeaderView;
    private RecyclerView mRecyclerView;
    /**
     * Only changeStatus writes this; while it is REFRESHING no new pull is taken and no load-more
     * is asked.
     */
    private RefreshStatus mCurrentRefreshStatus = RefreshStatus.IDLE;
    private float mDownY;
    private boolean mIsBeingDragged;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60 dp in pixels, used both as the open header height and as the pull distance needed to
        // release into a refresh.
        mHeaderHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setRefreshViewHolder(BGANormalRefreshViewHolder refreshViewHolder) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mRefreshViewHolder = refreshViewHolder;
        mHeaderView = refreshViewHolder.getRefreshHeaderView();
        // Index 0 puts the header above the content, and zero height hides it until changeStatus
        // gives it one; a second call first removes the old header.
        addView(mHeaderView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    public void shouldHandleRecyclerViewLoadingMore(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // Fires only when the list comes to rest and cannot scroll further down, loading
                // more is enabled on the holder, no refresh is running and a delegate is set; the
                // delegate's boolean result is not read here.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !rv.canScrollVertically(1)
                        && mRefreshViewHolder != null && mRefreshViewHolder.isLoadingMoreEnabled()
                        && mCurrentRefreshStatus != RefreshStatus.REFRESHING && mDelegate != null) {
                    mDelegate.onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout.this);
                }
            }
        });
    }

    public RefreshStatus getCurrentRefreshStatus() {
        return mCurrentRefreshStatus;
    }

    public void beginRefreshing() {
        // A call while already refreshing does nothing, so the delegate hears of each refresh
        // once.
        if (mCurrentRefreshStatus == RefreshStatus.REFRESHING) {
            return;
        }
        changeStatus(RefreshStatus.REFRESHING, mHeaderHeight);
        if (mDelegate != null) {
            mDelegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    public void endRefreshing() {
        changeStatus(RefreshStatus.IDLE, 0);
    }

    private void changeStatus(RefreshStatus status, int headerHeight) {
        mCurrentRefreshStatus = status;
        // Without a header only the status is recorded; with one, the holder is set as well, since
        // setRefreshViewHolder assigns both together.
        if (mHeaderView == null) {
            return;
        }
        mRefreshViewHolder.showStatus(status);
        mHeaderView.getLayoutParams().height = headerHeight;
        mHeaderView.requestLayout();
    }

    private boolean canContentScrollUp() {
        // Checks the registered RecyclerView, or else the last child, for room to scroll up; with
        // no content the layout counts as at its top.
        View content = mRecyclerView != null ? mRecyclerView : getChildAt(getChildCount() - 1);
        return content != null && content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mHeaderView == null || mCurrentRefreshStatus == RefreshStatus.REFRESHING) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Takes the drag only when the finger moves down by more than the touch slop while
                // the content cannot scroll up, so ordinary list scrolling and upward moves stay
                // with the child.
                if (ev.getY() - mDownY > mTouchSlop && !canContentScrollUp()) {
                    mIsBeingDragged = true;
                }
                break;
        }
        // Once this returns true the child gets a cancel and the rest of the gesture arrives in
        // onTouchEvent.
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mIsBeingDragged) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Half the finger distance, so the header moves slower than the finger; e.g. at
                // density 2 the header is 120 px, and a 300 px pull gives 150 px, past it, so the
                // status becomes RELEASE_REFRESH. Moving back above the start point clamps at 0.
                int pulled = (int) Math.max(0, (ev.getY() - mDownY) / 2);
                changeStatus(pulled >= mHeaderHeight ? RefreshStatus.RELEASE_REFRESH : RefreshStatus.PULL_DOWN, pulled);
                return true;
            case MotionEvent.ACTION_UP:
            // A cancel is handled like a lift: released past the threshold it starts refreshing
            // with the header held at full height, otherwise it collapses to IDLE.
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                if (mCurrentRefreshStatus == RefreshStatus.RELEASE_REFRESH) {
                    beginRefreshing();
                } else {
                    endRefreshing();
                }
                return true;
        }
        return true;
    }
}
