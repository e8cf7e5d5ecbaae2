/*
 * Assigns TaskFragment's six view fields from views found by id in its root and routes clicks on
 * tv_back to the fragment's onClick. tvBackView keeps that view so unbind can detach its listener
 * after clearing the fields. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.item.WithdrawalHeadItem;
import com.im.zhsy.view.ContentTextView;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

public class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment target;

  private View tvBackView;

  @UiThread
  public TaskFragment_ViewBinding(final TaskFragment target, View source) {
    this.target = target;

    View view;
    // The untyped lookup returns the raw View, which is both cast for the field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    // The debouncing listener keeps rapid repeated taps from each reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
    target.rv_dynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'rv_dynamic'", PowerfulRecyclerView.class);
    target.ll_dynamic = Utils.findRequiredViewAsType(source, R.id.ll_dynamic, "field 'll_dynamic'", LinearLayout.class);
    target.tv_dynamic_title = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_title, "field 'tv_dynamic_title'", ContentTextView.class);
    target.wh_item = Utils.findRequiredViewAsType(source, R.id.wh_item, "field 'wh_item'", WithdrawalHeadItem.class);
  }

  @Override
  public void unbind() {
    TaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.ll_money = null;
    target.rv_dynamic = null;
    target.ll_dynamic = null;
    target.tv_dynamic_title = null;
    target.wh_item = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
