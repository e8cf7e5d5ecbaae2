/*
 * Binds MainVillageFragment's four view fields from the inflated source by id, each through a
 * typed lookup that throws if the id is missing or the view has another type. No click listeners
 * are attached here. unbind clears the fields and may be called once; a second call throws
 * IllegalStateException because target is nulled first.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.ContentTextView;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

public class MainVillageFragment_ViewBinding implements Unbinder {
  private MainVillageFragment target;

  public MainVillageFragment_ViewBinding(MainVillageFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", ContentTextView.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    MainVillageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.tv_title = null;
    target.rl_root = null;
    target.mRvNews = null;
  }
}
