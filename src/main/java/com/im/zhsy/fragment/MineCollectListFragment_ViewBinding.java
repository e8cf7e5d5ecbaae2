/*
 * Butter Knife view binding for MineCollectListFragment. The constructor binds the list and the
 * title and routes title clicks to the fragment's onClick through a debouncing listener. unbind
 * nulls both fields and removes that listener.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

public class MineCollectListFragment_ViewBinding implements Unbinder {
  private MineCollectListFragment target;

  private View tvTitleView;

  public MineCollectListFragment_ViewBinding(final MineCollectListFragment target, View source) {
    this.target = target;

    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineCollectListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvNews = null;
    target.tv_title = null;

    // The title listener holds the fragment, so it is removed when the binding is released.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
