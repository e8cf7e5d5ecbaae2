/*
 * Connects the three view fields of HomeInformationFragment to views in the layout and clears them
 * again on unbind. Each lookup is required and type-checked, so a missing or wrongly typed view
 * fails at bind time.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

public class HomeInformationFragment_ViewBinding implements Unbinder {
  private HomeInformationFragment target;

  public HomeInformationFragment_ViewBinding(HomeInformationFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.rv_circle = Utils.findRequiredViewAsType(source, R.id.rv_circle, "field 'rv_circle'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeInformationFragment target = this.target;
    // Because target is cleared first, a repeated unbind is detected and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.fl_content = null;
    target.rv_circle = null;
  }
}
