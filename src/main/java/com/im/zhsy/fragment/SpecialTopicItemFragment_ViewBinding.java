/*
 * Binds the refresh layout, content frame and news list of SpecialTopicItemFragment by id. Binding
 * throws if any of these ids is missing from the inflated layout. unbind clears all three fields;
 * no click listeners are attached here, so there is nothing else to detach.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

public class SpecialTopicItemFragment_ViewBinding implements Unbinder {
  private SpecialTopicItemFragment target;

  public SpecialTopicItemFragment_ViewBinding(SpecialTopicItemFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    SpecialTopicItemFragment target = this.target;
    // The first call sets target to null, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.fl_content = null;
    target.mRvNews = null;
  }
}
