/*
 * Connects TaskPostCircleFragment's annotated view fields and its back-button click to the
 * inflated layout. The constructor looks each id up in source, casts it to the field's type and
 * assigns it on target; ButterKnife's find helpers throw if a required view is absent or has the
 * wrong type, and the quoted description goes into the message. unbind reverses this exactly once:
 * it nulls every field, detaches the click listener and rejects a second call.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.im.zhsy.R;
import com.im.zhsy.item.WithdrawalHeadItem;
import com.im.zhsy.view.ContentTextView;
import com.im.zhsy.view.CustomViewPager;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.xtablelayout.XTabLayout;

public class TaskPostCircleFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null marks the binding as already released.
   */
  private TaskPostCircleFragment target;

  /**
   * Kept so unbind can still reach the view to remove its listener after the fragment's field is
   * nulled.
   */
  private View ivBackView;

  @UiThread
  public TaskPostCircleFragment_ViewBinding(final TaskPostCircleFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.wh_item = Utils.findRequiredViewAsType(source, R.id.wh_item, "field 'wh_item'", WithdrawalHeadItem.class);
    target.rv_dynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'rv_dynamic'", PowerfulRecyclerView.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", CustomViewPager.class);
    target.tv_dynamic_title = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_title, "field 'tv_dynamic_title'", ContentTextView.class);
    target.tv_dynamic_des = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_des, "field 'tv_dynamic_des'", ContentTextView.class);
    // line is a plain View, so it needs no cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskPostCircleFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.wh_item = null;
    target.rv_dynamic = null;
    target.xTabLayout = null;
    target.pager = null;
    target.tv_dynamic_title = null;
    target.tv_dynamic_des = null;
    target.line = null;
    target.app_bar = null;
    target.toolbar = null;

    // Removing the listener drops the view's reference to the fragment captured by the anonymous
    // listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
