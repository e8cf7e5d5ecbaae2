/*
 * Binds MainFormFragment's pager, tab layout and root, plus the two clickable views tv_add and
 * iv_search, by id from the source hierarchy. Each clickable view gets a debouncing listener that
 * forwards to the fragment's onClick, and both are kept in private fields so unbind can remove
 * their listeners. unbind clears the target's fields, then detaches the listeners; since each
 * anonymous listener captures target, this releases the fragment. A second unbind throws
 * IllegalStateException.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.CustomViewPager;
import com.im.zhsy.view.xtablelayout.XTabLayout;

public class MainFormFragment_ViewBinding implements Unbinder {
  private MainFormFragment target;

  private View tvAddView;

  private View ivSearchView;

  public MainFormFragment_ViewBinding(final MainFormFragment target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", CustomViewPager.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    View view;
    // The view is found once, cast for the field, and kept in tvAddView so the listener attached
    // to it can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    tvAddView = view;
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
  }

  @Override
  public void unbind() {
    MainFormFragment target = this.target;
    // Reading target into a local before nulling the field marks the binding as used while still
    // letting unbind clear the fragment's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.xTabLayout = null;
    target.rl_root = null;
    target.tv_add = null;
    target.iv_search = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
