/*
 * Binds BlindCircleFragment's pager, tab strip and root layout by id from the inflated layout, and
 * unbind nulls all three again.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.CustomViewPager;
import com.im.zhsy.view.xtablelayout.XTabLayout;

public class BlindCircleFragment_ViewBinding implements Unbinder {
  private BlindCircleFragment target;

  public BlindCircleFragment_ViewBinding(BlindCircleFragment target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", CustomViewPager.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    // rl_root is required like the others, so a layout without it makes the constructor throw.
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BlindCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.xTabLayout = null;
    target.rl_root = null;
  }
}
