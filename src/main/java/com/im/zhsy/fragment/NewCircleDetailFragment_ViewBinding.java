/*
 * Binds views from a fragment's layout into the fragment's fields and sends clicks on five of them
 * to the fragment's onClick method, then reverses all of this in unbind. The constructor looks up
 * each required view under the given source view, casts it to the field's type and assigns it to
 * the target. For each clickable view it also keeps the view in a private field so unbind can
 * remove its listener later. unbind may run only once; afterwards the target's bound view fields
 * are null.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.ContentTextView;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

public class NewCircleDetailFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, held until unbind; null means the bindings are already cleared.
   */
  private NewCircleDetailFragment target;

  /**
   * One of the five clickable views, kept only so unbind can detach its click listener.
   */
  private View view2131756618;

  private View view2131756608;

  private View view2131756620;

  private View view2131756623;

  private View view2131756624;

  public NewCircleDetailFragment_ViewBinding(final NewCircleDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout has no view with this id or the view is not of
    // the requested type, so a missing view fails at bind time rather than later.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
    // The lookup and the cast are separate here because the same view is both stored on the target
    // and given a listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131756618 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches
    // target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views share one handler, so the fragment must tell them apart by v's
        // id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tv_report' and method 'onClick'");
    target.tv_report = Utils.castView(view, R.id.tv_report, "field 'tv_report'", TextView.class);
    view2131756608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reply, "field 'tv_reply' and method 'onClick'");
    target.tv_reply = Utils.castView(view, R.id.tv_reply, "field 'tv_reply'", TextView.class);
    view2131756620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reply_share, "field 'iv_reply_share' and method 'onClick'");
    target.iv_reply_share = Utils.castView(view, R.id.iv_reply_share, "field 'iv_reply_share'", ImageView.class);
    view2131756623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", ContentTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tv_zan' and method 'onClick'");
    target.tv_zan = Utils.castView(view, R.id.tv_zan, "field 'tv_zan'", ContentTextView.class);
    view2131756624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewCircleDetailFragment target = this.target;
    // A second unbind call lands here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.fl_content = null;
    target.mRvNews = null;
    target.iv_back = null;
    target.tv_report = null;
    target.rl_title = null;
    target.tv_reply = null;
    target.iv_reply_share = null;
    target.tv_comment = null;
    target.tv_zan = null;

    // The anonymous listeners capture the final target, so clearing them stops these views from
    // keeping the fragment reachable.
    view2131756618.setOnClickListener(null);
    view2131756618 = null;
    view2131756608.setOnClickListener(null);
    view2131756608 = null;
    view2131756620.setOnClickListener(null);
    view2131756620 = null;
    view2131756623.setOnClickListener(null);
    view2131756623 = null;
    view2131756624.setOnClickListener(null);
    view2131756624 = null;
  }
}
