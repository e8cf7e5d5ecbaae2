/*
 * Fills the view fields of a TopicListNewFragment from its inflated layout and wires the back
 * image to the fragment's onClick, debounced against rapid repeat taps. Each lookup throws if the
 * id is missing or the view is of another type, so construction either binds every field or fails.
 * unbind nulls every field and removes the listener, and it throws if called a second time.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.im.zhsy.R;

public class TopicListNewFragment_ViewBinding implements Unbinder {
  private TopicListNewFragment target;

  /**
   * The back image view, kept so unbind can remove the click listener it was given.
   */
  private View view7f090188;

  @UiThread
  public TopicListNewFragment_ViewBinding(final TopicListNewFragment target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CoordinatorLayout.class);
    target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", RelativeLayout.class);
    // Fetched untyped first because the same view gets both a typed field and a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f090188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fl_tab = Utils.findRequiredViewAsType(source, R.id.fl_tab, "field 'fl_tab'", FrameLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.collapsing_toolbar_layout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsing_toolbar_layout'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicListNewFragment target = this.target;
    // target is nulled on the first call, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.rl_header = null;
    target.iv_back = null;
    target.fl_tab = null;
    target.rl_title = null;
    target.collapsing_toolbar_layout = null;
    target.toolbar = null;
    target.app_bar = null;

    // Clearing the listener drops the anonymous class's hold on the fragment.
    view7f090188.setOnClickListener(null);
    view7f090188 = null;
  }
}
