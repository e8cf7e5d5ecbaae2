/*
 * Binds HomeChannelFragment's RecyclerView field and routes clicks on the close icon to its
 * onClick through a debouncing listener. unbind clears the field and the listener, and throws if
 * it was already called.
 */
package com.im.zhsy.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;

public class HomeChannelFragment_ViewBinding implements Unbinder {
  private HomeChannelFragment target;

  private View view2131296683;

  public HomeChannelFragment_ViewBinding(final HomeChannelFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    // Stored so unbind can detach the listener from the close icon.
    view2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeChannelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view2131296683.setOnClickListener(null);
    view2131296683 = null;
  }
}
