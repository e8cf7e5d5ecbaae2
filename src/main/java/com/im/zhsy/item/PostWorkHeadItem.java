/*
 * Builds the job seeker's header. onFinishAddView only binds the views; showData then fills the
 * name and avatar from the user info held in AppInfo and attaches every click listener. The
 * profile area opens PostTalentUpdateFragment with the user's uid. The applications, favourites,
 * visitors and messages entries each check login: if logged in they hand an ActionInfo to
 * JumpFragmentUtil, otherwise they start login.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.fragment.PostTalentUpdateFragment;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;

public class PostWorkHeadItem extends BaseCustomLayout {

	protected Context context;

	public PostWorkHeadItem(Context context) {
		super(context);
	}

	public PostWorkHeadItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PostWorkHeadItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	TextView tv_chat;
	TextView tv_recomment;
	private SimpleDraweeView iv_user;
	RelativeLayout rl_user;
	TextView tv_application;
	TextView tv_name;
	TextView tv_visit;

	@Override
	protected void onFinishAddView() {
		tv_chat = (TextView) findViewById(R.id.tv_chat);
		tv_recomment = (TextView) findViewById(R.id.tv_recomment);
		iv_user = (SimpleDraweeView) findViewById(R.id.iv_user);
		rl_user = (RelativeLayout) findViewById(R.id.rl_user);
		tv_application = (TextView) findViewById(R.id.tv_application);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_visit = (TextView) findViewById(R.id.tv_visit);
	}

	/**
	 * Must run after onFinishAddView, and AppInfo must hold user info, since nickname, head
	 * picture and uid are read directly. Until this runs, no entry responds to taps, and each call
	 * replaces the previous listeners.
	 */
	public void showData() {
		tv_name.setText(AppInfo.getInstance().getUserInfo().getNickname()
				+ "的简历");
		// The head picture string is parsed into a Uri and loaded by the Fresco SimpleDraweeView.
		iv_user.setImageURI(Uri.parse(AppInfo.getInstance().getUserInfo().getHeadpic()));
		rl_user.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Unlike the other entries, this one has no login check; the uid is read at tap
				// time, so it reflects the user info current when tapped.
				Bundle bundle = new Bundle();
				bundle.putString("uid", AppInfo.getInstance().getUserInfo()
						.getUid());
				SharedFragmentActivity.startFragmentActivity(getContext(),
						PostTalentUpdateFragment.class, bundle);
			}
		});
		tv_application.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The same pattern repeats in all four entries below; only the action type
				// constant and its display name differ.
				if (AppInfo.getInstance().isLogin()) {
					ActionInfo action = new ActionInfo();
					action.setActiontype(ActionInfo.求职_我的申请);
					action.setActiontypename("我的投递");
					JumpFragmentUtil.instance.startActivity(getContext(),action);
				} else {
					LoginUtil.instance.login(getContext());
				}
			}
		});
		tv_recomment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (AppInfo.getInstance().isLogin()) {
					ActionInfo action = new ActionInfo();
					action.setActiontype(ActionInfo.求职_我的收藏);
					action.setActiontypename("我的收藏");
					JumpFragmentUtil.instance.startActivity(getContext(),action);
				} else {
					LoginUtil.instance.login(getContext());
				}
			}
		});
		tv_visit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (AppInfo.getInstance().isLogin()) {
					ActionInfo action = new ActionInfo();
					action.setActiontype(ActionInfo.求职_看过我);
					action.setActiontypename("谁看过我");
					JumpFragmentUtil.instance.startActivity(getContext(),action);
				} else {
					LoginUtil.instance.login(getContext());
				}
			}
		});
		tv_chat.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (AppInfo.getInstance().isLogin()) {
					ActionInfo action = new ActionInfo();
					action.setActiontype(ActionInfo.求职_职位互动);
					action.setActiontypename("消息");
					JumpFragmentUtil.instance.startActivity(getContext(),action);
				} else {
					LoginUtil.instance.login(getContext());
				}
			}
		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_post_head_work_item;
	}
}
