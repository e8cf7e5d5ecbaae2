/*
 * Binds the four views of NewCircleUserLookListFragment and sends taps on the title to the
 * fragment's onClick. The title view is kept in a field so unbind can detach its listener as well
 * as clear the fragment's fields.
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

public class NewCircleUserLookListFragment_ViewBinding implements Unbinder {
  private NewCircleUserLookListFragment target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View tvTitleView;

  public NewCircleUserLookListFragment_ViewBinding(final NewCircleUserLookListFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
    // The view is looked up and cast in separate steps because the same View object also receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    tvTitleView = view;
    // The debouncing listener drops repeat taps that come too quickly, so a double tap does not
    // call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewCircleUserLookListFragment target = this.target;
    // unbind may run once per binding; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.fl_content = null;
    target.mRvNews = null;
    target.tv_title = null;

    // Removing the listener means the view no longer holds a path back to the fragment.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
