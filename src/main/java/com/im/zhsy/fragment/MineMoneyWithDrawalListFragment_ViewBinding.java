/*
 * Binds the list and its content container into MineMoneyWithDrawalListFragment's fields and nulls
 * them again in unbind. No click listeners are attached, and a second unbind throws
 * IllegalStateException.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

public class MineMoneyWithDrawalListFragment_ViewBinding implements Unbinder {
  private MineMoneyWithDrawalListFragment target;

  public MineMoneyWithDrawalListFragment_ViewBinding(MineMoneyWithDrawalListFragment target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the layout lacks the id.
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MineMoneyWithDrawalListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvNews = null;
    target.fl_content = null;
  }
}
