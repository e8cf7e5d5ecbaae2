/*
 * Connects PostAddFragment to its layout. The constructor looks up each view by id in source and
 * stores it in the fragment's matching field. It also attaches debounced click listeners that
 * forward to the fragment's onClick. The clickable views are kept here so that unbind can detach
 * their listeners and clear the fragment's fields. unbind may run only once per binding.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;

public class PostAddFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private PostAddFragment target;

  /**
   * Kept only so that unbind can remove its listener.
   */
  private View tvAgeView;

  private View tvSubmitView;

  private View rlExperienceView;

  private View rlEducationView;

  private View rlSalaryView;

  private View rlJobView;

  private View rlDesView;

  private View rlAreaView;

  public PostAddFragment_ViewBinding(final PostAddFragment target, View source) {
    this.target = target;

    View view;
    // tv_age is both a bound field and a click target, so it is found once, cast to TextView, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'tv_age' and method 'onClick'");
    target.tv_age = Utils.castView(view, R.id.tv_age, "field 'tv_age'", TextView.class);
    tvAgeView = view;
    // DebouncingOnClickListener drops a repeated tap that arrives before the previous click has
    // been handled, so a quick double tap doesn't run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType throws if the layout lacks the id or the view has the wrong type, and
    // names the field in the message.
    target.tv_experience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tv_experience'", TextView.class);
    target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
    target.tv_salary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tv_salary'", TextView.class);
    target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_personnum = Utils.findRequiredViewAsType(source, R.id.et_personnum, "field 'et_personnum'", EditText.class);
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", AppCompatCheckBox.class);
    // tv_submit and the rl_ rows are click targets only. They get no field on the fragment, just a
    // listener whose view is held here.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_experience, "method 'onClick'");
    rlExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_education, "method 'onClick'");
    rlEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_salary, "method 'onClick'");
    rlSalaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_job, "method 'onClick'");
    rlJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_des, "method 'onClick'");
    rlDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_area, "method 'onClick'");
    rlAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostAddFragment target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields releases the view hierarchy; any fragment code that
    // touches them after unbind will find null.
    target.tv_age = null;
    target.tv_experience = null;
    target.tv_education = null;
    target.tv_salary = null;
    target.tv_job = null;
    target.tv_area = null;
    target.tv_des = null;
    target.et_tel = null;
    target.et_personnum = null;
    target.cb_check = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the fragment.
    tvAgeView.setOnClickListener(null);
    tvAgeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    rlExperienceView.setOnClickListener(null);
    rlExperienceView = null;
    rlEducationView.setOnClickListener(null);
    rlEducationView = null;
    rlSalaryView.setOnClickListener(null);
    rlSalaryView = null;
    rlJobView.setOnClickListener(null);
    rlJobView = null;
    rlDesView.setOnClickListener(null);
    rlDesView = null;
    rlAreaView.setOnClickListener(null);
    rlAreaView = null;
  }
}
