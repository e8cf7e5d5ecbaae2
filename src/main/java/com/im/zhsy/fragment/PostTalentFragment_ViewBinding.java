/*
 * Binds the tab layout, pager and talent header views of PostTalentFragment to its fields, and
 * nulls them again in unbind. Each lookup throws if the id is missing or the view has the wrong
 * type.
 */
package com.im.zhsy.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.item.PostTalentItem;
import com.im.zhsy.view.CustomViewPager;
import com.im.zhsy.view.xtablelayout.XTabLayout;

public class PostTalentFragment_ViewBinding implements Unbinder {
  private PostTalentFragment target;

  public PostTalentFragment_ViewBinding(PostTalentFragment target, View source) {
    this.target = target;

    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", CustomViewPager.class);
    target.ph_talent = Utils.findRequiredViewAsType(source, R.id.ph_talent, "field 'ph_talent'", PostTalentItem.class);
  }

  @Override
  public void unbind() {
    PostTalentFragment target = this.target;
    // A second unbind throws because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTabLayout = null;
    target.pager = null;
    target.ph_talent = null;
  }
}
