/*
 * Connects PostAreaAddFragment to its layout. It finds the workplace field and the area label by
 * id and assigns them to the fragment. It attaches debounced click listeners to the area label and
 * the submit and back views, and each one forwards to the fragment's onClick. unbind clears those
 * fields and listeners, and it throws if called a second time.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;

public class PostAreaAddFragment_ViewBinding implements Unbinder {
  private PostAreaAddFragment target;

  private View tvAreaView;

  private View tvSubmitView;

  private View tvBackView;

  public PostAreaAddFragment_ViewBinding(final PostAreaAddFragment target, View source) {
    this.target = target;

    View view;
    target.et_workplace = Utils.findRequiredViewAsType(source, R.id.et_workplace, "field 'et_workplace'", EditText.class);
    // tv_area is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'onClick'");
    target.tv_area = Utils.castView(view, R.id.tv_area, "field 'tv_area'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // target is read and then nulled first, so a repeated unbind fails with IllegalStateException.
    PostAreaAddFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_workplace = null;
    target.tv_area = null;

    // Removing the listeners stops the views from calling into the fragment after release.
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
