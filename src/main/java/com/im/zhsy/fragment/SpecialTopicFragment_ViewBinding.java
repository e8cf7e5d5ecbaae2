/*
 * Wires the special-topic screen's layout views into fields of SpecialTopicFragment and routes
 * taps on the back and share icons to its onClick. The constructor must run against an inflated
 * view tree before the fragment reads those fields. unbind reverses every assignment and detaches
 * both click listeners, so the fragment no longer holds the views.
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
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

public class SpecialTopicFragment_ViewBinding implements Unbinder {
  private SpecialTopicFragment target;

  /**
   * The back and share views are kept in these fields only so unbind can remove their click
   * listeners later.
   */
  private View view2131297014;

  private View view2131297048;

  public SpecialTopicFragment_ViewBinding(final SpecialTopicFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a renamed id breaks binding at once
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131297014 = view;
    // The debouncing listener drops a second tap that arrives while the first is still being
    // dispatched, so onClick gets one call per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    view2131297048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    SpecialTopicFragment target = this.target;
    // The first unbind clears target, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.iv_share = null;
    target.tv_title = null;
    target.rl_title = null;
    target.mRvNews = null;

    view2131297014.setOnClickListener(null);
    view2131297014 = null;
    view2131297048.setOnClickListener(null);
    view2131297048 = null;
  }
}
