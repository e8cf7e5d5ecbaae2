/*
 * Binds VillageDetailFragment's views from its inflated layout and routes taps on iv_back to the
 * fragment's onClick. The constructor looks up each view by id with ButterKnife's Utils, which
 * throws when a required view is missing or has the wrong type. unbind reverses this by nulling
 * each bound field and removing the click listener, and it can run only once.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.im.zhsy.R;
import com.im.zhsy.view.CustomViewPager;
import com.im.zhsy.view.xtablelayout.XTabLayout;

public class VillageDetailFragment_ViewBinding implements Unbinder {
  private VillageDetailFragment target;

  /**
   * Holds the iv_back view so unbind can remove the click listener it was given.
   */
  private View view7f090186;

  public VillageDetailFragment_ViewBinding(final VillageDetailFragment target, View source) {
    this.target = target;

    View view;
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", CustomViewPager.class);
    target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", RelativeLayout.class);
    target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    // iv_back is looked up once and used both as a field and as a click source, so its lookup and
    // cast are split into two steps.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f090186 = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a rapid double tap
    // calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fl_tab = Utils.findRequiredViewAsType(source, R.id.fl_tab, "field 'fl_tab'", FrameLayout.class);
    target.collapsing_toolbar_layout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsing_toolbar_layout'", CollapsingToolbarLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    VillageDetailFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTabLayout = null;
    target.pager = null;
    target.rl_header = null;
    target.tv_header = null;
    target.tv_des = null;
    target.iv_back = null;
    target.toolbar = null;
    target.fl_tab = null;
    target.collapsing_toolbar_layout = null;
    target.tv_title = null;
    target.app_bar = null;

    // Removing the listener drops the reference from the view back to the fragment.
    view7f090186.setOnClickListener(null);
    view7f090186 = null;
  }
}
