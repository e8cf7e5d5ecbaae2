/*
 * Builds a dialog fragment whose fields are set only through the nested Builder, which writes
 * straight into one TDialog instance and returns it from create(). When the system creates the
 * view, onCreateView picks the caller's view or inflates the layout, hands it to the bind
 * listener, and wires each registered id to the click listener. onStart then sizes, dims and
 * places the window. show() displays it with the fragment manager and tag given to the Builder.
 */
package com.im.zhsy.view.tdialog;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.im.zhsy.view.tdialog.base.BindViewHolder;
import com.im.zhsy.view.tdialog.listener.OnBindViewListener;
import com.im.zhsy.view.tdialog.listener.OnViewClickListener;

/**
 * Dialog fragment set up through its Builder: content view or layout, width as a share of the
 * screen, dim, gravity, and click handling of chosen child views.
 */
public class TDialog extends DialogFragment {

    private FragmentManager mFragmentManager;
    private int mLayoutRes;
    private View mDialogView;
    /**
     * Used as the window width in onStart; it stays WRAP_CONTENT unless setScreenWidthAspect
     * stores a pixel width.
     */
    private int mWidth = WindowManager.LayoutParams.WRAP_CONTENT;
    private String mTag;
    private float mDimAmount = 0.5f;
    /**
     * Written into the window gravity in onStart; it stays 0 unless setGravity is called.
     */
    private int mGravity;
    private OnBindViewListener mOnBindViewListener;
    /**
     * Empty by default, so the click loop in onCreateView runs zero times when no ids were given.
     */
    private int[] mClickIds = new int[0];
    private OnViewClickListener mOnViewClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Recreated by the system (a rotation), it has lost what its Builder set: it closes.
        if (mDialogView == null && mLayoutRes == 0) {
            dismissAllowingStateLoss();
            return null;
        }
        // A view from the caller wins over the layout; the layout is inflated against the
        // container without attaching, so its root layout params are kept.
        View view = mDialogView != null ? mDialogView : inflater.inflate(mLayoutRes, container, false);
        // A caller's view may still sit in the container of an earlier showing, and adding a view
        // that already has a parent throws, so it is detached first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // The same holder is passed to the bind listener and to every click callback.
        final BindViewHolder holder = new BindViewHolder(view);
        if (mOnBindViewListener != null) {
            mOnBindViewListener.bindView(holder);
        }
        for (int id : mClickIds) {
            View child = view.findViewById(id);
            // Ids that are not found in the content view are skipped without error.
            if (child != null) {
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at click time, not when the click handler is set
                        // up.
                        if (mOnViewClickListener != null) {
                            mOnViewClickListener.onViewClick(holder, v, TDialog.this);
                        }
                    }
                });
            }
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs each time the fragment starts, so width, dim and gravity are applied again
        // after a restart.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = mWidth;
            params.dimAmount = mDimAmount;
            params.gravity = mGravity;
            window.setAttributes(params);
            // dimAmount only darkens what lies behind the dialog while FLAG_DIM_BEHIND is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public TDialog show() {
        // Uses the manager from the Builder's constructor; the tag is null unless setTag was
        // called.
        show(mFragmentManager, mTag);
        return this;
    }

    public static class Builder {
        /**
         * Every setter writes into this one dialog, so create() returns the same object each time
         * it is called.
         */
        private final TDialog mDialog = new TDialog();

        public Builder(FragmentManager fragmentManager) {
            mDialog.mFragmentManager = fragmentManager;
        }

        public Builder setLayoutRes(int layoutRes) {
            mDialog.mLayoutRes = layoutRes;
            return this;
        }

        /** A view built by the caller; it is used instead of the layout resource. */
        public Builder setDialogView(View dialogView) {
            mDialog.mDialogView = dialogView;
            return this;
        }

        public Builder setScreenWidthAspect(Activity activity, float widthAspect) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            // The share is applied to the screen's pixel width, e.g. 1080 px × 0.8 gives 864 px.
            mDialog.mWidth = (int) (metrics.widthPixels * widthAspect);
            return this;
        }

        public Builder setTag(String tag) {
            mDialog.mTag = tag;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            mDialog.mDimAmount = dimAmount;
            return this;
        }

        public Builder setGravity(int gravity) {
            mDialog.mGravity = gravity;
            return this;
        }

        public Builder setOnBindViewListener(OnBindViewListener listener) {
            mDialog.mOnBindViewListener = listener;
            return this;
        }

        public Builder addOnClickListener(int... ids) {
            // Each call replaces the ids from any earlier call instead of adding to them.
            mDialog.mClickIds = ids;
            return this;
        }

        public Builder setOnViewClickListener(OnViewClickListener listener) {
            mDialog.mOnViewClickListener = listener;
            return this;
        }

        public TDialog create() {
            return mDialog;
        }
    }
}
