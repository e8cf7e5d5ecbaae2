/*
 * Connects MineDetailFragment's content container and recycler fields to the inflated layout, and
 * sets them back to null in unbind.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

public class MineDetailFragment_ViewBinding implements Unbinder {
  private MineDetailFragment target;

  public MineDetailFragment_ViewBinding(MineDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the layout lacks the id or
    // has a view of another type.
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'recyclerView'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    MineDetailFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_content = null;
    target.recyclerView = null;
  }
}
