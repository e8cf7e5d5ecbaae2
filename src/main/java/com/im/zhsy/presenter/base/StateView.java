package com.im.zhsy.presenter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

/**
 * Covers a content view with a loading or a retry page. Hidden (content shown) until showLoading
 * or showRetry is called; tapping the retry page calls the OnRetryClickListener.
 */
public class StateView extends FrameLayout {

    public interface OnRetryClickListener {
        void onRetryClick();
    }

    private int mLoadingResource;
    private int mRetryResource;
    private View mLoadingView;
    private View mRetryView;
    private OnRetryClickListener mRetryClickListener;

    public StateView(Context context) {
        super(context);
        setVisibility(GONE);
        setClickable(true);
    }

    /**
     * Puts a StateView over view: as its last child when view is a layout that overlaps its
     * children, otherwise by wrapping view and the StateView in a FrameLayout in view's place, or,
     * for a parentless LinearLayout, as its first child. Where none fits, the StateView stays
     * detached and shows nothing.
     */
    public static StateView inject(View view) {
        if (view == null) {
            return null;
        }
        StateView stateView = new StateView(view.getContext());
        ViewGroup.LayoutParams match = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        boolean scrolls = view instanceof ScrollView || view instanceof NestedScrollView || view instanceof HorizontalScrollView;
        boolean overlaps = (view instanceof FrameLayout && !scrolls) || view instanceof RelativeLayout || view instanceof CoordinatorLayout;
        if (overlaps) {
            ((ViewGroup) view).addView(stateView, match);
            return stateView;
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            parent.removeView(view);
            FrameLayout wrapper = new FrameLayout(view.getContext());
            wrapper.addView(view, match);
            wrapper.addView(stateView, match);
            parent.addView(wrapper, index, lp);
        } else if (view instanceof LinearLayout) {
            // The page takes the layout's whole area while shown.
            ((LinearLayout) view).addView(stateView, 0, match);
        }
        return stateView;
    }

    public void setLoadingResource(int layout) {
        mLoadingResource = layout;
    }

    public void setRetryResource(int layout) {
        mRetryResource = layout;
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        mRetryClickListener = listener;
    }

    public void showContent() {
        setVisibility(GONE);
    }

    public void showLoading() {
        if (mLoadingView == null && mLoadingResource != 0) {
            mLoadingView = inflate(mLoadingResource);
        }
        show(mLoadingView);
    }

    public void showRetry() {
        if (mRetryView == null && mRetryResource != 0) {
            mRetryView = inflate(mRetryResource);
            mRetryView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mRetryClickListener != null) {
                        mRetryClickListener.onRetryClick();
                    }
                }
            });
        }
        show(mRetryView);
    }

    private View inflate(int layout) {
        View v = LayoutInflater.from(getContext()).inflate(layout, this, false);
        addView(v);
        return v;
    }

    private void show(View page) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(getChildAt(i) == page ? VISIBLE : GONE);
        }
        setVisibility(VISIBLE);
        if (!(getParent() instanceof LinearLayout)) {
            bringToFront();
        }
    }
}
