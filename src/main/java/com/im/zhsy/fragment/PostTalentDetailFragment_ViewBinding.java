/*
 * Wires the detail fragment's layout views into its fields and routes taps on the phone, chat and
 * back views to its one onClick. The constructor looks each id up in the source view and fails on
 * a missing or wrongly typed view, keeping the three clickable views so unbind can detach their
 * listeners. unbind may run once; a second call throws because target is already cleared.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;

public class PostTalentDetailFragment_ViewBinding implements Unbinder {
  private PostTalentDetailFragment target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131298172;

  private View view2131298479;

  private View view2131298193;

  public PostTalentDetailFragment_ViewBinding(final PostTalentDetailFragment target, View source) {
    this.target = target;

    View view;
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", SimpleDraweeView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'tv_tel' and method 'onClick'");
    target.tv_tel = Utils.castView(view, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    view2131298479 = view;
    // DebouncingOnClickListener drops a tap that comes while a previous one is still pending, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tv_chat' and method 'onClick'");
    target.tv_chat = Utils.castView(view, R.id.tv_chat, "field 'tv_chat'", TextView.class);
    view2131298193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
    target.tv_salary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tv_salary'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
    // tv_back has no field in the fragment; it is bound only for its click.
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
    PostTalentDetailFragment target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the unbound views.
    target.iv_user = null;
    target.tv_name = null;
    target.tv_des = null;
    target.tv_tel = null;
    target.tv_chat = null;
    target.tv_job = null;
    target.tv_salary = null;
    target.tv_area = null;
    target.tv_introduction = null;

    view2131298479.setOnClickListener(null);
    view2131298479 = null;
    view2131298193.setOnClickListener(null);
    view2131298193 = null;
    view2131298172.setOnClickListener(null);
    view2131298172 = null;
  }
}
