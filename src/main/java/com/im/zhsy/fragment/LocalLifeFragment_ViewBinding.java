/*
 * Binds LocalLifeFragment's annotated fields with Butter Knife. The constructor finds each view by
 * id under the inflated source view, stores it in the fragment's field, and routes clicks on the
 * back icon to the fragment's onClick. unbind clears every field and detaches the click listener.
 * It may run only once; a second call throws.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.im.zhsy.R;

public class LocalLifeFragment_ViewBinding implements Unbinder {
  private LocalLifeFragment target;

  private View view7f0901a0;

  public LocalLifeFragment_ViewBinding(final LocalLifeFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws if the layout lacks this id or the view has
    // another type, so the layout and the fields must stay in step.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsing_toolbar_layout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsing_toolbar_layout'", CollapsingToolbarLayout.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.tv_tem = Utils.findRequiredViewAsType(source, R.id.tv_tem, "field 'tv_tem'", TextView.class);
    target.tv_temall = Utils.findRequiredViewAsType(source, R.id.tv_temall, "field 'tv_temall'", TextView.class);
    target.tv_weather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tv_weather'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // The back view is kept so unbind can remove its listener later.
    view7f0901a0 = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap cannot
    // finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocalLifeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, which makes any later unbind hit the
    // check above.
    this.target = null;

    target.recyclerview = null;
    target.toolbar = null;
    target.collapsing_toolbar_layout = null;
    target.app_bar = null;
    target.tv_tem = null;
    target.tv_temall = null;
    target.tv_weather = null;
    target.iv_back = null;

    // Removing the listener drops the anonymous class that holds the fragment, so the view no
    // longer keeps it reachable.
    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
  }
}
