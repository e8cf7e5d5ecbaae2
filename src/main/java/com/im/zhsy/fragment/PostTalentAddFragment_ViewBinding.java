/*
 * Connects a PostTalentAddFragment to its inflated layout: the constructor finds each required
 * view by id, stores it in the fragment's field, and routes clicks on eleven views to the
 * fragment's onClick. The View references kept here exist only so unbind can detach those
 * listeners. Once unbind has run, the fragment's view fields are null and a second unbind throws.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;

/**
 * Implements Unbinder so the owner can release every binding with one call.
 */
public class PostTalentAddFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; also serves as the marker that bindings were cleared.
   */
  private PostTalentAddFragment target;

  /**
   * Clickable views kept only to remove their listeners in unbind.
   */
  private View ivUserView;
  private View tvNicknameView;
  private View tvSexView;
  private View tvBirthdayView;
  private View tvEducationView;
  private View tvExperienceView;
  private View tvJobView;
  private View tvSalaryView;
  private View tvAreaView;
  private View tvIntroductionView;
  private View tvSubmitView;

  /**
   * Each lookup fails if the id is absent from source, with a message naming the field and method.
   * Every clickable view gets the same forwarding listener, so onClick must tell them apart by id.
   */
  public PostTalentAddFragment_ViewBinding(final PostTalentAddFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'iv_user' and method 'onClick'");
    target.iv_user = Utils.castView(view, R.id.iv_user, "field 'iv_user'", SimpleDraweeView.class);
    ivUserView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname' and method 'onClick'");
    target.tv_nickname = Utils.castView(view, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    tvNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound without a click listener, so no View reference is kept for it.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tv_sex' and method 'onClick'");
    target.tv_sex = Utils.castView(view, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday' and method 'onClick'");
    target.tv_birthday = Utils.castView(view, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_education, "field 'tv_education' and method 'onClick'");
    target.tv_education = Utils.castView(view, R.id.tv_education, "field 'tv_education'", TextView.class);
    tvEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_experience, "field 'tv_experience' and method 'onClick'");
    target.tv_experience = Utils.castView(view, R.id.tv_experience, "field 'tv_experience'", TextView.class);
    tvExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job, "field 'tv_job' and method 'onClick'");
    target.tv_job = Utils.castView(view, R.id.tv_job, "field 'tv_job'", TextView.class);
    tvJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_salary, "field 'tv_salary' and method 'onClick'");
    target.tv_salary = Utils.castView(view, R.id.tv_salary, "field 'tv_salary'", TextView.class);
    tvSalaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'onClick'");
    target.tv_area = Utils.castView(view, R.id.tv_area, "field 'tv_area'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_introduction, "field 'tv_introduction' and method 'onClick'");
    target.tv_introduction = Utils.castView(view, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
    tvIntroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // No field receives this view; it only triggers onClick, which runs submit.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears the target first, then nulls the fragment's view fields and detaches each listener so
   * the views no longer reference the fragment.
   */
  @Override
  public void unbind() {
    PostTalentAddFragment target = this.target;
    // Guards against a second call after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_user = null;
    target.tv_nickname = null;
    target.tv_phone = null;
    target.tv_sex = null;
    target.tv_birthday = null;
    target.tv_education = null;
    target.tv_experience = null;
    target.tv_job = null;
    target.tv_salary = null;
    target.tv_area = null;
    target.tv_introduction = null;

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
    tvJobView.setOnClickListener(null);
    tvJobView = null;
    tvSalaryView.setOnClickListener(null);
    tvSalaryView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvIntroductionView.setOnClickListener(null);
    tvIntroductionView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
