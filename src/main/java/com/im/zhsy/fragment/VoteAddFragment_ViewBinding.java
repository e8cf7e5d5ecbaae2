/*
 * Binds the views of a vote-entry layout to fields of VoteAddFragment and routes taps on five of
 * them to its onClick. The constructor looks up each view by resource id inside source; a missing
 * view or a view of the wrong type makes the lookup throw. The five clickable views are also kept
 * in this object's own fields, so unbind can detach their listeners after the target's fields are
 * cleared. unbind works once per binding, and a second call throws IllegalStateException.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;

public class VoteAddFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null and uses that to refuse a second
   * call.
   */
  private VoteAddFragment target;

  /**
   * The raw tv_add view is held here, apart from target.tv_add, so its listener can still be
   * removed after unbind nulls the target field.
   */
  private View tvAddView;

  private View tvSubmitView;

  private View ivCloseView;

  private View ivThreeReduceView;

  private View ivFourReduceView;

  public VoteAddFragment_ViewBinding(final VoteAddFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the target field, saved here
    // and then given a listener.
    View view;
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_one = Utils.findRequiredViewAsType(source, R.id.et_one, "field 'et_one'", EditText.class);
    target.et_two = Utils.findRequiredViewAsType(source, R.id.et_two, "field 'et_two'", EditText.class);
    target.et_three = Utils.findRequiredViewAsType(source, R.id.et_three, "field 'et_three'", EditText.class);
    target.et_four = Utils.findRequiredViewAsType(source, R.id.et_four, "field 'et_four'", EditText.class);
    // The description string names both the field and the method, so the exception for a missing
    // id says what needed that view.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    tvAddView = view;
    // Debouncing drops a second tap that arrives before the first is handled, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two option rows are bound as fields only, with no click listener.
    target.rl_three = Utils.findRequiredViewAsType(source, R.id.rl_three, "field 'rl_three'", RelativeLayout.class);
    target.rl_four = Utils.findRequiredViewAsType(source, R.id.rl_four, "field 'rl_four'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_three_reduce, "field 'iv_three_reduce' and method 'onClick'");
    target.iv_three_reduce = Utils.castView(view, R.id.iv_three_reduce, "field 'iv_three_reduce'", ImageView.class);
    ivThreeReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_four_reduce, "field 'iv_four_reduce' and method 'onClick'");
    target.iv_four_reduce = Utils.castView(view, R.id.iv_four_reduce, "field 'iv_four_reduce'", ImageView.class);
    ivFourReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoteAddFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call hits the check above instead of nulling things
    // twice.
    this.target = null;

    target.et_title = null;
    target.et_one = null;
    target.et_two = null;
    target.et_three = null;
    target.et_four = null;
    target.tv_add = null;
    target.tv_submit = null;
    target.rl_three = null;
    target.rl_four = null;
    target.iv_close = null;
    target.iv_three_reduce = null;
    target.iv_four_reduce = null;

    // Listeners are removed through the saved views, because the target's fields are already null
    // at this point.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivThreeReduceView.setOnClickListener(null);
    ivThreeReduceView = null;
    ivFourReduceView.setOnClickListener(null);
    ivFourReduceView = null;
  }
}
