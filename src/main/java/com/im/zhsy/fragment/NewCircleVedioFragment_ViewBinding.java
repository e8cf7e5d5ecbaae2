/*
 * Binds the fragment's four view fields by id from the inflated layout, checking each view's type.
 * unbind clears those fields and throws if it is called a second time.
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

public class NewCircleVedioFragment_ViewBinding implements Unbinder {
  private NewCircleVedioFragment target;

  public NewCircleVedioFragment_ViewBinding(NewCircleVedioFragment target, View source) {
    this.target = target;

    target.tip_view = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'tip_view'", NewsTipView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    NewCircleVedioFragment target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tip_view = null;
    target.mRefreshLayout = null;
    target.fl_content = null;
    target.mRvNews = null;
  }
}
