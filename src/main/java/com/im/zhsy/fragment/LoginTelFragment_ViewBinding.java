/*
 * Connects a LoginTelFragment to its layout. It finds the login button, the send-code link, the
 * phone and code inputs, the terms checkbox and the agreement link, stores them on the fragment,
 * and sends clicks on the login, send and agreement views to the fragment's onClick through
 * debouncing listeners. Those three views are also held here so unbind can detach their listeners.
 * unbind nulls all these fields and throws if the binding was already released.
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

public class LoginTelFragment_ViewBinding implements Unbinder {
  private LoginTelFragment target;

  private View view7f090818;

  private View view7f090893;

  private View view7f0908fa;

  public LoginTelFragment_ViewBinding(final LoginTelFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    view7f090818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_send's listener is attached once here; the fragment's countdown only toggles its
    // clickable state, so the listener stays in place for the whole countdown.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    view7f090893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    // This is the screen's code field that submit reads, separate from the captcha input the
    // fragment inflates for its dialog.
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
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
    LoginTelFragment target = this.target;
    // A null target means unbind already ran; throwing keeps the listener removal below from
    // running on fields that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_login = null;
    target.tv_send = null;
    target.et_tel = null;
    target.et_code = null;
    target.cb_check = null;
    target.tv_xieyi = null;

    // Removing the listeners before dropping the references leaves none of the held views pointing
    // at a listener that captures the fragment.
    view7f090818.setOnClickListener(null);
    view7f090818 = null;
    view7f090893.setOnClickListener(null);
    view7f090893 = null;
    view7f0908fa.setOnClickListener(null);
    view7f0908fa = null;
  }
}
