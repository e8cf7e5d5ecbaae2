/*
 * Looks up the detail fragment's views in the inflated layout and writes them into its fields,
 * then sends clicks on seven of them (reply, back, share, collect, reply-share, reply text and
 * typeface) to the fragment's single onClick. The constructor does all the binding at once, and
 * unbind reverses it. unbind may run only once, because it clears target first and throws on a
 * second call. Each clickable view is also kept in a field here, so unbind can detach its listener
 * after the fragment's fields are nulled.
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

public class HomeNewsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which is how a second unbind call is detected.
   */
  private HomeNewsDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener; the six other view fields below serve the
   * same purpose.
   */
  private View ivReplyView;

  private View ivBackView;

  private View ivShareView;

  private View cbCollectView;

  private View ivReplyShareView;

  private View tvReplyView;

  private View ivTypefaceView;

  public HomeNewsDetailFragment_ViewBinding(final HomeNewsDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so the layout must contain every id bound here.
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", PowerfulRecyclerView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    // For a clickable view, the view is found once as a plain View, then cast for the field, and
    // that same instance gets the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_reply, "field 'iv_reply' and method 'onClick'");
    target.iv_reply = Utils.castView(view, R.id.iv_reply, "field 'iv_reply'", ImageView.class);
    ivReplyView = view;
    // The debouncing listener drops extra clicks that arrive before the previous one has gone
    // through, so a quick double tap reaches onClick once; onClick must tell the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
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
    // The collect checkbox gets a click listener, not a checked-change listener, so onClick runs
    // on user taps but not when its checked state is set in code.
    view = Utils.findRequiredView(source, R.id.cb_collect, "field 'cb_collect' and method 'onClick'");
    target.cb_collect = Utils.castView(view, R.id.cb_collect, "field 'cb_collect'", CheckBox.class);
    cbCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reply_share, "field 'iv_reply_share' and method 'onClick'");
    target.iv_reply_share = Utils.castView(view, R.id.iv_reply_share, "field 'iv_reply_share'", ImageView.class);
    ivReplyShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reply, "field 'tv_reply' and method 'onClick'");
    target.tv_reply = Utils.castView(view, R.id.tv_reply, "field 'tv_reply'", TextView.class);
    tvReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_comment, and iv_app below, are bound without listeners, so clicks on them do not reach
    // onClick.
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_typeface, "field 'iv_typeface' and method 'onClick'");
    target.iv_typeface = Utils.castView(view, R.id.iv_typeface, "field 'iv_typeface'", ImageView.class);
    ivTypefaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_app = Utils.findRequiredViewAsType(source, R.id.iv_app, "field 'iv_app'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A local copy lets target be cleared before the fields are nulled; a second call then finds
    // null and throws instead of touching released views.
    HomeNewsDetailFragment target = this.target;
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
    target.iv_typeface = null;
    target.iv_app = null;

    // Listeners are removed through the views kept here, so the anonymous listeners no longer tie
    // the views to the fragment.
    ivReplyView.setOnClickListener(null);
    ivReplyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    cbCollectView.setOnClickListener(null);
    cbCollectView = null;
    ivReplyShareView.setOnClickListener(null);
    ivReplyShareView = null;
    tvReplyView.setOnClickListener(null);
    tvReplyView = null;
    ivTypefaceView.setOnClickListener(null);
    ivTypefaceView = null;
  }
}
