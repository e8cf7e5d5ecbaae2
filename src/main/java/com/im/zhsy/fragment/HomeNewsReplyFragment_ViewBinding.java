/*
 * Binds the reply fragment's tip view, refresh layout, content frame, bottom bar and comment list
 * from the inflated layout, and sends clicks on tv_reply to the fragment's onClick. unbind nulls
 * those fields and removes the listener, and throws if it is called a second time.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.NewsTipView;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

public class HomeNewsReplyFragment_ViewBinding implements Unbinder {
  private HomeNewsReplyFragment target;

  private View tvReplyView;

  public HomeNewsReplyFragment_ViewBinding(final HomeNewsReplyFragment target, View source) {
    this.target = target;

    View view;
    target.tip_view = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'tip_view'", NewsTipView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    // The rv_comment field is bound to the view with id rv_news.
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rv_comment'", PowerfulRecyclerView.class);
    // tv_reply has no field in the fragment; it is found only to attach the click listener, and
    // kept here so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.tv_reply, "method 'onClick'");
    tvReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeNewsReplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tip_view = null;
    target.mRefreshLayout = null;
    target.fl_content = null;
    target.rl_bottom = null;
    target.rv_comment = null;

    tvReplyView.setOnClickListener(null);
    tvReplyView = null;
  }
}
