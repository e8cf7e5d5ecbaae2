/*
 * Connects the withdrawal fragment's fields to views found by id in the given root, and routes
 * taps on the back and submit views to its onClick; unbind undoes this once. Each lookup names the
 * field in its error text, so a missing or mistyped view fails at binding time.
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
import com.im.zhsy.view.ContentTextView;

public class MineMoneyWithdrawalFragment_ViewBinding implements Unbinder {
  private MineMoneyWithdrawalFragment target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View view7f0901a0;

  private View view7f0908a6;

  public MineMoneyWithdrawalFragment_ViewBinding(final MineMoneyWithdrawalFragment target,
      View source) {
    this.target = target;

    View view;
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f0901a0 = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", ContentTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view7f0908a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
  }

  @Override
  public void unbind() {
    MineMoneyWithdrawalFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.iv_back = null;
    target.tv_money = null;
    target.tv_submit = null;
    target.et_name = null;

    // Listeners are removed so the views no longer hold the fragment.
    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
    view7f0908a6.setOnClickListener(null);
    view7f0908a6 = null;
  }
}
