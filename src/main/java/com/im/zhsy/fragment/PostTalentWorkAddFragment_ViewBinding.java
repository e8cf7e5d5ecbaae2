/*
 * Binds the work-entry form's views into PostTalentWorkAddFragment: six fields, three of which
 * (job, time, submit) also forward taps to the fragment's onClick(View). unbind() clears those
 * fields and listeners once and throws if it is called again.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;

public class PostTalentWorkAddFragment_ViewBinding implements Unbinder {
  private PostTalentWorkAddFragment target;

  /**
   * Kept only so unbind can detach the click listeners from these three views.
   */
  private View tvJobView;
  private View tvTimeView;
  private View tvSubmitView;

  public PostTalentWorkAddFragment_ViewBinding(final PostTalentWorkAddFragment target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, so a layout change
    // shows up at bind time.
    view = Utils.findRequiredView(source, R.id.tv_job, "field 'tv_job' and method 'onClick'");
    target.tv_job = Utils.castView(view, R.id.tv_job, "field 'tv_job'", TextView.class);
    tvJobView = view;
    // Debounced listener: a tap that arrives before the previous one is handled is dropped, so a
    // quick double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_company = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'et_company'", EditText.class);
    target.et_salary = Utils.findRequiredViewAsType(source, R.id.et_salary, "field 'et_salary'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_des = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'et_des'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target first and then nulls the field, so a second call hits the
    // IllegalStateException.
    PostTalentWorkAddFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_job = null;
    target.et_company = null;
    target.et_salary = null;
    target.tv_time = null;
    target.et_des = null;
    target.tv_submit = null;

    // Removing the listeners drops each one's captured reference to the fragment.
    tvJobView.setOnClickListener(null);
    tvJobView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
