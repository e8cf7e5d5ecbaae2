/*
 * Butter Knife view binding for MainVedioFragment. The constructor looks up four views by id under
 * the given root view and assigns them to the fragment's fields. Each lookup fails at once if the
 * view is missing or has the wrong type. unbind then nulls those fields so the fragment stops
 * holding the views.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.NewsTipView;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

public class MainVedioFragment_ViewBinding implements Unbinder {
  private MainVedioFragment target;

  public MainVedioFragment_ViewBinding(MainVedioFragment target, View source) {
    this.target = target;

    target.tip_view = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'tip_view'", NewsTipView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    MainVedioFragment target = this.target;
    // Nulling target on the first call makes any later unbind throw, so each binding can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tip_view = null;
    target.mRefreshLayout = null;
    target.fl_content = null;
    target.mRvNews = null;
  }
}
