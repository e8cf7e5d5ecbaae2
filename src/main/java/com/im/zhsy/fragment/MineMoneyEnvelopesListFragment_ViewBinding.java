/*
 * Binds MineMoneyEnvelopesListFragment's views from the inflated layout and clears them again. The
 * constructor looks up each required view by id and stores it in the fragment's field. Clicks on
 * iv_back reach the fragment's onClick through a debouncing listener. unbind undoes all of this
 * and may run only once.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

public class MineMoneyEnvelopesListFragment_ViewBinding implements Unbinder {
  private MineMoneyEnvelopesListFragment target;

  private View view7f0901a0;

  public MineMoneyEnvelopesListFragment_ViewBinding(final MineMoneyEnvelopesListFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks this id; the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Kept so unbind can detach the click listener.
    view7f0901a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    MineMoneyEnvelopesListFragment target = this.target;
    // A second unbind throws, since target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.rl_title = null;
    target.mRefreshLayout = null;
    target.mRvNews = null;

    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
  }
}
