/*
 * Because HomeColumnFragment's @OnClick names no ids, its onClick is attached to the fragment's
 * whole root view with debouncing. unbind detaches it and throws on a second call.
 */
package com.im.zhsy.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public class HomeColumnFragment_ViewBinding implements Unbinder {
  private HomeColumnFragment target;

  private View viewSource;

  public HomeColumnFragment_ViewBinding(final HomeColumnFragment target, View source) {
    this.target = target;

    viewSource = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
