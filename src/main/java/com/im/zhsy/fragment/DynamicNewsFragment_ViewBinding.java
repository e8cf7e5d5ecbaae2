/*
 * Butter Knife binding for DynamicNewsFragment: the constructor looks up fl_content and rv_news in
 * the inflated view and assigns them to the fragment, failing if either is absent or of the wrong
 * type. unbind clears both fields.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

public class DynamicNewsFragment_ViewBinding implements Unbinder {
  private DynamicNewsFragment target;

  public DynamicNewsFragment_ViewBinding(DynamicNewsFragment target, View source) {
    this.target = target;

    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    DynamicNewsFragment target = this.target;
    // Unbinding works once; a second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_content = null;
    target.mRvNews = null;
  }
}
