/*
 * Signs the user in to one of three account kinds, chosen by the int extra "login_catalog" (the
 * personal, company and forum constants in Constant). initWidget sets the header for that kind and
 * shows the register link only for personal accounts. A tap on the login button calls postLogin,
 * which runs checkValide, then posts a request whose URL and parameter names depend on the kind.
 * The shared callback parses the JSON reply for the same kind, saves the user through AppContext,
 * and sets the activity result to the catalog value. The loading dialog then closes the screen.
 */
package com.im.zhsy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.AppContext;
import com.im.zhsy.Constant;
import com.im.zhsy.R;
import com.im.zhsy.beans.BBSUser;
import com.im.zhsy.beans.WZUser;
import com.im.zhsy.widget.LoadingDialog;

import org.kymjs.aframe.http.KJHttp;
import org.kymjs.aframe.http.KJStringParams;
import org.kymjs.aframe.http.StringCallBack;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.utils.CipherUtils;
import org.kymjs.aframe.utils.StringUtils;

public class WZLoginActivity extends BaseActivity {

	@BindView(id = R.id.loginBtn)
	private Button loginBtn;
	
	@BindView(id = R.id.login_head)
	private TextView headerTv;
	
	@BindView(id = R.id.login_username)
	private EditText usernameTxt;
	
	@BindView(id = R.id.login_pwd)
	private EditText pwdTxt;
	
	@BindView(id = R.id.register)
	private TextView regBtn;
	
	// 0: personal account, 1: company account, 2: forum account
	private int catalog;
	
	/**
	 * Created at the end of initWidget and shared by validation, the request and the reply
	 * handler, so every message the user sees goes through this one dialog.
	 */
	private LoadingDialog dialog;
	
	/**
	 * Filled by checkValide and read later by postLogin; the forum branch of the callback also
	 * reads it, because that reply's user name is never taken from the JSON.
	 */
	private String username;
	
	/**
	 * Set only once checkValide has passed the already-signed-in check, so it can keep an older
	 * value when that check fails.
	 */
	private String password;
	
	private AppContext appContext;
	
	private KJHttp http = AppContext.getHttp();
	
	@Override
	public void setRootView() {
		setContentView(R.layout.activity_wz_login);
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		appContext = (AppContext) getApplication();
		// Falls back to -1 when the extra is missing, which is the only value treated as a bad
		// argument here.
		catalog = getIntent().getIntExtra("login_catalog", -1);
		if(catalog == -1) {
			ViewInject.toast("参数异常");
			finish();
		}
		// A catalog outside the three constants matches no case, so the header keeps its layout
		// text.
		switch (catalog) {
		case Constant.USERLOGIN_TYPE_WZ_COMPANY:
			headerTv.setText("问政单位帐号登录");
			break;
		case Constant.USERLOGIN_TYPE_WZ_PERSON:
			headerTv.setText("问政个人帐号登录");
			regBtn.setVisibility(View.VISIBLE);
			break;
		case Constant.USERLOGIN_TYPE_BBS:
			headerTv.setText("论坛帐号登录");
			break;
		}
		dialog = new LoadingDialog(this);
	}
	
	/**
	 * Reads the trimmed user name first and asks AppContext whether an account of this catalog
	 * with that name is already stored in the logged-in info. Only then does it read the password.
	 * Returns true only when the account is not stored and both trimmed fields are non-empty;
	 * every other outcome shows a message in the dialog.
	 */
	private boolean checkValide() {
		boolean result = false;
		username = usernameTxt.getText().toString().trim();
		JSONObject object = appContext.getLoginedInfo();
		if(appContext.isAccountExist(catalog, username, object)) {
			dialog.showResult("该帐号已登录");
		} else {
			password = pwdTxt.getText().toString().trim();
			if(username.isEmpty() || password.isEmpty()) {
				dialog.showResult("用户名或密码不能为空！");
			} else {
				result = true;
			}
		}
		return result;
	}
	
