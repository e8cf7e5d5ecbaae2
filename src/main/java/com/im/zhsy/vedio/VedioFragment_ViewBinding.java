/*
 * Binds VedioFragment's views from its inflated layout through ButterKnife. It looks up the back
 * button, refresh layout, content frame and recycler view by id, assigns them to the fragment's
 * fields, and routes back-button clicks to onClick through a debouncing listener. unbind clears
 * those fields and the click listener.
 */
package com.im.zhsy.vedio;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

public class VedioFragment_ViewBinding implements Unbinder {
  private VedioFragment target;

  private View ivBackView;

  public VedioFragment_ViewBinding(final VedioFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Kept so unbind can remove the click listener.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    VedioFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.mRefreshLayout = null;
    target.fl_content = null;
    target.mRvNews = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
