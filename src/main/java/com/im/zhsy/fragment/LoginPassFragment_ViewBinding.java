/*
 * Attaches a LoginPassFragment to its layout. The constructor finds the login button, the
 * password-reset link, the phone and password inputs, the terms checkbox and the agreement link,
 * and assigns them to the fragment. Clicks on the three text links go to the fragment's onClick.
 * Those three clickable views are kept in their own fields so unbind can remove their listeners.
 * unbind clears every fragment field and held view, and it throws if called a second time.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;

public class LoginPassFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind call.
   */
  private LoginPassFragment target;

  private View view7f090818;

  private View view7f09085b;

  private View view7f0908fa;

  public LoginPassFragment_ViewBinding(final LoginPassFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and castView throws if the view is not a
    // TextView, so a layout mismatch fails when the fragment binds rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    view7f090818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_passUpdate, "field 'tv_passUpdate' and method 'onClick'");
    target.tv_passUpdate = Utils.castView(view, R.id.tv_passUpdate, "field 'tv_passUpdate'", TextView.class);
    view7f09085b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The inputs and the checkbox get no listener, so unbind only has to null their fields.
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_pass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tv_xieyi' and method 'onClick'");
    target.tv_xieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
    view7f0908fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginPassFragment target = this.target;
    // A null target means unbind already ran; throwing here avoids calling setOnClickListener on
    // held views that were set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_login = null;
    target.tv_passUpdate = null;
    target.et_tel = null;
    target.et_pass = null;
    target.cb_check = null;
    target.tv_xieyi = null;

    // Detaching the listeners stops these views, if they outlive the binding, from calling into a
    // fragment whose fields are now null.
    view7f090818.setOnClickListener(null);
    view7f090818 = null;
    view7f09085b.setOnClickListener(null);
    view7f09085b = null;
    view7f0908fa.setOnClickListener(null);
    view7f0908fa = null;
  }
}
