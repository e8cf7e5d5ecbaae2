/*
 * Shows the support layout and, when onTel is clicked, asks UIHelper to call the fixed support
 * number.
 */
package com.im.zhsy.activity;

import android.view.View;

import com.im.zhsy.R;
import com.im.zhsy.utils.UIHelper;

public class SupportActivity extends BaseActivity {
	@Override
	public void setRootView() {
		setContentView(R.layout.activity_support);
	}

	public void onTel(View view){		
		UIHelper.callOnePhone(this, "0000-5550100");
	}
}
