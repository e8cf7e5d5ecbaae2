/*
 * Binds the frame layout, the two recycler lists and the title view of a HouseUnitListFragment,
 * and sends title clicks to the fragment's onClick. The title view is also stored so unbind can
 * detach its listener after nulling the four fields. unbind may run once, because a second call
 * finds the target already cleared and throws.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

public class HouseUnitListFragment_ViewBinding implements Unbinder {
  /**
   * Null here marks that unbind has already run.
   */
  private HouseUnitListFragment target;

  private View view7f0802c8;

  /**
   * Every lookup is required, so a missing id or a wrong view type fails while binding.
   */
  public HouseUnitListFragment_ViewBinding(final HouseUnitListFragment target, View source) {
    this.target = target;

    View view;
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.rv_left = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rv_left'", PowerfulRecyclerView.class);
    target.rv_right = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rv_right'", PowerfulRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    view7f0802c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields are reset, which makes a repeat call throw at the
    // null check.
    HouseUnitListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_content = null;
    target.rv_left = null;
    target.rv_right = null;
    target.tv_title = null;

    // Detaching the listener stops the title view from calling into a fragment whose views were
    // released.
    view7f0802c8.setOnClickListener(null);
    view7f0802c8 = null;
  }
}
