/*
 * Binds the six views of the user supplement layout into a UserSupplementFragment and sends clicks
 * on the avatar, skip, submit and birthday views to its onClick through debouncing listeners. The
 * four clickable views are kept here so that unbind can detach their listeners after nulling the
 * fragment's fields. unbind throws if it is called a second time.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;

public class UserSupplementFragment_ViewBinding implements Unbinder {
  private UserSupplementFragment target;

  /**
   * Held only for unbind; each one gets the listener installed in the constructor.
   */
  private View userImageClickView;
  private View jumpClickView;
  private View submitClickView;
  private View birthdayClickView;

  public UserSupplementFragment_ViewBinding(final UserSupplementFragment target, View source) {
    this.target = target;

    View view;
    // If any of these ids is missing from source, or belongs to a view of another class, the
    // lookup throws IllegalStateException with the description text, so this list must match the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'iv_user' and method 'onClick'");
    target.iv_user = Utils.castView(view, R.id.iv_user, "field 'iv_user'", SimpleDraweeView.class);
    userImageClickView = view;
    // A tap that arrives before the re-enable posted after the previous tap has run is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tv_jump' and method 'onClick'");
    target.tv_jump = Utils.castView(view, R.id.tv_jump, "field 'tv_jump'", TextView.class);
    jumpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The nickname field and the radio button are only read by the fragment, so they get no
    // listener.
    target.et_nick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'et_nick'", EditText.class);
    target.rb_woman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rb_woman'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday' and method 'onClick'");
    target.tv_birthday = Utils.castView(view, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    birthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserSupplementFragment target = this.target;
    // The target reference serves as the bound flag and is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_user = null;
    target.tv_jump = null;
    target.tv_submit = null;
    target.et_nick = null;
    target.rb_woman = null;
    target.tv_birthday = null;

    // Removing each listener drops the view's path back to the fragment through the anonymous
    // listener.
    userImageClickView.setOnClickListener(null);
    userImageClickView = null;
    jumpClickView.setOnClickListener(null);
    jumpClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    birthdayClickView.setOnClickListener(null);
    birthdayClickView = null;
  }
}
