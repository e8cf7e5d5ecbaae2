/*
 * Butter Knife binding for FormPlateListFragment: it assigns fl_content, both lists and tv_title,
 * and forwards tv_title taps to the fragment's onClick through a debounced listener. unbind clears
 * all of it, and only once.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

public class FormPlateListFragment_ViewBinding implements Unbinder {
  private FormPlateListFragment target;

  private View titleView;

  public FormPlateListFragment_ViewBinding(final FormPlateListFragment target, View source) {
    this.target = target;

    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.rv_left = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rv_left'", PowerfulRecyclerView.class);
    target.rv_right = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rv_right'", PowerfulRecyclerView.class);
    View view;
    // tv_title is looked up once and used both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The view is kept so that unbind can remove the listener, which holds the fragment, after the
    // field is nulled.
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FormPlateListFragment target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_content = null;
    target.rv_left = null;
    target.rv_right = null;
    target.tv_title = null;

    titleView.setOnClickListener(null);
    titleView = null;
  }
}
