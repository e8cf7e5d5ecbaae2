/*
 * Connects the four view fields of HomeLeaderListFragment, including ll_root and the RecyclerView,
 * to views in the layout and sets them to null on unbind. Each lookup is required and
 * type-checked, so a layout missing one of these ids fails when binding. unbind may run only once
 * and throws on a second call.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

public class HomeLeaderListFragment_ViewBinding implements Unbinder {
  private HomeLeaderListFragment target;

  public HomeLeaderListFragment_ViewBinding(HomeLeaderListFragment target, View source) {
    this.target = target;

    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeLeaderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as used, so a later unbind is caught by
    // the check above.
    this.target = null;

    target.ll_root = null;
    target.mRefreshLayout = null;
    target.fl_content = null;
    target.mRvNews = null;
  }
}
