/*
 * Binds PostJobAddFragment's view fields to views in its layout by id and sends clicks on submit,
 * search and back to the fragment's onClick. The constructor looks up each required view, casts it
 * to the field's type, and keeps each clickable view so unbind can detach its listener. unbind
 * nulls the fields and listeners, and a second call throws IllegalStateException.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

public class PostJobAddFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private PostJobAddFragment target;

  /**
   * Kept only so unbind can remove the submit view's click listener; the next two fields do the
   * same for search and back.
   */
  private View view2131298470;

  private View view2131298447;

  private View view2131298172;

  public PostJobAddFragment_ViewBinding(final PostJobAddFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the view is missing or of another type, and the
    // quoted description names the field in that message.
    target.rv_select = Utils.findRequiredViewAsType(source, R.id.rv_select, "field 'rv_select'", PowerfulRecyclerView.class);
    target.rv_left = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rv_left'", PowerfulRecyclerView.class);
    target.rv_right = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rv_right'", PowerfulRecyclerView.class);
    target.rl_select = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rl_select'", RelativeLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view2131298470 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onClick, so a quick
    // double tap on submit is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view2131298447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131298172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostJobAddFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here before anything is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_select = null;
    target.rv_left = null;
    target.rv_right = null;
    target.rl_select = null;
    target.tv_num = null;
    target.tv_submit = null;
    target.tv_search = null;

    // Removing the listeners stops the views from keeping a reference to the fragment once it is
    // unbound.
    view2131298470.setOnClickListener(null);
    view2131298470 = null;
    view2131298447.setOnClickListener(null);
    view2131298447 = null;
    view2131298172.setOnClickListener(null);
    view2131298172 = null;
  }
}
