/*
 * Butter Knife binding for FormListFragment: it assigns the three lists and tv_title, and routes
 * taps on tv_title to the fragment's onClick. unbind reverses this, and only once.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

public class FormListFragment_ViewBinding implements Unbinder {
  private FormListFragment target;

  private View titleView;

  public FormListFragment_ViewBinding(final FormListFragment target, View source) {
    this.target = target;

    target.rv_country = Utils.findRequiredViewAsType(source, R.id.rv_country, "field 'rv_country'", PowerfulRecyclerView.class);
    target.rv_company = Utils.findRequiredViewAsType(source, R.id.rv_company, "field 'rv_company'", PowerfulRecyclerView.class);
    target.rv_other = Utils.findRequiredViewAsType(source, R.id.rv_other, "field 'rv_other'", PowerfulRecyclerView.class);
    View view;
    // One lookup serves both the field and the click handler, so the error message names both.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The view is kept here so that unbind can detach its listener after the fragment's field has
    // been nulled.
    titleView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after one already being
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FormListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_country = null;
    target.rv_company = null;
    target.rv_other = null;
    target.tv_title = null;

    // Removing the listener drops its reference to the fragment.
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
