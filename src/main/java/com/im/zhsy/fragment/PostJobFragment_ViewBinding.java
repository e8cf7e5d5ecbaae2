/*
 * Wires a PostJobFragment's views to its fields when its layout is inflated, and releases them on
 * unbind. The constructor looks up four required views by id and stores them in the fragment's
 * fields. The add text view also gets a debounced click listener that forwards to the fragment's
 * onClick. unbind is meant to run once: it nulls those fields and detaches the listener.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.item.PostHeadItem;
import com.im.zhsy.view.CustomViewPager;
import com.im.zhsy.view.xtablelayout.XTabLayout;

public class PostJobFragment_ViewBinding implements Unbinder {
    private PostJobFragment target;

    private View tvJobAddView;

    public PostJobFragment_ViewBinding(final PostJobFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_job_add, "field 'tv_job_add' and method 'onClick'");
        target.tv_job_add = Utils.castView(view, R.id.tv_job_add, "field 'tv_job_add'", TextView.class);
        // The view is kept here so that unbind can remove its click listener later.
        tvJobAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", CustomViewPager.class);
        target.ph_job = Utils.findRequiredViewAsType(source, R.id.ph_job, "field 'ph_job'", PostHeadItem.class);
    }

    @Override
    public void unbind() {
        PostJobFragment target = this.target;
        // A second unbind fails at this point, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_job_add = null;
        target.xTabLayout = null;
        target.pager = null;
        target.ph_job = null;

        tvJobAddView.setOnClickListener(null);
        tvJobAddView = null;
    }
}
