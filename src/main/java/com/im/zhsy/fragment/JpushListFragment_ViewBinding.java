/*
 * Binds JpushListFragment's annotated view fields to views found by ID in a root view, and
 * releases them again. The constructor fills all five fields at once, and unbind nulls them and
 * can succeed only once.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.NewsTipView;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

public class JpushListFragment_ViewBinding implements Unbinder {
  private JpushListFragment target;

  public JpushListFragment_ViewBinding(JpushListFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the ID is missing from the layout or the
    // view has a different type.
    target.tip_view = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'tip_view'", NewsTipView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JpushListFragment target = this.target;
    // Clearing target before nulling the fields makes a second unbind call throw instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tip_view = null;
    target.mRefreshLayout = null;
    target.fl_content = null;
    target.mRvNews = null;
    target.ll_root = null;
  }
}
