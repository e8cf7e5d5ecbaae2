/*
 * Binds LocalTopicListFragment's annotated fields with Butter Knife. The constructor looks up each
 * view by id in the inflated source and wires clicks on the title text to the fragment's onClick
 * through a debouncing listener. unbind nulls the fields and detaches that listener, and throws if
 * it is called a second time.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

public class LocalTopicListFragment_ViewBinding implements Unbinder {
  private LocalTopicListFragment target;

  private View view7f0908c3;

  public LocalTopicListFragment_ViewBinding(final LocalTopicListFragment target, View source) {
    this.target = target;

    View view;
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.rv_left = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rv_left'", PowerfulRecyclerView.class);
    target.rv_right = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rv_right'", PowerfulRecyclerView.class);
    // The title view is fetched once as a plain View so it can be both stored as a TextView field
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Kept so unbind can remove the title's listener.
    view7f0908c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocalTopicListFragment target = this.target;
    // Guards against a second unbind, which would otherwise touch fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_content = null;
    target.rv_left = null;
    target.rv_right = null;
    target.tv_title = null;

    // Detaching the listener drops its reference to the fragment held by the title view.
    view7f0908c3.setOnClickListener(null);
    view7f0908c3 = null;
  }
}
