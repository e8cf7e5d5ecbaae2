/*
 * Connects a NewVedioDetailFragment to its inflated layout. The constructor fills the fragment's
 * eight view fields by id and attaches a click listener to six views, each of which calls the
 * fragment's single onClick. unbind may be called once; it clears those fields and detaches every
 * listener.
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

public class NewVedioDetailFragment_ViewBinding implements Unbinder {
  private NewVedioDetailFragment target;
  /**
   * One field per clicked view, so unbind can remove each listener after the fragment's own fields
   * are nulled.
   */
  private View viewIvReply;
  private View viewCbCollect;
  private View viewIvReplyShare;
  private View viewTvReply;
  private View viewIvBack;
  private View viewIvShare;

  public NewVedioDetailFragment_ViewBinding(NewVedioDetailFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when the layout lacks the id; the string names the field in that
    // error.
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", PowerfulRecyclerView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_reply, "field 'iv_reply' and method 'onClick'");
    target.iv_reply = Utils.castView(view, R.id.iv_reply, "field 'iv_reply'", ImageView.class);
    viewIvReply = view;
    // DebouncingOnClickListener ignores clicks that follow one another too closely and forwards
    // the rest to onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The CheckBox toggles before its click listener runs, so onClick sees the new checked state.
    view = Utils.findRequiredView(source, R.id.cb_collect, "field 'cb_collect' and method 'onClick'");
    target.cb_collect = Utils.castView(view, R.id.cb_collect, "field 'cb_collect'", CheckBox.class);
    viewCbCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reply_share, "field 'iv_reply_share' and method 'onClick'");
    target.iv_reply_share = Utils.castView(view, R.id.iv_reply_share, "field 'iv_reply_share'", ImageView.class);
    viewIvReplyShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reply, "field 'tv_reply' and method 'onClick'");
    target.tv_reply = Utils.castView(view, R.id.tv_reply, "field 'tv_reply'", TextView.class);
    viewTvReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // tv_comment gets no listener; it only shows the comment count.
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    // iv_share has no fragment field, only the click handler, but its view is still kept so unbind
    // can detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    NewVedioDetailFragment target = this.target;
    // After the first unbind target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_comment = null;
    target.fl_content = null;
    target.iv_reply = null;
    target.cb_collect = null;
    target.iv_reply_share = null;
    target.tv_reply = null;
    target.iv_back = null;
    target.tv_comment = null;

    viewIvReply.setOnClickListener(null);
    viewIvReply = null;
    viewCbCollect.setOnClickListener(null);
    viewCbCollect = null;
    viewIvReplyShare.setOnClickListener(null);
    viewIvReplyShare = null;
    viewTvReply.setOnClickListener(null);
    viewTvReply = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
  }
}