	/**
	 * Any exception while parsing, such as a missing key or a reply that is not JSON, ends in the
	 * catch and shows a generic failure message.
	 */
	private StringCallBack callback = new StringCallBack() {
		@Override
		public void onSuccess(String response) {
			try {
			JSONObject result = JSON.parseObject(response);
			String message = null;
			int code = 0;
			switch (catalog) {
			case Constant.USERLOGIN_TYPE_WZ_PERSON:
				// toInt with default 0 makes a missing or non-numeric "result" count as failure.
				// For example, "1" goes on to save the user, while "abc" becomes 0 and shows the
				// server's "message".
				code = StringUtils.toInt(result.getString("result"), 0);
				message = result.getString("message");
				if(code == 0) {
					dialog.showResult(message);
					return;
				}
				WZUser user = new WZUser();
				user.setToken(result.getString("token"));
				user.setUsername(result.getString("username"));
				user.setId(StringUtils.toInt(result.getString("uid"), 0));
				appContext.saveWZPersonLoginInfo(user);
				// The result code is the catalog itself, so the caller can tell which kind of
				// account just signed in.
				setResult(catalog);
				dialog.showResult("登录成功", LoadingDialog.FINISH_ACTIVITY);
				break;
			case Constant.USERLOGIN_TYPE_BBS:
				// The forum reply uses a numeric "code", and its payload sits in the first element
				// of the "datas" array, not at the top level.
				code = result.getInteger("code");
				message = result.getJSONArray("datas").getJSONObject(0).getString("message");
				if(code == 0) {
					dialog.showResult(message);
					return;
				}
				BBSUser bbsUser = new BBSUser();
				bbsUser.setId(StringUtils.toInt(result.getJSONArray("datas").getJSONObject(0).getString("uid")));
				bbsUser.setSessionid(result.getJSONArray("datas").getJSONObject(0).getString("sessionid"));
				// A group id that cannot be parsed is stored as -1, while the uid goes through
				// toInt without an explicit default.
				bbsUser.setGroupid(StringUtils.toInt(result.getJSONArray("datas").getJSONObject(0).getString("groupid"), -1));
				bbsUser.setUsername(username);
				appContext.saveBBSLoginInfo(bbsUser);
				setResult(catalog);
				// Announces the forum sign-in to any receiver registered for this action, so other
				// screens can refresh.
				Intent intent = new Intent("com.im.zhsy.bbs.userlogin");
				sendBroadcast(intent);
				dialog.showResult("登录成功", LoadingDialog.FINISH_ACTIVITY);
				break;
			case Constant.USERLOGIN_TYPE_WZ_COMPANY:
				code = StringUtils.toInt(result.getString("result"), 0);
				message = result.getString("message");
				if(code == 0) {
					dialog.showResult(message);
					return;
				}
				WZUser preUser = new WZUser();
				preUser.setToken(result.getString("token"));
				preUser.setUsername(result.getString("username"));
				// The company reply's "verify" value is stored as the user's formhash, and its id
				// comes from "userid" instead of "uid".
				preUser.setFormhash(result.getString("verify"));
				preUser.setId(StringUtils.toInt(result.getString("userid"), 0));
				appContext.saveWZCompanyLoginInfo(preUser);
				setResult(catalog);
				dialog.showResult("登录成功", LoadingDialog.FINISH_ACTIVITY);
				break;
			}
			} catch (Exception e) {
				dialog.showResult("登录失败");
			}
		}
	};
	
	/**
	 * Nothing is sent unless checkValide passes. Only the forum request sends the password
	 * MD5-hashed, under "userpw"; the other two send it as typed.
	 */
	private void postLogin() {
		if(checkValide()) {
			dialog.setLoadText("正在登录");
			String requestUrl = "";
			KJStringParams params = new KJStringParams();
			switch (catalog) {
			case Constant.USERLOGIN_TYPE_WZ_PERSON:
				requestUrl = "https://report.portal.example/appapi/gs_android_userlogin.php";
				params.put("os", "android");
				params.put("username", username);
				params.put("password", password);
				break;
			case Constant.USERLOGIN_TYPE_BBS:
				requestUrl = "https://forum.portal.example/bbsapi/login.php?type=onlinedo";
				params.put("os", "android");
				params.put("useracc", username);
				params.put("userpw", CipherUtils.md5(password));
				break;
			case Constant.USERLOGIN_TYPE_WZ_COMPANY:
				requestUrl = "https://report.portal.example/appapi/gs_android_login.php";
				params.put("os", "android");
				params.put("username", username);
				params.put("password", password);
				break;
			}
			
			http.post(requestUrl, params, callback);
		}
	}
	
	/**
	 * Public overload with a View argument so the layout's click attribute can call it.
	 */
	public void postLogin(View view) {
		postLogin();
	}
	
	/**
	 * Request code 100 is matched in onActivityResult below.
	 */
	public void onRegister(View view) {
		Intent intent = new Intent(this, WZRegisterActivity.class);
		startActivityForResult(intent, 100);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The register screen sets result 100 after saving the new personal login, so a successful
		// sign-up also closes this login screen.
		if(requestCode == 100 && resultCode == 100) finish();
	}

}
