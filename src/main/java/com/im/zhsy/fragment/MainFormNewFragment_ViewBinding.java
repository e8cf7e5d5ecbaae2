/*
 * Binds the three annotated view fields of MainFormNewFragment to views found by id under the
 * given root, and sets them back to null on unbind.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

public class MainFormNewFragment_ViewBinding implements Unbinder {
  private MainFormNewFragment target;

  /**
   * Each lookup requires a view with that id and type; the quoted field name appears in the error
   * if it is missing.
   */
  public MainFormNewFragment_ViewBinding(MainFormNewFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    MainFormNewFragment target = this.target;
    // unbind works once only; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.fl_content = null;
    target.mRvNews = null;
  }
}
