/*
 * Binds the refresh layout, state container and recycler view into PostVisitUserListFragment. It
 * sets no listeners, so unbind() only nulls these three fields, and a second unbind throws.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

public class PostVisitUserListFragment_ViewBinding implements Unbinder {
  private PostVisitUserListFragment target;

  public PostVisitUserListFragment_ViewBinding(PostVisitUserListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so these fields are
    // never null while the fragment is bound.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    PostVisitUserListFragment target = this.target;
    // Clearing target marks the binding as spent; the check above turns a repeat call into an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.fl_content = null;
    target.mRvNews = null;
  }
}
