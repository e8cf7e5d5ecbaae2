/*
 * Binds the views of a PostTalentFoundationAddFragment layout to that fragment's fields and sends
 * clicks on six of them to the fragment's single onClick method. The constructor looks up each
 * view by id, casts it into the target's field, and keeps a private reference to every clickable
 * view. unbind then clears the target's fields and uses those references to detach the listeners.
 * tv_phone is bound but gets no click listener. unbind may run only once per binding.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;

public class PostTalentFoundationAddFragment_ViewBinding implements Unbinder {
  private PostTalentFoundationAddFragment target;

  /**
   * Private copies of the clickable views. unbind needs them to remove listeners, because by then
   * the target's own fields have already been set to null.
   */
  private View ivUserView;
  private View tvNicknameView;
  private View tvSexView;
  private View tvBirthdayView;
  private View tvEducationView;
  private View tvExperienceView;

  public PostTalentFoundationAddFragment_ViewBinding(final PostTalentFoundationAddFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id. The description string names the field
    // and method, so the error message says which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'iv_user' and method 'onClick'");
    target.iv_user = Utils.castView(view, R.id.iv_user, "field 'iv_user'", SimpleDraweeView.class);
    ivUserView = view;
    // Butter Knife's debouncing listener ignores a repeat click that arrives before the previous
    // one has been handled, so one fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname' and method 'onClick'");
    target.tv_nickname = Utils.castView(view, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    tvNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone field is display-only: it gets no listener and no saved reference, so unbind only
    // nulls the field.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tv_sex' and method 'onClick'");
    target.tv_sex = Utils.castView(view, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday' and method 'onClick'");
    target.tv_birthday = Utils.castView(view, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_education, "field 'tv_education' and method 'onClick'");
    target.tv_education = Utils.castView(view, R.id.tv_education, "field 'tv_education'", TextView.class);
    tvEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_experience, "field 'tv_experience' and method 'onClick'");
    target.tv_experience = Utils.castView(view, R.id.tv_experience, "field 'tv_experience'", TextView.class);
    tvExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostTalentFoundationAddFragment target = this.target;
    // The target is cleared on the first call, so a second unbind on the same binding throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_user = null;
    target.tv_nickname = null;
    target.tv_phone = null;
    target.tv_sex = null;
    target.tv_birthday = null;
    target.tv_education = null;
    target.tv_experience = null;

    // Each listener is removed through the saved reference, then the reference is dropped, so the
    // views no longer hold the fragment through the anonymous listeners.
    ivUserView.setOnClickListener(null);
    ivUserView = null;
    tvNicknameView.setOnClickListener(null);
    tvNicknameView = null;
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    tvEducationView.setOnClickListener(null);
    tvEducationView = null;
    tvExperienceView.setOnClickListener(null);
    tvExperienceView = null;
  }
}
