/*
 * Binds MineHistoryListFragment's refresh layout, content frame, list and title view, and routes
 * title clicks to the fragment's onClick through a debouncing listener. unbind() nulls those four
 * fields, detaches the listener and throws if called a second time.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

public class MineHistoryListFragment_ViewBinding implements Unbinder {
  private MineHistoryListFragment target;

  private View tvTitleClickView;

  public MineHistoryListFragment_ViewBinding(MineHistoryListFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
    View view;
    // tv_title is both a field and the only click source, so the found view is cast, kept in
    // tvTitleClickView for unbind() and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    tvTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineHistoryListFragment target = this.target;
    // A null target means unbind() already ran; failing here keeps the release one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.fl_content = null;
    target.mRvNews = null;
    target.tv_title = null;

    tvTitleClickView.setOnClickListener(null);
    tvTitleClickView = null;
  }
}
