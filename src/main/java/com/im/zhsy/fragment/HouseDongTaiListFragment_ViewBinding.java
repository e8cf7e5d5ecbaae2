/*
 * Binds fl_content, rv_news and tv_title from the layout to fields of HouseDongTaiListFragment,
 * and sends tv_title clicks through a debouncing listener to onClick. unbind nulls those fields
 * and detaches the listener. It throws IllegalStateException if it is called a second time.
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

public class HouseDongTaiListFragment_ViewBinding implements Unbinder {
  private HouseDongTaiListFragment target;

  /**
   * Holds the title view so that unbind can remove its click listener.
   */
  private View view2131298499;

  public HouseDongTaiListFragment_ViewBinding(final HouseDongTaiListFragment target, View source) {
    this.target = target;

    View view;
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
    // Found untyped first because this one view serves as both a field and a click source.
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    view2131298499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HouseDongTaiListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_content = null;
    target.mRvNews = null;
    target.tv_title = null;

    // Removes the listener that captured the fragment, so the view no longer keeps it reachable.
    view2131298499.setOnClickListener(null);
    view2131298499 = null;
  }
}
