/*
 * Finds the fragment's eight form views in the inflated layout and assigns them to its fields. It
 * also connects five tap targets to the fragment's single onClick through
 * DebouncingOnClickListener: the job field, both images, submit and back. The clickable views are
 * kept in their own fields so unbind can remove their listeners after it clears the fragment's
 * references, and a second unbind throws.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;

public class PostCompanyAddFragment_ViewBinding implements Unbinder {
  private PostCompanyAddFragment target;

  /**
   * The clickable views are kept here, apart from the fragment, so unbind can still reach them to
   * remove listeners after the fragment's fields are nulled.
   */
  private View tvJobView;

  private View ivLicenseView;

  private View ivCardView;

  private View tvSubmitView;

  private View tvBackView;

  public PostCompanyAddFragment_ViewBinding(final PostCompanyAddFragment target, View source) {
    this.target = target;

    target.et_company = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'et_company'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    // tv_job is both a bound field and a tap target, so it is found once, cast for the field, and
    // given a listener.
    View view = Utils.findRequiredView(source, R.id.tv_job, "field 'tv_job' and method 'onClick'");
    target.tv_job = Utils.castView(view, R.id.tv_job, "field 'tv_job'", TextView.class);
    tvJobView = view;
    // The debouncing listener filters rapid repeat taps before passing the view to the fragment's
    // onClick, which tells the five targets apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'iv_license' and method 'onClick'");
    target.iv_license = Utils.castView(view, R.id.iv_license, "field 'iv_license'", SimpleDraweeView.class);
    ivLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'iv_card' and method 'onClick'");
    target.iv_card = Utils.castView(view, R.id.iv_card, "field 'iv_card'", SimpleDraweeView.class);
    ivCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Submit and back are tap targets only, with no fragment field, so they are found but never
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostCompanyAddFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_company = null;
    target.et_address = null;
    target.et_tel = null;
    target.et_name = null;
    target.tv_job = null;
    target.tv_status = null;
    target.iv_license = null;
    target.iv_card = null;

    // Listeners are removed through the stored views so none of them can call back into the
    // fragment after unbinding.
    tvJobView.setOnClickListener(null);
    tvJobView = null;
    ivLicenseView.setOnClickListener(null);
    ivLicenseView = null;
    ivCardView.setOnClickListener(null);
    ivCardView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
