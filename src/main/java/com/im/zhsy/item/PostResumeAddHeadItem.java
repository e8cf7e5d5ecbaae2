/*
 * Header that opens the talent-add screen: tapping the root area starts PostTalentAddFragment
 * inside SharedFragmentActivity with no arguments. It uses the same layout as PostLoginHeadItem
 * but keeps whatever texts that layout defines.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.fragment.PostTalentAddFragment;

public class PostResumeAddHeadItem extends BaseCustomLayout {

	protected Context context;

	public PostResumeAddHeadItem(Context context) {
		super(context);
	}

	public PostResumeAddHeadItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PostResumeAddHeadItem(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	RelativeLayout rl_root;

	/**
	 * Empty, because the click target is wired when the views are bound.
	 */
	public void showData() {

	}

	@Override
	protected void onFinishAddView() {
		rl_root = (RelativeLayout) findViewById(R.id.rl_root);
		rl_root.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SharedFragmentActivity.startFragmentActivity(getContext(),
						PostTalentAddFragment.class, null);

			}
		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_post_head_resume_add_item;
	}

}
