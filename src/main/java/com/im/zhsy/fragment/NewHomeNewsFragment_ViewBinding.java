/*
 * Looks up the four views of a news fragment in the given root view and stores them in the
 * fragment's fields, then clears them again on unbind. Each lookup fails with an exception if the
 * id is absent or the view has a different type.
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

public class NewHomeNewsFragment_ViewBinding implements Unbinder {
  private NewHomeNewsFragment target;

  public NewHomeNewsFragment_ViewBinding(NewHomeNewsFragment target, View source) {
    this.target = target;

    target.tip_view = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'tip_view'", NewsTipView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the field nulled first, so a second unbind finds null and throws
    // instead of clearing twice.
    NewHomeNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tip_view = null;
    target.mRefreshLayout = null;
    target.fl_content = null;
    target.mRvNews = null;
  }
}
