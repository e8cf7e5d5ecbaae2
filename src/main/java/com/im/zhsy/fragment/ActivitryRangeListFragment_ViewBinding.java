/*
 * Finds the fragment's refresh layout, content frame and list view in the inflated layout and
 * assigns them to its fields, failing if any id is missing. unbind nulls those fields again and
 * may run only once, since target is cleared on the first call.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

public class ActivitryRangeListFragment_ViewBinding implements Unbinder {
  private ActivitryRangeListFragment target;

  public ActivitryRangeListFragment_ViewBinding(ActivitryRangeListFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivitryRangeListFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call hits the check above.
    this.target = null;

    target.mRefreshLayout = null;
    target.fl_content = null;
    target.mRvNews = null;
  }
}
