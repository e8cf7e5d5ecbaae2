/*
 * Handles login. The screen closes at once if the user database already holds a login; otherwise
 * the form is pre-filled from the last logged-in user. onLogin checks that both fields are
 * non-empty and then posts the username and password. When the reply's result is 1, callback
 * builds a User from it and saves it through AppContext, and the server message is shown in either
 * case. Coming back from registration with result code 100 reloads the last user's avatar and
 * phone into the form.
 */
package com.im.zhsy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.AppContext;
import com.im.zhsy.R;
import com.im.zhsy.beans.User;
import com.im.zhsy.utils.DBManager;
import com.im.zhsy.utils.ImageUtils;
import com.im.zhsy.widget.LoadingDialog;

import org.kymjs.aframe.http.KJHttp;
import org.kymjs.aframe.http.KJStringParams;
import org.kymjs.aframe.http.StringCallBack;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.utils.DensityUtils;
import org.kymjs.aframe.utils.StringUtils;

public class UserLoginActivity extends BaseActivity {

	@BindView(id = R.id.tvTitle)
	private TextView headerTv;

	@BindView(id = R.id.img_login_portrait)
	private ImageView portrait;

	@BindView(id = R.id.login_user)
	private EditText accountTxt;

	@BindView(id = R.id.login_password)
	private EditText passwordTxt;

	private String account;

	private String password;

	/**
	 * Shared HTTP client from AppContext, read once when the field is initialised.
	 */
	private KJHttp http = AppContext.getHttp();

	private LoadingDialog loading;
	
	private AppContext appContext;
	
	@Override
	public void setRootView() {
		appContext=(AppContext)getApplication();
		// An existing login makes this screen unnecessary, so it finishes; appContext is assigned
		// here and reused by the methods below.
		if (appContext.isLogin(DBManager.openUserDatabase())){
			finish();
		}
		setContentView(R.layout.activity_login);		
	}

	@Override
	protected void initWidget() {
		super.initWidget();	
		headerTv.setText("用户登录");
		try {
			// The last user's avatar is drawn at 200px with 7dp corners, and a stored phone fills
			// the account field with focus moved to the password. With no user, or on any
			// exception, the form stays as laid out.
			User user = appContext
					.getLastLoginUser(DBManager.openUserDatabase());
			if (!StringUtils.isEmpty(user.getAvatar())) {	
					portrait.setImageBitmap(ImageUtils.getRoundedCornerBitmap(
						ImageUtils.zoomBitmap(ImageUtils.base64ToBitmap(user.getAvatar()), 200, 200), DensityUtils.dip2px(this, 7)));				
			}

			if (!StringUtils.isEmpty(user.getPhone())) {
				accountTxt.setText(user.getPhone());
				passwordTxt.requestFocus();
			} else {
				accountTxt.requestFocus();
				
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 检查用户是否输入了完整信息
	 * 
	 * @return
	 */
	private boolean checkLoginInfo() {
		account = accountTxt.getText().toString().trim();
		// Only the account is trimmed; the password is sent exactly as typed, spaces included.
		password = passwordTxt.getText().toString();

		// On failure both fields are cleared, so the user has to retype both.
		if (StringUtils.isEmpty(account) || StringUtils.isEmpty(password)) {
			ViewInject.toast("用户名或密码不正确");
			accountTxt.setText("");
			passwordTxt.setText("");
			return false;
		}
		return true;
	}

	/**
	 * 提交登录信息
	 */
	private void postLogin() {
		if (loading == null) {
			loading = new LoadingDialog(this);
		}
		loading.setLoadText("正在登录...");
		loading.show();		
		KJStringParams params = new KJStringParams();
		params.put("username", account);
		params.put("password", password);
		// The credentials are sent as POST form fields over HTTPS, and the reply arrives in
		// callback.
		http.post("https://api.example/muserapi/user_login.php", params, callback);
	}

	/**
	 * 登录按钮事件
	 * 
	 * @param view
	 */
	public void onLogin(View view) {
		if (checkLoginInfo()) {
			postLogin();
		}
	}

	/**
	 * 显示用户注册界面
	 * 
	 * @param view
	 */
	public void onShowReg(View view) {
		Intent intent = new Intent(this, UserRegisterActivity.class);
		this.startActivityForResult(intent, 100);
		
	}

	private StringCallBack callback = new StringCallBack() {

		@Override
		public void onSuccess(String json) {
			try {
				JSONObject obj = JSONObject.parseObject(json);

				// result defaults to -1, so a missing or non-numeric value is treated as a failed
				// login. When absent, userid defaults to -1 and sex to 1, and the phone is taken
				// from the username field.
				if (StringUtils.toInt(obj.getString("result"), -1) == 1) {
					
					User u=new User();
					u.setUid(StringUtils.toInt(obj.getString("userid"), -1));
					u.setAvatar(obj.getString("avatar"));
					u.setNickname(obj.getString("nickname"));
					u.setPhone(obj.getString("username"));
					u.setSex(StringUtils.toInt(obj.getString("sex"), 1));
					u.setToken(obj.getString("token"));
					u.setShare_code(obj.getString("share_code"));
					appContext.saveUser(DBManager.openUserDatabase(), u);
					if (loading != null) {						
						// Only the success path passes the extra argument 3 to showResult; the
						// failure paths use the one-argument form.
						loading.showResult(obj.getString("message"), 3);
					}
				} else {
					if (loading != null) {
						loading.showResult(obj.getString("message"));
					}
				}

			} catch (Exception e) {
				if (loading != null) {
					loading.showResult("登录失败！");
				}
			}
		}

		@Override
		public void onFailure(Throwable t, int errorNo, String strMsg) {
			// A network failure shows a toast and also marks the dialog as failed.
			ViewInject.toast("网络太不给力了~");
			if (loading != null) {
				loading.showResult("登录失败！");
			}
		}
	};
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			// Only when both the request code and the result code are 100 is the last login user
			// read back, its avatar redrawn and its phone written into the account field.
			if (requestCode == 100 && resultCode == 100) {
				User user = appContext
						.getLastLoginUser(DBManager.openUserDatabase());
				try {
					portrait.setImageBitmap(ImageUtils.getRoundedCornerBitmap(
							ImageUtils.zoomBitmap(ImageUtils.base64ToBitmap(user.getAvatar()), 200, 200), DensityUtils.dip2px(this, 7)));	
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				accountTxt.setText(user.getPhone());
				passwordTxt.requestFocus();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
