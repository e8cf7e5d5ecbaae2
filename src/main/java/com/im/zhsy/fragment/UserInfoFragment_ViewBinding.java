/*
 * Connects the views of UserInfoFragment's layout to its fields and forwards their clicks to its
 * onClick, and unbind undoes both. The constructor looks up each required view, keeps the
 * clickable ones in private fields and attaches a click listener to each. unbind clears the
 * fragment's fields, removes those listeners and drops the references, and it may run only once
 * per binding.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;

public class UserInfoFragment_ViewBinding implements Unbinder {
  private UserInfoFragment target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners.
   */
  private View viewIvUser;

  private View viewIvBack;

  private View viewRlNickname;

  private View viewRlSex;

  private View viewRlDes;

  private View viewRlBirthday;

  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, with the description text in
    // its message; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'iv_user' and method 'onClick'");
    target.iv_user = Utils.castView(view, R.id.iv_user, "field 'iv_user'", SimpleDraweeView.class);
    viewIvUser = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before calling onClick,
    // which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These text views take no clicks, so each is looked up and typed in one step and no reference
    // is kept for unbind.
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rows have click handlers but no field on the fragment, so this private field is their
    // only reference.
    view = Utils.findRequiredView(source, R.id.rl_nickname, "method 'onClick'");
    viewRlNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onClick'");
    viewRlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_des, "method 'onClick'");
    viewRlDes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'onClick'");
    viewRlBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoFragment target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_user = null;
    target.tv_username = null;
    target.tv_phone = null;
    target.tv_nickname = null;
    target.tv_sex = null;
    target.tv_birthday = null;
    target.tv_des = null;
    target.iv_back = null;

    // Clearing the listeners drops the anonymous listeners that hold the fragment, so the views no
    // longer reach it.
    viewIvUser.setOnClickListener(null);
    viewIvUser = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlNickname.setOnClickListener(null);
    viewRlNickname = null;
    viewRlSex.setOnClickListener(null);
    viewRlSex = null;
    viewRlDes.setOnClickListener(null);
    viewRlDes = null;
    viewRlBirthday.setOnClickListener(null);
    viewRlBirthday = null;
  }
}
