/*
 * Binds NewLocalLifeAllFragment's back label, list and title fields to views in its layout; each
 * must exist with the right type or binding throws. unbind clears them once.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.im.zhsy.R;

public class NewLocalLifeAllFragment_ViewBinding implements Unbinder {
  private NewLocalLifeAllFragment target;

  public NewLocalLifeAllFragment_ViewBinding(NewLocalLifeAllFragment target, View source) {
    this.target = target;

    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.rv_news = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rv_news'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    NewLocalLifeAllFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.rv_news = null;
    target.tv_title = null;
  }
}
