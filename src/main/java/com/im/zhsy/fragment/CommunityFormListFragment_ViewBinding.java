/*
 * Wires CommunityFormListFragment to its inflated layout. The constructor looks up every bound
 * view by id in the source view and assigns it to the fragment's field; a missing or mistyped view
 * fails at once with a message naming the field. rl_ask and iv_back also get debouncing click
 * listeners that forward to the fragment's onClick. unbind reverses all of this, clearing the
 * fields and listeners, and may be called only once.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.im.zhsy.R;
import com.im.zhsy.view.xtablelayout.XTabLayout;

public class CommunityFormListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private CommunityFormListFragment target;

  /**
   * Retained only so unbind can detach the click listener it set.
   */
  private View rlAskClickView;

  private View ivBackClickView;

  @UiThread
  public CommunityFormListFragment_ViewBinding(final CommunityFormListFragment target, View source) {
    this.target = target;

    View view;
    target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", RelativeLayout.class);
    target.tv_reply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tv_reply'", TextView.class);
    target.tv_main = Utils.findRequiredViewAsType(source, R.id.tv_main, "field 'tv_main'", TextView.class);
    target.tv_formtitle = Utils.findRequiredViewAsType(source, R.id.tv_formtitle, "field 'tv_formtitle'", TextView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    // Looked up once and used twice: as the typed field and as the click source for onClick.
    view = Utils.findRequiredView(source, R.id.rl_ask, "field 'rl_ask' and method 'onClick'");
    target.rl_ask = Utils.castView(view, R.id.rl_ask, "field 'rl_ask'", RelativeLayout.class);
    rlAskClickView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the view to the
    // fragment's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsing_toolbar_layout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsing_toolbar_layout'", CollapsingToolbarLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    CommunityFormListFragment target = this.target;
    // A second unbind fails here instead of silently running on nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_header = null;
    target.tv_reply = null;
    target.tv_main = null;
    target.tv_formtitle = null;
    target.pager = null;
    target.xTabLayout = null;
    target.rl_ask = null;
    target.iv_back = null;
    target.toolbar = null;
    target.collapsing_toolbar_layout = null;
    target.tv_title = null;
    target.app_bar = null;

    // Detaching the listeners stops these views from holding a reference back to the fragment.
    rlAskClickView.setOnClickListener(null);
    rlAskClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
