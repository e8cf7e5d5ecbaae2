/*
 * Connects a fragment to the views of its inflated layout, using ButterKnife. The constructor
 * looks up each view by id under source and stores it in the fragment's fields. It gives six
 * clickable views a debouncing listener that forwards to the fragment's onClick. Those six views
 * are also kept in private fields so that unbind can later null the fragment's fields and detach
 * every listener, which reverses the whole binding.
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

public class UserInfoLoveConditionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; null means the bindings were already cleared.
   */
  private UserInfoLoveConditionFragment target;

  /**
   * The clickable views are held here, apart from the fragment's fields, so unbind can still reach
   * them to remove listeners after those fields are nulled.
   */
  private View tvSubmitView;

  private View ivBackView;

  private View rlAgeView;

  private View rlHeightView;

  private View rlEducationView;

  private View rlIncomeView;

  public UserInfoLoveConditionFragment_ViewBinding(final UserInfoLoveConditionFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view has another class.
    // The quoted text names the field in that error message.
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
    target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    // Clickable views are found once as a plain View and then cast for the field, so the listener
    // is set on the same instance the fragment holds.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    // Every clickable view forwards to the same target.onClick, which must tell them apart by the
    // view it is given. The debouncing base class ignores a repeat click that arrives before it
    // re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_age, "field 'rl_age' and method 'onClick'");
    target.rl_age = Utils.castView(view, R.id.rl_age, "field 'rl_age'", RelativeLayout.class);
    rlAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_height, "field 'rl_height' and method 'onClick'");
    target.rl_height = Utils.castView(view, R.id.rl_height, "field 'rl_height'", RelativeLayout.class);
    rlHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_education, "field 'rl_education' and method 'onClick'");
    target.rl_education = Utils.castView(view, R.id.rl_education, "field 'rl_education'", RelativeLayout.class);
    rlEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_income, "field 'rl_income' and method 'onClick'");
    target.rl_income = Utils.castView(view, R.id.rl_income, "field 'rl_income'", RelativeLayout.class);
    rlIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two views have no listener, so unbind only has to null them.
    target.et_des = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'et_des'", EditText.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
  }

  @Override
  public void unbind() {
    UserInfoLoveConditionFragment target = this.target;
    // A second call fails here instead of reaching the listener views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before anything else, so a repeated call always stops at the check above.
    this.target = null;

    target.tv_age = null;
    target.tv_height = null;
    target.tv_education = null;
    target.tv_income = null;
    target.tv_submit = null;
    target.iv_back = null;
    target.rl_age = null;
    target.rl_height = null;
    target.rl_education = null;
    target.rl_income = null;
    target.et_des = null;
    target.tv_des = null;

    // Removing each listener drops the anonymous class's reference to target, so a view that
    // outlives the fragment does not keep it alive.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlAgeView.setOnClickListener(null);
    rlAgeView = null;
    rlHeightView.setOnClickListener(null);
    rlHeightView = null;
    rlEducationView.setOnClickListener(null);
    rlEducationView = null;
    rlIncomeView.setOnClickListener(null);
    rlIncomeView = null;
  }
}
