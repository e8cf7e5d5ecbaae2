/*
 * Wires a LoginFragment to its inflated layout. The constructor finds the pager, the tab layout
 * and three image views in the source view and stores them on the fragment's fields. Clicks on the
 * close, WeChat and QQ images all go to the fragment's single onClick. Each clickable view is also
 * kept in a field of its own so that unbind can detach its listener later. unbind nulls the
 * fragment's fields and the held views, and a second call throws.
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

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private LoginFragment target;

  private View view7f0901ab;

  private View view7f090211;

  private View view7f0901e8;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", CustomViewPager.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error, so a layout mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    view7f0901ab = view;
    // The debouncing listener filters rapid repeat clicks before they reach onClick, so a quick
    // double tap on close does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'iv_wechat' and method 'onClick'");
    target.iv_wechat = Utils.castView(view, R.id.iv_wechat, "field 'iv_wechat'", ImageView.class);
    view7f090211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'iv_qq' and method 'onClick'");
    target.iv_qq = Utils.castView(view, R.id.iv_qq, "field 'iv_qq'", ImageView.class);
    view7f0901e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // Reading and clearing target first means a second unbind throws instead of calling
    // setOnClickListener on views already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.xTabLayout = null;
    target.iv_close = null;
    target.iv_wechat = null;
    target.iv_qq = null;

    // Removing the listeners stops these views from holding anonymous listeners that capture the
    // fragment after unbinding.
    view7f0901ab.setOnClickListener(null);
    view7f0901ab = null;
    view7f090211.setOnClickListener(null);
    view7f090211 = null;
    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
  }
}
