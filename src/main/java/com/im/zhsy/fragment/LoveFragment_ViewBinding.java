/*
 * Wires LoveFragment's views and clicks. The constructor looks up tv_left and tv_right, and sends
 * clicks on tv_right and iv_back to the fragment's onClick through debouncing listeners. unbind
 * reverses this by clearing the fragment's fields and both listeners, and it works only once.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;

public class LoveFragment_ViewBinding implements Unbinder {
  private LoveFragment target;

  /**
   * Holds the tv_right view so that unbind can remove its click listener.
   */
  private View view2131297145;

  /**
   * Holds the iv_back view, which is kept only so its listener can be removed.
   */
  private View view2131296790;

  public LoveFragment_ViewBinding(final LoveFragment target, View source) {
    this.target = target;

    View view;
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131297145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoveFragment target = this.target;
    // A second unbind finds target already null and throws, so nothing is cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left = null;
    target.tv_right = null;

    view2131297145.setOnClickListener(null);
    view2131297145 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
  }
}
