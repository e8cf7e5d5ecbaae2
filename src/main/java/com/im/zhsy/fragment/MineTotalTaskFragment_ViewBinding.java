/*
 * Binds MineTotalTaskFragment's annotated fields to views in its layout and forwards clicks on the
 * back image and the cash row to the fragment's onClick. The constructor must find each id under
 * source with the right type or it throws. unbind reverses all of it once, nulling the fields and
 * removing the two listeners.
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
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

public class MineTotalTaskFragment_ViewBinding implements Unbinder {
  private MineTotalTaskFragment target;

  private View ivBackView;

  /**
   * Like ivBackView, held so unbind can detach the listener after the fragment's own field has
   * been nulled.
   */
  private View rlCashmoneyView;

  public MineTotalTaskFragment_ViewBinding(final MineTotalTaskFragment target, View source) {
    this.target = target;

    View view;
    // The lookup is required: a missing id throws with this description instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", ContentTextView.class);
    target.tv_cashmoney = Utils.findRequiredViewAsType(source, R.id.tv_cashmoney, "field 'tv_cashmoney'", ContentTextView.class);
    target.tv_totalmoney = Utils.findRequiredViewAsType(source, R.id.tv_totalmoney, "field 'tv_totalmoney'", ContentTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cashmoney, "field 'rl_cashmoney' and method 'onClick'");
    target.rl_cashmoney = Utils.castView(view, R.id.rl_cashmoney, "field 'rl_cashmoney'", RelativeLayout.class);
    rlCashmoneyView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on the cash row does not
    // open the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_todaymoney = Utils.findRequiredViewAsType(source, R.id.ll_todaymoney, "field 'll_todaymoney'", LinearLayout.class);
    target.ll_totalmoney = Utils.findRequiredViewAsType(source, R.id.ll_totalmoney, "field 'll_totalmoney'", LinearLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    MineTotalTaskFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_money = null;
    target.tv_cashmoney = null;
    target.tv_totalmoney = null;
    target.rl_cashmoney = null;
    target.ll_todaymoney = null;
    target.ll_totalmoney = null;
    target.mRvNews = null;

    // The listeners capture the fragment, so they are removed to stop the old views from keeping
    // it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlCashmoneyView.setOnClickListener(null);
    rlCashmoneyView = null;
  }
}
