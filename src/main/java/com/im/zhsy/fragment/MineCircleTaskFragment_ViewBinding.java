/*
 * Binds MineCircleTaskFragment's annotated fields to views found by ID under a given root, and
 * routes clicks on iv_back and rl_cashmoney to the fragment's onClick. The constructor fills every
 * field in one pass, and unbind clears them. unbind may run only once for each binding object,
 * because it uses the nulled target as its marker that the bindings are already cleared.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.ContentTextView;
import com.im.zhsy.view.CustomViewPager;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.xtablelayout.XTabLayout;

public class MineCircleTaskFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private MineCircleTaskFragment target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  private View ivBackView;

  private View rlCashmoneyView;

  public MineCircleTaskFragment_ViewBinding(final MineCircleTaskFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view with this ID exists under source, so a layout without
    // iv_back fails here instead of leaving a null field. The string names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that comes before the previous click has been
    // released, so quick double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // findRequiredViewAsType also checks the view's class and fails if it is not a LinearLayout.
    target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", CustomViewPager.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", ContentTextView.class);
    target.tv_cashmoney = Utils.findRequiredViewAsType(source, R.id.tv_cashmoney, "field 'tv_cashmoney'", ContentTextView.class);
    target.tv_totalmoney = Utils.findRequiredViewAsType(source, R.id.tv_totalmoney, "field 'tv_totalmoney'", ContentTextView.class);
    // rl_cashmoney is both a field and a click source, so it is found first and cast afterwards,
    // like iv_back.
    view = Utils.findRequiredView(source, R.id.rl_cashmoney, "field 'rl_cashmoney' and method 'onClick'");
    target.rl_cashmoney = Utils.castView(view, R.id.rl_cashmoney, "field 'rl_cashmoney'", RelativeLayout.class);
    rlCashmoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_todaymoney = Utils.findRequiredViewAsType(source, R.id.ll_todaymoney, "field 'll_todaymoney'", LinearLayout.class);
    target.ll_totalmoney = Utils.findRequiredViewAsType(source, R.id.ll_totalmoney, "field 'll_totalmoney'", LinearLayout.class);
    target.rl_total = Utils.findRequiredViewAsType(source, R.id.rl_total, "field 'rl_total'", RelativeLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", ContentTextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", ContentTextView.class);
  }

  @Override
  public void unbind() {
    MineCircleTaskFragment target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.ll_money = null;
    target.mRvNews = null;
    target.xTabLayout = null;
    target.pager = null;
    target.tv_money = null;
    target.tv_cashmoney = null;
    target.tv_totalmoney = null;
    target.rl_cashmoney = null;
    target.ll_todaymoney = null;
    target.ll_totalmoney = null;
    target.rl_total = null;
    target.tv_content = null;
    target.tv_des = null;

    // Removing the listeners stops the views from holding anonymous classes that still reference
    // the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlCashmoneyView.setOnClickListener(null);
    rlCashmoneyView = null;
  }
}
