/*
 * Shows the system settings screen: it mirrors the application's push-enabled flag into a switch
 * and writes each toggle back through AppContext. The public methods that take a View are click
 * handlers. They clear the app cache and toast the outcome, open the account, favorites, about and
 * support screens through showActivity, start the feedback activity, or run a version check.
 */
package com.im.zhsy.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.im.zhsy.AppContext;
import com.im.zhsy.R;
import com.im.zhsy.utils.SystemUtil;
import com.im.zhsy.widget.SwitchButton;
import com.umeng.fb.FeedbackAgent;

import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;

/**
 * 系统选项设置界面
 */
public class SettingsActivity extends BaseActivity {

	@BindView(id=R.id.lvTitle)
	private TextView header;
	
	@BindView(id=R.id.push_switch)
	private SwitchButton pushSwitch;
	
	private AppContext appContext;
	
	@Override
	public void setRootView() {
		setContentView(R.layout.activity_setting);
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		header.setText("系统设置");
		appContext=(AppContext) getApplication();
	
		// The stored flag is applied before the listener is registered, so this initial state is
		// not passed back through setPushEnabled.
		pushSwitch.setChecked(appContext.isPushEnabled());
		pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				appContext.setPushEnabled(isChecked);
						
			}
		});
	}
	
	/**
	 * 清除APP缓存
	 * 
	 * @param view
	 */
	public void clearCache(View view) {
		// cleanAppCache returns a boolean, and that boolean chooses which toast text is shown.
		if (((AppContext) getApplication()).cleanAppCache()) {
			ViewInject.toast("清理应用缓存成功！");			
		} else {
			ViewInject.toast("清理应用缓存失败！");			
		}
	}

	/**
	 * 显示账户管理
	 * 
	 * @param view
	 */
	public void showAccount(View view) {
		showActivity(this,AccountManagerActivity.class);
	}

	/**
	 * 收藏列表
	 * 
	 * @param view
	 */
	public void favorList(View view) {
		showActivity(this,FavoriteActivity.class);
	}

	/**
	 * 显示意见反馈
	 * 
	 * @param view
	 */
	public void showSuggest(View view) {
		FeedbackAgent fba = new FeedbackAgent(this);
		fba.startFeedbackActivity();
	}

	public void checkUpdate(View v) {
		// Passes this activity, null and true to SystemUtil.checkVersion, which defines what those
		// arguments control.
		SystemUtil.checkVersion(this, null, true);
	}

	/**
	 * 显示关于信息
	 * 
	 * @param view
	 */
	public void showAbout(View view) {
		showActivity(this,AboutActivity.class);
	}

	
	/**
	 * 显示支持信息
	 * 
	 * @param view
	 */
	public void showSupport(View view) {
		showActivity(this,SupportActivity.class);		
	}
}
