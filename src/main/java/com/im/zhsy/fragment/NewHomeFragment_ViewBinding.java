/*
 * Finds the home screen's views in an inflated layout and stores them in the fragment's fields, in
 * the order the constructor lists them. Clicks on six of those views go to the fragment's one
 * onClick method. The constructor needs a layout that already contains every listed id. unbind
 * reverses the binding once: it clears the fragment fields, then detaches the six click listeners
 * through views this class keeps for itself. After that, the fragment no longer refers to any of
 * these views.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.im.zhsy.R;
import com.im.zhsy.view.CustomViewPager;
import com.im.zhsy.view.MarqueeView;
import com.im.zhsy.view.xtablelayout.XTabLayout;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private NewHomeFragment target;

  /**
   * Each of these six private views is kept apart from the fragment's typed field. unbind clears
   * the fragment fields first, so it needs these copies to remove the listeners afterwards.
   */
  private View ivAddView;

  private View tvTitleView;

  private View ivUserView;

  private View rlLiveView;

  private View ivAdView;

  private View ivAdCloseView;

  /**
   * Each required lookup throws if the id is missing from source or the view has the wrong type.
   * The error message uses the quoted description, so it names the field that failed.
   */
  public NewHomeFragment_ViewBinding(NewHomeFragment target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", CustomViewPager.class);
    View view;
    // The view is found as a plain View first, because the same object needs a listener and is
    // saved in ivAddView. It is then cast only to fill the typed field.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClick'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    ivAddView = view;
    // The debouncing wrapper drops repeat clicks that arrive too close together. All six clickable
    // views call the same target.onClick, so that method must tell them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", MarqueeView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'iv_user' and method 'onClick'");
    target.iv_user = Utils.castView(view, R.id.iv_user, "field 'iv_user'", SimpleDraweeView.class);
    ivUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_live, "field 'rl_live' and method 'onClick'");
    target.rl_live = Utils.castView(view, R.id.rl_live, "field 'rl_live'", RelativeLayout.class);
    rlLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'iv_ad' and method 'onClick'");
    target.iv_ad = Utils.castView(view, R.id.iv_ad, "field 'iv_ad'", SimpleDraweeView.class);
    ivAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad_close, "field 'iv_ad_close' and method 'onClick'");
    target.iv_ad_close = Utils.castView(view, R.id.iv_ad_close, "field 'iv_ad_close'", ImageView.class);
    ivAdCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here on are only stored in fields and get no click listener, so unbind has
    // nothing to detach for them.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsing_toolbar_layout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsing_toolbar_layout'", CollapsingToolbarLayout.class);
    target.iv_live = Utils.findRequiredViewAsType(source, R.id.iv_live, "field 'iv_live'", SimpleDraweeView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", SimpleDraweeView.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first because this.target is cleared before the fragment's fields are
    // nulled through this copy.
    NewHomeFragment target = this.target;
    // Calling unbind a second time fails here instead of running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.iv_add = null;
    target.tv_title = null;
    target.iv_user = null;
    target.xTabLayout = null;
    target.rl_live = null;
    target.iv_ad = null;
    target.iv_ad_close = null;
    target.rl_title = null;
    target.rl_head = null;
    target.toolbar = null;
    target.collapsing_toolbar_layout = null;
    target.iv_live = null;
    target.iv_bg = null;
    target.app_bar = null;

    // Uses the views saved in the constructor, because the fragment fields above are already null.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    ivUserView.setOnClickListener(null);
    ivUserView = null;
    rlLiveView.setOnClickListener(null);
    rlLiveView = null;
    ivAdView.setOnClickListener(null);
    ivAdView = null;
    ivAdCloseView.setOnClickListener(null);
    ivAdCloseView = null;
  }
}
