/*
 * Connects PostDetailFragment's annotated fields to views in its inflated layout and routes clicks
 * on seven views to its onClick. The constructor looks up each view by id, casts it to the field
 * type and stores it on the fragment. Every clickable view also gets its own field, so unbind can
 * detach its listener later. unbind clears the fragment's fields and all listeners. It can run
 * only once, since the target is nulled on the first call and a second call throws
 * IllegalStateException.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;

public class PostDetailFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and that null is what marks the bindings as cleared.
   */
  private PostDetailFragment target;

  /**
   * Holds the tv_send view; each view field below likewise holds one clickable view so unbind can
   * remove its listener.
   */
  private View view7f090893;

  private View view7f0908af;

  private View view7f090087;

  private View view7f09077c;

  private View view7f0906af;

  private View view7f090791;

  private View view7f09068a;

  public PostDetailFragment_ViewBinding(final PostDetailFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, because it needs both the field assignment and the listener.
    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or the view has another type.
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", SimpleDraweeView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_salary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tv_salary'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
    target.tv_experience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tv_experience'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_workplace = Utils.findRequiredViewAsType(source, R.id.tv_workplace, "field 'tv_workplace'", TextView.class);
    target.tv_personnum = Utils.findRequiredViewAsType(source, R.id.tv_personnum, "field 'tv_personnum'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // The description string is used only in the error text when the view is missing, here naming
    // both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    view7f090893 = view;
    // Debounced so rapid repeat clicks are dropped; the clicked view is passed on and onClick
    // dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'tv_tel' and method 'onClick'");
    target.tv_tel = Utils.castView(view, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    view7f0908af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.tv_collectcount = Utils.findRequiredViewAsType(source, R.id.tv_collectcount, "field 'tv_collectcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_collect, "field 'cb_collect' and method 'onClick'");
    target.cb_collect = Utils.castView(view, R.id.cb_collect, "field 'cb_collect'", CheckBox.class);
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_back has no field in the fragment, only a click listener, so only the listener is kept
    // here.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f09077c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_user, tv_chat and rl_notice are bound the same way: listener only, no fragment field.
    view = Utils.findRequiredView(source, R.id.rl_user, "method 'onClick'");
    view7f0906af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "method 'onClick'");
    view7f090791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notice, "method 'onClick'");
    view7f09068a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostDetailFragment target = this.target;
    // Guards against a second unbind, after which the fields and listeners are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views once they are no longer
    // used.
    target.iv_user = null;
    target.tv_name = null;
    target.tv_salary = null;
    target.tv_age = null;
    target.tv_education = null;
    target.tv_experience = null;
    target.tv_user_name = null;
    target.tv_company = null;
    target.tv_des = null;
    target.tv_workplace = null;
    target.tv_personnum = null;
    target.tv_time = null;
    target.tv_send = null;
    target.tv_tel = null;
    target.tv_notice = null;
    target.tv_collectcount = null;
    target.cb_collect = null;

    // Each stored view loses its listener, so a later click cannot reach the fragment.
    view7f090893.setOnClickListener(null);
    view7f090893 = null;
    view7f0908af.setOnClickListener(null);
    view7f0908af = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f09077c.setOnClickListener(null);
    view7f09077c = null;
    view7f0906af.setOnClickListener(null);
    view7f0906af = null;
    view7f090791.setOnClickListener(null);
    view7f090791 = null;
    view7f09068a.setOnClickListener(null);
    view7f09068a = null;
  }
}
