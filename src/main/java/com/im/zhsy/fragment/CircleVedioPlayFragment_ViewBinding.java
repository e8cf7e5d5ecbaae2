/*
 * Connects CircleVedioPlayFragment to its inflated layout. The constructor finds each required
 * view by id, casts it to the field's type and stores it in the fragment. For every clickable view
 * it also keeps a reference and sets a debounced listener that forwards the click to the
 * fragment's onClick. unbind reverses this: it clears the fragment's fields and the stored views'
 * listeners, and may run only once.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.view.jzvd.MyJZVideoPlayerStandard;

public class CircleVedioPlayFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees null and throws.
   */
  private CircleVedioPlayFragment target;

  /**
   * The eight stored views exist only so unbind can remove their click listeners.
   */
  private View ivBackView;

  private View tvReplyView;

  private View tvCommentView;

  private View tvZanView;

  private View tvShareView;

  private View ivShareView;

  private View cbFollowView;

  private View ivUserView;

  /**
   * Every view is looked up with a required lookup, so a missing id in the layout fails at bind
   * time with the quoted field description instead of leaving a null field.
   */
  public CircleVedioPlayFragment_ViewBinding(final CircleVedioPlayFragment target, View source) {
    this.target = target;

    View view;
    // The player and the content text get no listener, so they are not stored.
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", MyJZVideoPlayerStandard.class);
    // The view is looked up once as a plain View, then cast and assigned, and the same object gets
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // Each listener passes the clicked view to the same onClick, which tells the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reply, "field 'tv_reply' and method 'onClick'");
    target.tv_reply = Utils.castView(view, R.id.tv_reply, "field 'tv_reply'", TextView.class);
    tvReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onClick'");
    target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tv_zan' and method 'onClick'");
    target.tv_zan = Utils.castView(view, R.id.tv_zan, "field 'tv_zan'", TextView.class);
    tvZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_follow, "field 'cb_follow' and method 'onClick'");
    target.cb_follow = Utils.castView(view, R.id.cb_follow, "field 'cb_follow'", CheckBox.class);
    cbFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'iv_user' and method 'onClick'");
    target.iv_user = Utils.castView(view, R.id.iv_user, "field 'iv_user'", SimpleDraweeView.class);
    ivUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CircleVedioPlayFragment target = this.target;
    // Calling unbind twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player = null;
    target.iv_back = null;
    target.tv_content = null;
    target.tv_reply = null;
    target.tv_comment = null;
    target.tv_zan = null;
    target.tv_share = null;
    target.iv_share = null;
    target.cb_follow = null;
    target.iv_user = null;

    // Removing the listeners stops clicks on views that outlive the binding from reaching a
    // fragment whose fields are now null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvReplyView.setOnClickListener(null);
    tvReplyView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvZanView.setOnClickListener(null);
    tvZanView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    cbFollowView.setOnClickListener(null);
    cbFollowView = null;
    ivUserView.setOnClickListener(null);
    ivUserView = null;
  }
}
