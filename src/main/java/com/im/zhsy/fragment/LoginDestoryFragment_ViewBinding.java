/*
 * Binds LoginDestoryFragment's views: the constructor looks up five views in source by id, stores
 * them in the fragment's fields, and routes clicks on iv_close, tv_login and tv_send to
 * target.onClick. Click listeners are debounced ButterKnife listeners, so rapid repeated taps are
 * reduced to one call. unbind reverses the setup by clearing the fields and listeners, and works
 * once per binding.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;

public class LoginDestoryFragment_ViewBinding implements Unbinder {
  private LoginDestoryFragment target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View ivCloseView;
  private View tvLoginView;
  private View tvSendView;

  public LoginDestoryFragment_ViewBinding(final LoginDestoryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string only names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two input fields get no listener, so a typed lookup alone is enough.
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
  }

  @Override
  public void unbind() {
    LoginDestoryFragment target = this.target;
    // target is cleared just below, so a second unbind fails with IllegalStateException here
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.tv_login = null;
    target.tv_send = null;
    target.et_tel = null;
    target.et_code = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, after which the
    // view references are released.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
