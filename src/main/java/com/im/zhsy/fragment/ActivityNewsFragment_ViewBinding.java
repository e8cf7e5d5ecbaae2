/*
 * Assigns the fragment's content frame and list view from the inflated layout, failing if either
 * id is missing; unbind nulls them again.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

public class ActivityNewsFragment_ViewBinding implements Unbinder {
  private ActivityNewsFragment target;

  public ActivityNewsFragment_ViewBinding(ActivityNewsFragment target, View source) {
    this.target = target;

    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivityNewsFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call fails at the check above.
    this.target = null;

    target.fl_content = null;
    target.mRvNews = null;
  }
}
