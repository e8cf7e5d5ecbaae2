/*
 * Connects MineCommunityFormListFragment's four view fields to the inflated layout and sends taps
 * on the title view to the fragment's onClick. unbind reverses every step.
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

public class MineCommunityFormListFragment_ViewBinding implements Unbinder {
  private MineCommunityFormListFragment target;

  /**
   * The title view is kept so unbind can remove the click listener it attached.
   */
  private View tvTitleView;

  public MineCommunityFormListFragment_ViewBinding(final MineCommunityFormListFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    // Looked up once and used both for the tv_title field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    tvTitleView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    MineCommunityFormListFragment target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.fl_content = null;
    target.tv_title = null;
    target.mRvNews = null;

    // Removes the listener so the view no longer points back at the fragment.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
