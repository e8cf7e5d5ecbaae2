/*
 * Connects the fragment's layout to its fields: it looks up nine views by id and casts each to its
 * field type. Six of them also forward clicks to target.onClick through ButterKnife's debouncing
 * listener, which drops rapid repeat clicks. unbind reverses this by clearing the fields and
 * detaching those six listeners. The required lookups throw when a view is missing from the
 * layout.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

public class CommunityDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CommunityDetailFragment target;

  /**
   * These six views are kept only so that unbind can remove their click listeners.
   */
  private View replyClickView;
  private View backClickView;
  private View shareClickView;
  private View collectClickView;
  private View replyShareClickView;
  private View tvReplyClickView;

  public CommunityDetailFragment_ViewBinding(final CommunityDetailFragment target, View source) {
    this.target = target;

    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", PowerfulRecyclerView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    View view;
    // Each clickable view is found once, cast into its field, remembered, and then given a
    // listener that passes the clicked view on, so onClick can tell the views apart by id.
    view = Utils.findRequiredView(source, R.id.iv_reply, "field 'iv_reply' and method 'onClick'");
    target.iv_reply = Utils.castView(view, R.id.iv_reply, "field 'iv_reply'", ImageView.class);
    replyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_collect, "field 'cb_collect' and method 'onClick'");
    target.cb_collect = Utils.castView(view, R.id.cb_collect, "field 'cb_collect'", CheckBox.class);
    collectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reply_share, "field 'iv_reply_share' and method 'onClick'");
    target.iv_reply_share = Utils.castView(view, R.id.iv_reply_share, "field 'iv_reply_share'", ImageView.class);
    replyShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reply, "field 'tv_reply' and method 'onClick'");
    target.tv_reply = Utils.castView(view, R.id.tv_reply, "field 'tv_reply'", TextView.class);
    tvReplyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_comment is bound as a field only and gets no click listener.
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunityDetailFragment target = this.target;
    // Clearing target first means any call after the first unbind throws instead of touching
    // fields that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_comment = null;
    target.fl_content = null;
    target.iv_reply = null;
    target.iv_back = null;
    target.iv_share = null;
    target.cb_collect = null;
    target.iv_reply_share = null;
    target.tv_reply = null;
    target.tv_comment = null;

    // Detaching the listeners drops their references to the fragment, so the views no longer hold
    // it.
    replyClickView.setOnClickListener(null);
    replyClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    collectClickView.setOnClickListener(null);
    collectClickView = null;
    replyShareClickView.setOnClickListener(null);
    replyShareClickView = null;
    tvReplyClickView.setOnClickListener(null);
    tvReplyClickView = null;
  }
}
