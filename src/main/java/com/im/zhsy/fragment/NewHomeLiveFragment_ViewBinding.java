/*
 * Finds the live list fragment's refresh layout, content frame, grid and title view, and stores
 * each in the fragment. Clicks on the title go through a debouncing listener to the fragment's
 * onClick. unbind clears those four fields and the listener, and it can run only once: a second
 * call throws.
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

public class NewHomeLiveFragment_ViewBinding implements Unbinder {
  private NewHomeLiveFragment target;

  /**
   * Kept so unbind can remove the title's listener after the fragment's tv_title field has been
   * cleared.
   */
  private View tvTitleView;

  public NewHomeLiveFragment_ViewBinding(NewHomeLiveFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
    View view;
    // The title is first found as a plain View so the same object can get the listener, then cast
    // to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local because this.target is set to null before the fragment's fields are
    // cleared through it.
    NewHomeLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.fl_content = null;
    target.mRvNews = null;
    target.tv_title = null;

    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
