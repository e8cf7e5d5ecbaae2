/*
 * Sets BlindMainFragment's tab_widget field to the R.id.tab_widget view found under the given
 * layout root, and unbind sets it back to null.
 */
package com.im.zhsy.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.BlindTabWidget;

public class BlindMainFragment_ViewBinding implements Unbinder {
	private BlindMainFragment target;

	public BlindMainFragment_ViewBinding(BlindMainFragment target, View source) {
		this.target = target;

		target.tab_widget = Utils.findRequiredViewAsType(source, R.id.tab_widget, "field 'tab_widget'", BlindTabWidget.class);
	}

	@Override
	public void unbind() {
		BlindMainFragment target = this.target;
		// Unbind may run only once. A second call throws because target was cleared by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tab_widget = null;
	}
}
