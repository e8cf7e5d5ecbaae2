/*
 * Looks up the refresh layout, content frame and news list of NewZhengWuNewsFragment in the
 * inflated view by id and assigns them to its fields, and clears those fields again on unbind.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

public class NewZhengWuNewsFragment_ViewBinding implements Unbinder {
  private NewZhengWuNewsFragment target;

  public NewZhengWuNewsFragment_ViewBinding(NewZhengWuNewsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain all three views.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    NewZhengWuNewsFragment target = this.target;
    // The target is nulled before its fields, so unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.fl_content = null;
    target.mRvNews = null;
  }
}
