/*
 * Connects CircleVedioFragment's annotated fields to views found in the inflated root and routes
 * back-button clicks to the fragment's onClick. The constructor does the binding; unbind clears
 * every bound field and the click listener, and may run only once per binding.
 */
package com.im.zhsy.vedio;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

public class CircleVedioFragment_ViewBinding implements Unbinder {
    private CircleVedioFragment target;

    private View ivBackView;

    public CircleVedioFragment_ViewBinding(final  CircleVedioFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the view is missing, naming the field and method in the message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops a click that follows another too quickly before forwarding
        // it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRefreshLayout =
                Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
        target.fl_content =
                Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
        target.mRvNews =
                Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
    }

    @Override
    public void unbind() {
        CircleVedioFragment target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.mRefreshLayout = null;
        target.fl_content = null;
        target.mRvNews = null;

        // The view is kept in its own field so its listener can still be removed after the
        // target's field is set to null.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
