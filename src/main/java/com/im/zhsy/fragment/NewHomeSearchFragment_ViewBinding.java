/*
 * Binds the content frame and the news list of the search fragment from its root view, and nulls
 * both fields on unbind; a missing or mistyped view makes binding throw.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

public class NewHomeSearchFragment_ViewBinding implements Unbinder {
  private NewHomeSearchFragment target;

  public NewHomeSearchFragment_ViewBinding(NewHomeSearchFragment target, View source) {
    this.target = target;

    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    NewHomeSearchFragment target = this.target;
    // Unbinding a second time throws, because the target reference was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_content = null;
    target.mRvNews = null;
  }
}
