/*
 * Connects LocalCommunityDetailFragment's @BindView fields to the views of an inflated layout and
 * wires its @OnClick handler. The constructor looks up each id in source, checks its type and
 * stores it on the target. The five click views also get a listener that forwards to
 * target.onClick, and they are kept in fields so that unbind can remove those listeners after it
 * clears every view field on the target.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.im.zhsy.R;
import com.im.zhsy.view.CustomViewPager;
import com.im.zhsy.view.xtablelayout.XTabLayout;

public class LocalCommunityDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private LocalCommunityDetailFragment target;

  /**
   * These five fields are held only so that unbind can detach their click listeners.
   */
  private View tvFollowView;
  private View rlAddView;
  private View ivBackView;
  private View ivSearchView;
  private View tvTelView;

  /**
   * Each lookup throws if the id is missing or the view is not of the expected class; the string
   * names the field, and the method where there is one, for that error message.
   */
  public LocalCommunityDetailFragment_ViewBinding(final LocalCommunityDetailFragment target,
                                                  View source) {
    this.target = target;

    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", CustomViewPager.class);
    target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", RelativeLayout.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", SimpleDraweeView.class);
    target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    // Reused for each view that is both a field and a click target: it is found once, cast into
    // the field, remembered and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'onClick'");
    target.tv_follow = Utils.castView(view, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    tvFollowView = view;
    // The debouncing listener drops repeat taps that arrive before the first one is handled, then
    // passes the clicked view to onClick, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'rl_add' and method 'onClick'");
    target.rl_add = Utils.castView(view, R.id.rl_add, "field 'rl_add'", RelativeLayout.class);
    rlAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onClick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    ivSearchView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'tv_tel' and method 'onClick'");
    target.tv_tel = Utils.castView(view, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    tvTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocalCommunityDetailFragment target = this.target;
    // A second call to unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the fragment from holding on to the old view tree.
    target.xTabLayout = null;
    target.pager = null;
    target.rl_header = null;
    target.iv_logo = null;
    target.tv_header = null;
    target.tv_des = null;
    target.tv_count = null;
    target.tv_fans = null;
    target.tv_follow = null;
    target.rl_add = null;
    target.tv_add = null;
    target.iv_back = null;
    target.iv_search = null;
    target.toolbar = null;
    target.fl_tab = null;
    target.collapsing_toolbar_layout = null;
    target.tv_title = null;
    target.app_bar = null;
    target.tv_tel = null;

    // Listeners are removed so the detached views no longer call into the fragment.
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    rlAddView.setOnClickListener(null);
    rlAddView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvTelView.setOnClickListener(null);
    tvTelView = null;
  }
}
