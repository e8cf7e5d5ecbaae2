/*
 * Sets CircleFragment's pager, xTabLayout, rl_root and tv_add fields from the layout root. It also
 * sends tv_add clicks to target.onClick through a DebouncingOnClickListener, which ignores a
 * repeat click arriving before the first has been handled.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.CustomViewPager;
import com.im.zhsy.view.xtablelayout.XTabLayout;

public class CircleFragment_ViewBinding implements Unbinder {
	private CircleFragment target;

	/**
	 * Kept so unbind can remove the click listener from the same view it was set on.
	 */
	private View tvAddView;

	public CircleFragment_ViewBinding(final CircleFragment target, View source) {
		this.target = target;

		target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", CustomViewPager.class);
		target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
		target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
		View view;
		// The view is looked up once and used for both the tv_add field and the click handler.
		view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
		target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
		tvAddView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		CircleFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// A second unbind throws, because target is cleared here first.
		this.target = null;

		target.pager = null;
		target.xTabLayout = null;
		target.rl_root = null;
		target.tv_add = null;

		// Removing the listener stops the button from keeping the fragment reachable through the
		// click callback.
		tvAddView.setOnClickListener(null);
		tvAddView = null;
	}
}
