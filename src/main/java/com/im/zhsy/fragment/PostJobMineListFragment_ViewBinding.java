/*
 * Binds the list fragment's refresh layout, content frame and recycler view. Clicks on the back
 * and add views go to the fragment's onClick through debounced listeners. The two click views are
 * kept so unbind can clear their listeners after nulling the fragment's fields, and a second
 * unbind throws.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

public class PostJobMineListFragment_ViewBinding implements Unbinder {
    private PostJobMineListFragment target;

    private View tvBackView;

    private View tvAddView;

    public PostJobMineListFragment_ViewBinding(final PostJobMineListFragment target, View source) {
        this.target = target;

        View view;
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
        target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
        target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
        // tv_back and tv_add have no fields in the fragment; only their listeners are bound.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PostJobMineListFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.fl_content = null;
        target.mRvNews = null;

        tvBackView.setOnClickListener(null);
        tvBackView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;
    }
}
