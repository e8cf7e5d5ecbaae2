/*
 * Finds the fragment's app bar, toolbar, text views and pager in the inflated layout and assigns
 * them to its fields, failing on any missing id. tv_go, tv_mine and tv_title also get debounced
 * click listeners that forward to the fragment's onClick. References to those three views are kept
 * so unbind can detach the listeners after nulling every field. unbind may run only once, since it
 * clears target on the first call.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.im.zhsy.R;
import com.im.zhsy.view.ContentTextView;

public class ActivityRedDetailFragment_ViewBinding implements Unbinder {
  private ActivityRedDetailFragment target;

  /**
   * Held only so unbind can remove this view's click listener; the same holds for the two fields
   * below.
   */
  private View tvGoView;

  private View tvMineView;

  private View tvTitleView;

  public ActivityRedDetailFragment_ViewBinding(final ActivityRedDetailFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view: found first, then cast into the field, stored for unbind and
    // given its listener.
    View view;
    target.collapsing_toolbar_layout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsing_toolbar_layout'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", ContentTextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", ContentTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tv_go' and method 'onClick'");
    target.tv_go = Utils.castView(view, R.id.tv_go, "field 'tv_go'", ContentTextView.class);
    tvGoView = view;
    // The debouncing listener ignores further clicks for a short moment after one is handled, then
    // passes the clicked view to onClick so it can branch on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine, "field 'tv_mine' and method 'onClick'");
    target.tv_mine = Utils.castView(view, R.id.tv_mine, "field 'tv_mine'", ContentTextView.class);
    tvMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_title follows the same steps but is cast to a plain TextView, matching the fragment's
    // field type.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ActivityRedDetailFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so a repeated call fails at the check above.
    this.target = null;

    target.collapsing_toolbar_layout = null;
    target.toolbar = null;
    target.app_bar = null;
    target.tv_money = null;
    target.tv_num = null;
    target.tv_go = null;
    target.tv_mine = null;
    target.tv_title = null;
    target.pager = null;

    // Detaching the listeners drops the views' references to the fragment, which each listener
    // captured as target.
    tvGoView.setOnClickListener(null);
    tvGoView = null;
    tvMineView.setOnClickListener(null);
    tvMineView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
