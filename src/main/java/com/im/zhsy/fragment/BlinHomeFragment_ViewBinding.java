/*
 * Binds BlinHomeFragment's pager and tab strip by id from the inflated layout and clears both in
 * unbind. A missing or wrongly typed view makes the lookup throw.
 */
package com.im.zhsy.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.CustomViewPager;
import com.im.zhsy.view.xtablelayout.XTabLayout;

public class BlinHomeFragment_ViewBinding implements Unbinder {
  private BlinHomeFragment target;

  public BlinHomeFragment_ViewBinding(BlinHomeFragment target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", CustomViewPager.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
  }

  @Override
  public void unbind() {
    BlinHomeFragment target = this.target;
    // Once target is cleared, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.xTabLayout = null;
  }
}
