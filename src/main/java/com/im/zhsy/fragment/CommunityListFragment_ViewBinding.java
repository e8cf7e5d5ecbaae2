/*
 * Connects the fragment's annotated view fields to views in the inflated layout and routes clicks
 * on the follow button, back button and ask row to the fragment's onClick. The constructor looks
 * up each required view by id and casts it to the field's type; unbind nulls every field, detaches
 * the three listeners and may run only once per binding.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.im.zhsy.R;
import com.im.zhsy.view.xtablelayout.XTabLayout;

public class CommunityListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private CommunityListFragment target;

  /**
   * Click-source views are kept so unbind can remove their listeners.
   */
  private View tvFollowView;

  private View ivBackView;

  private View rlAskView;

  @UiThread
  public CommunityListFragment_ViewBinding(final CommunityListFragment target, View source) {
    this.target = target;

    View view;
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", RelativeLayout.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", SimpleDraweeView.class);
    target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    // tv_follow is both a field and a click source, so it is found once as a plain View, cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'onClick'");
    target.tv_follow = Utils.castView(view, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    tvFollowView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before passing one on to the
    // fragment's onClick.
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
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fl_tab = Utils.findRequiredViewAsType(source, R.id.fl_tab, "field 'fl_tab'", FrameLayout.class);
    target.collapsing_toolbar_layout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsing_toolbar_layout'", CollapsingToolbarLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    // rl_ask has no field in the fragment, only a click handler, so it is found without a cast and
    // kept only for its listener.
    view = Utils.findRequiredView(source, R.id.rl_ask, "method 'onClick'");
    rlAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityListFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTabLayout = null;
    target.pager = null;
    target.rl_header = null;
    target.iv_logo = null;
    target.tv_header = null;
    target.tv_count = null;
    target.tv_fans = null;
    target.tv_follow = null;
    target.iv_back = null;
    target.toolbar = null;
    target.fl_tab = null;
    target.collapsing_toolbar_layout = null;
    target.tv_title = null;
    target.app_bar = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, and through
    // them the fragment, reachable.
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlAskView.setOnClickListener(null);
    rlAskView = null;
  }
}
