/*
 * Binds PersonLoveFragment's pager, tab layout and back image, and sends clicks on the back image
 * to the fragment's onClick. The click goes through a DebouncingOnClickListener, which filters out
 * rapid repeat clicks. The clicked view is kept in ivBackView so that unbind can detach the
 * listener after the target is cleared.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.CustomViewPager;
import com.im.zhsy.view.xtablelayout.XTabLayout;

public class PersonLoveFragment_ViewBinding implements Unbinder {
  private PersonLoveFragment target;

  /**
   * Kept apart from the target's field because unbind nulls iv_back before it removes the
   * listener.
   */
  private View ivBackView;

  public PersonLoveFragment_ViewBinding(final PersonLoveFragment target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", CustomViewPager.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PersonLoveFragment target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.xTabLayout = null;
    target.iv_back = null;

    // Removes the listener so the view no longer routes clicks to the released fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
