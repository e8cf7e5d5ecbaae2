/*
 * Sets CircleHouseActivityListFragment's mRefreshLayout, fl_content and mRvNews fields from the
 * R.id.refresh_layout, R.id.fl_content and R.id.rv_news views under the given layout root. unbind
 * sets all three back to null.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

public class CircleHouseActivityListFragment_ViewBinding implements Unbinder {
	private CircleHouseActivityListFragment target;

	public CircleHouseActivityListFragment_ViewBinding(CircleHouseActivityListFragment target,
			View source) {
		this.target = target;

		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
		target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
		target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
	}

	@Override
	public void unbind() {
		CircleHouseActivityListFragment target = this.target;
		// Unbind may run only once. target is cleared first, so a repeat call throws instead of
		// clearing fields twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRefreshLayout = null;
		target.fl_content = null;
		target.mRvNews = null;
	}
}
