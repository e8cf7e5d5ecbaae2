/*
 * ButterKnife binding for HousePhotoListFragment: the constructor finds the pager, tab layout,
 * root and back button in the inflated view and assigns them to the fragment's fields. It also
 * routes back-button clicks through a debouncing listener to target.onClick. unbind reverses all
 * of this and may be called only once.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.CustomViewPager;
import com.im.zhsy.view.xtablelayout.XTabLayout;

public class HousePhotoListFragment_ViewBinding implements Unbinder {
  private HousePhotoListFragment target;

  private View tvBackView;

  public HousePhotoListFragment_ViewBinding(HousePhotoListFragment target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", CustomViewPager.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // The description names both the field and the click method, so a missing view is reported
    // with both.
    View view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HousePhotoListFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.xTabLayout = null;
    target.root = null;
    target.tv_back = null;

    // Clearing the listener drops the anonymous listener that holds a reference to the fragment.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
