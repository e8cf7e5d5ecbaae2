/*
 * Connects HomeNewsVillageDetailFragment's fields to views in an inflated layout and routes clicks
 * to its onClick. The constructor looks up each required view in source and casts it to the
 * field's type. For the seven clickable views, it also keeps a reference and installs a debouncing
 * listener that forwards to target.onClick. unbind clears every field on the fragment and detaches
 * those listeners, and it may succeed only once per binding.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.ContentTextView;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

public class HomeNewsVillageDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private HomeNewsVillageDetailFragment target;

  /**
   * Each clickable view is kept in its own field so that unbind can remove its listener later.
   */
  private View view7f0901c2;

  private View view7f090186;

  private View view7f0901cd;

  private View view7f090082;

  private View view7f0901c3;

  private View view7f0904ff;

  private View view7f0901db;

  /**
   * Any required id missing from source makes the lookup throw with the quoted field description,
   * so a layout mismatch fails here instead of as a later NullPointerException.
   */
  @UiThread
  public HomeNewsVillageDetailFragment_ViewBinding(final HomeNewsVillageDetailFragment target,
      View source) {
    this.target = target;

    // One scratch variable is reused for each clickable view: the view is found, cast into the
    // fragment field, saved in its own field, then given a listener.
    View view;
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", PowerfulRecyclerView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_reply, "field 'iv_reply' and method 'onClick'");
    target.iv_reply = Utils.castView(view, R.id.iv_reply, "field 'iv_reply'", ImageView.class);
    view7f0901c2 = view;
    // The debouncing listener filters clicks that arrive in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f090186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    view7f0901cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A click listener on the CheckBox does not stop it from toggling; its checked state still
    // changes on each tap.
    view = Utils.findRequiredView(source, R.id.cb_collect, "field 'cb_collect' and method 'onClick'");
    target.cb_collect = Utils.castView(view, R.id.cb_collect, "field 'cb_collect'", CheckBox.class);
    view7f090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reply_share, "field 'iv_reply_share' and method 'onClick'");
    target.iv_reply_share = Utils.castView(view, R.id.iv_reply_share, "field 'iv_reply_share'", ImageView.class);
    view7f0901c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reply, "field 'tv_reply' and method 'onClick'");
    target.tv_reply = Utils.castView(view, R.id.tv_reply, "field 'tv_reply'", TextView.class);
    view7f0904ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_comment is only looked up, with no click handling, and the same holds for iv_app,
    // rl_task, tv_num, tv_num_text and rl_bottom below.
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_typeface, "field 'iv_typeface' and method 'onClick'");
    target.iv_typeface = Utils.castView(view, R.id.iv_typeface, "field 'iv_typeface'", ImageView.class);
    view7f0901db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_app = Utils.findRequiredViewAsType(source, R.id.iv_app, "field 'iv_app'", ImageView.class);
    target.rl_task = Utils.findRequiredViewAsType(source, R.id.rl_task, "field 'rl_task'", RelativeLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", ContentTextView.class);
    target.tv_num_text = Utils.findRequiredViewAsType(source, R.id.tv_num_text, "field 'tv_num_text'", ContentTextView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
  }

  /**
   * Subclasses that override this must call through, or the fields and listeners cleared here stay
   * set.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeNewsVillageDetailFragment target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree, so that tree can be
    // freed after the view is destroyed.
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
    target.rl_task = null;
    target.tv_num = null;
    target.tv_num_text = null;
    target.rl_bottom = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // keeps a reference to the fragment.
    view7f0901c2.setOnClickListener(null);
    view7f0901c2 = null;
    view7f090186.setOnClickListener(null);
    view7f090186 = null;
    view7f0901cd.setOnClickListener(null);
    view7f0901cd = null;
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
    view7f0901c3.setOnClickListener(null);
    view7f0901c3 = null;
    view7f0904ff.setOnClickListener(null);
    view7f0904ff = null;
    view7f0901db.setOnClickListener(null);
    view7f0901db = null;
  }
}
