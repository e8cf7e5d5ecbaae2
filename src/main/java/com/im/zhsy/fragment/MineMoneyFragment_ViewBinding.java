/*
 * Binds MineMoneyFragment's views from its layout and releases them. The constructor stores each
 * required view in the fragment's fields. It hooks both iv_back and tv_submit to the fragment's
 * onClick through debouncing listeners, which drop repeat taps that come too quickly. unbind nulls
 * every field, detaches both listeners and refuses to run twice.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.CustomViewPager;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.xtablelayout.XTabLayout;

public class MineMoneyFragment_ViewBinding implements Unbinder {
  private MineMoneyFragment target;

  /**
   * Held so unbind can remove the back button's click listener.
   */
  private View view7f0901a0;

  /**
   * Held so unbind can remove the submit button's click listener.
   */
  private View view7f0908a6;

  public MineMoneyFragment_ViewBinding(final MineMoneyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time when the layout lacks the id, and the error includes the
    // given description.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f0901a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_totalmoney = Utils.findRequiredViewAsType(source, R.id.tv_totalmoney, "field 'tv_totalmoney'", TextView.class);
    target.tv_cashmoney = Utils.findRequiredViewAsType(source, R.id.tv_cashmoney, "field 'tv_cashmoney'", TextView.class);
    // Both clickable views share the one onClick, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view7f0908a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.rv_news = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rv_news'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    MineMoneyFragment target = this.target;
    // Clearing target first makes any later unbind call throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.xTabLayout = null;
    target.pager = null;
    target.iv_back = null;
    target.tv_totalmoney = null;
    target.tv_cashmoney = null;
    target.tv_submit = null;
    target.tv_des = null;
    target.rv_news = null;

    // The listeners are removed because they hold the fragment, so the views no longer reference
    // it after unbind.
    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
    view7f0908a6.setOnClickListener(null);
    view7f0908a6 = null;
  }
}
