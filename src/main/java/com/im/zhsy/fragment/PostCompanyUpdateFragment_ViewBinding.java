/*
 * Connects PostCompanyUpdateFragment to its layout. The constructor looks up et_job and rv_job and
 * routes clicks on tv_submit and tv_back to the fragment's onClick through debounced listeners.
 * unbind reverses all of this.
 */
package com.im.zhsy.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;

public class PostCompanyUpdateFragment_ViewBinding implements Unbinder {
  private PostCompanyUpdateFragment target;

  private View tvSubmitView;
  private View tvBackView;

  /**
   * The findRequired lookups throw if an id is missing from the layout; the button views are kept
   * so unbind can remove their listeners.
   */
  public PostCompanyUpdateFragment_ViewBinding(final PostCompanyUpdateFragment target, View source) {
    this.target = target;

    target.et_job = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'et_job'", EditText.class);
    target.rv_job = Utils.findRequiredViewAsType(source, R.id.rv_job, "field 'rv_job'", RecyclerView.class);
    View view;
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
    PostCompanyUpdateFragment target = this.target;
    // target is cleared first, so a second unbind call throws here instead of touching views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_job = null;
    target.rv_job = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
