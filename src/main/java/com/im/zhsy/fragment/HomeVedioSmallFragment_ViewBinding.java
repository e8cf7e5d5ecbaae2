/*
 * Connects HomeVedioSmallFragment's view fields to the layout views with the matching ids and
 * sends title clicks to the fragment's onClick; unbind later clears all of these references.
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

public class HomeVedioSmallFragment_ViewBinding implements Unbinder {
  private HomeVedioSmallFragment target;

  /**
   * Kept so that unbind can detach the click listener from the title view.
   */
  private View tvTitleView;

  public HomeVedioSmallFragment_ViewBinding(final HomeVedioSmallFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired calls fail with an exception if the layout lacks a view or its type
    // differs.
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    tvTitleView = view;
    // The debouncing listener drops rapid repeated taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeVedioSmallFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_content = null;
    target.mRefreshLayout = null;
    target.mRvNews = null;
    target.tv_title = null;

    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
