/*
 * Sets ChatMessageListFragment's mRvNews and fl_content fields from the R.id.rv_news and
 * R.id.fl_content views under the layout root. unbind clears both fields again.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.im.zhsy.R;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

public class ChatMessageListFragment_ViewBinding implements Unbinder {
	private ChatMessageListFragment target;

	public ChatMessageListFragment_ViewBinding(ChatMessageListFragment target, View source) {
		this.target = target;

		target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
		target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
	}

	@Override
	public void unbind() {
		ChatMessageListFragment target = this.target;
		// A second unbind call throws, because the first one set target to null. Both view fields
		// are nulled so the fragment holds no stale views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRvNews = null;
		target.fl_content = null;
	}
}
