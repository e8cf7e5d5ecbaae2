/*
 * Butter Knife view binding for MediaUserDetailFragment. The constructor assigns fifteen views to
 * the fragment's fields by id. It wires the follow and back views to the fragment's single onClick
 * through debouncing listeners. unbind nulls every field and detaches both listeners. A missing
 * view or one of the wrong type fails during construction.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.im.zhsy.R;
import com.im.zhsy.view.ContentTextView;
import com.im.zhsy.view.xtablelayout.XTabLayout;

public class MediaUserDetailFragment_ViewBinding implements Unbinder {
  private MediaUserDetailFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's field has been nulled.
   */
  private View tvFollowView;

  private View ivBackView;

  public MediaUserDetailFragment_ViewBinding(final MediaUserDetailFragment target, View source) {
    this.target = target;

    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", SimpleDraweeView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", RelativeLayout.class);
    View view;
    // The raw view is looked up first so the same instance can be cast into the field, remembered
    // for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'onClick'");
    target.tv_follow = Utils.castView(view, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    tvFollowView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", ContentTextView.class);
    target.tv_totalread = Utils.findRequiredViewAsType(source, R.id.tv_totalread, "field 'tv_totalread'", ContentTextView.class);
    target.rl_count = Utils.findRequiredViewAsType(source, R.id.rl_count, "field 'rl_count'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsing_toolbar_layout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsing_toolbar_layout'", CollapsingToolbarLayout.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    MediaUserDetailFragment target = this.target;
    // A second unbind finds target null and throws, so each binding is unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_logo = null;
    target.tv_name = null;
    target.tv_des = null;
    target.xTabLayout = null;
    target.pager = null;
    target.rl_header = null;
    target.tv_follow = null;
    target.iv_back = null;
    target.tv_title = null;
    target.tv_total = null;
    target.tv_totalread = null;
    target.rl_count = null;
    target.toolbar = null;
    target.collapsing_toolbar_layout = null;
    target.app_bar = null;

    // Listeners are cleared because they hold the fragment, and the views could otherwise keep it
    // reachable.
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
