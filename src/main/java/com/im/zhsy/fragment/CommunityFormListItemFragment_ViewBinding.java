/*
 * Wires CommunityFormListItemFragment to its inflated layout. The constructor looks up the refresh
 * layout, the content frame and the recycler view by id and assigns them to the fragment's fields,
 * failing with the field's name if one is missing. unbind clears these fields and may run only
 * once.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

public class CommunityFormListItemFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings were already released.
   */
  private CommunityFormListItemFragment target;

  @UiThread
  public CommunityFormListItemFragment_ViewBinding(CommunityFormListItemFragment target,
      View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFormListItemFragment target = this.target;
    // A repeated unbind throws instead of acting on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.fl_content = null;
    target.mRvNews = null;
  }
}
