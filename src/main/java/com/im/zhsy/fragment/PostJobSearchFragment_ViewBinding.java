/*
 * Butter Knife binding for PostJobSearchFragment. The constructor finds the recycler view and the
 * content frame in the inflated view and stores them in the fragment's fields. unbind nulls those
 * fields and can run only once.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

public class PostJobSearchFragment_ViewBinding implements Unbinder {
  private PostJobSearchFragment target;

  public PostJobSearchFragment_ViewBinding(PostJobSearchFragment target, View source) {
    this.target = target;

    target.rv_news = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rv_news'", PowerfulRecyclerView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PostJobSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes a second unbind fail at the check above.
    this.target = null;

    target.rv_news = null;
    target.fl_content = null;
  }
}
