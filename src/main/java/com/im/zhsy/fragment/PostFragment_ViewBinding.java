/*
 * Binds PostFragment's tv_left and tv_right fields from the layout and sends clicks on tv_right
 * and iv_back to its onClick through debounced listeners. iv_back gets no field, only a listener.
 * The two stored view fields let unbind detach both listeners. unbind clears everything once, and
 * a second call throws IllegalStateException.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;

public class PostFragment_ViewBinding implements Unbinder {
  private PostFragment target;

  private View view7f090886;

  private View view7f0901a0;

  public PostFragment_ViewBinding(final PostFragment target, View source) {
    this.target = target;

    View view;
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    // The view is kept so unbind can remove the listener that was set on it.
    view7f090886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0901a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the guard above.
    this.target = null;

    target.tv_left = null;
    target.tv_right = null;

    view7f090886.setOnClickListener(null);
    view7f090886 = null;
    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
  }
}
