/*
 * Registers a new personal inquiry account. submit runs checkValide, then postData sends the form
 * fields, and postCallback handles the JSON reply. On success, the returned user is saved as the
 * signed-in personal account, and the activity result is set to 100, which tells the login screen
 * that started this one to close as well.
 */
package com.im.zhsy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.AppContext;
import com.im.zhsy.R;
import com.im.zhsy.beans.WZUser;
import com.im.zhsy.widget.LoadingDialog;

import org.kymjs.aframe.http.KJHttp;
import org.kymjs.aframe.http.KJStringParams;
import org.kymjs.aframe.http.StringCallBack;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.utils.StringUtils;

public class WZRegisterActivity extends BaseActivity {

	@BindView(id = R.id.lvTitle)
	private TextView headerTv;
	
	private AppContext appContext;
	
	@BindView(id = R.id.username)
	private EditText userNameTxt;
	
	@BindView(id = R.id.password)
	private EditText pwdTxt;
	
	@BindView(id = R.id.repassword)
	private EditText repwdTxt;
	
	@BindView(id = R.id.realname)
	private EditText realnameTxt;
	
	@BindView(id = R.id.mail)
	private EditText mailTxt;
	
	@BindView(id = R.id.address)
	private EditText addressTxt;
	
	@BindView(id = R.id.tel)
	private EditText telTxt;
	
	/**
	 * Created lazily by the first checkValide; postCallback uses it, so it exists before any
	 * reply.
	 */
	private LoadingDialog loading;
	
	private KJHttp http = AppContext.getHttp();
	
	@Override
	public void setRootView() {
		setContentView(R.layout.activity_wz_register);
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		appContext = (AppContext) getApplication();
		headerTv.setText("网上问政个人帐号注册");
	}
	
	/**
	 * Checks the fields in order and reports only the first problem. The passwords are compared
	 * after trimming, so "abc " and "abc" count as equal. The address is never required.
	 */
	private boolean checkValide() {
		boolean isValide = true;
		String message = "正在提交，请稍候...";
		if(loading == null) {
			loading = new LoadingDialog(this);
		}
		if(StringUtils.isEmpty(userNameTxt.getText().toString().trim())) {
			isValide = false;
			message = "请输入用户名";
		} else if(StringUtils.isEmpty(pwdTxt.getText().toString().trim())) {
			isValide = false;
			message = "请输入密码";
		} else if(!pwdTxt.getText().toString().trim().equals(repwdTxt.getText().toString().trim())) {
			isValide = false;
			message = "两次输入的密码不一致";
		} else if(StringUtils.isEmpty(realnameTxt.getText().toString().trim())) {
			isValide = false;
			message = "请输入真实姓名";
		} else if(StringUtils.isEmpty(mailTxt.getText().toString().trim())) {
			isValide = false;
			message = "请输入邮箱地址";
		} else if(StringUtils.isEmpty(telTxt.getText().toString().trim())) {
			isValide = false;
			message = "请输入联系电话";
		}
		if(!isValide) {
			loading.showResult(message);
		} else {
			loading.setLoadText(message);
		}
		return isValide;
	}
	
	private StringCallBack postCallback = new StringCallBack() {
		@Override
		public void onSuccess(String response) {
			try {
				JSONObject data = JSON.parseObject(response);
				// The same success rule as the message form: "result" must parse to 1; otherwise
				// the server's "message" is shown, or a generic text when that key is missing.
				if(data.isEmpty() || !data.containsKey("result") || StringUtils.toInt(data.getString("result"), 0) != 1) {
					loading.showResult(data.isEmpty() || !data.containsKey("message") ? "提交失败" :data.getString("message"));
					return;
				}
				WZUser user = new WZUser();
				// A uid that cannot be parsed is saved as 0.
				user.setId(StringUtils.toInt(data.getString("uid"), 0));
				user.setToken(data.getString("token"));
				user.setUsername(data.getString("username"));
				appContext.saveWZPersonLoginInfo(user);
				// 100 is the code that the login screen checks, together with its request code,
				// before it closes itself.
				setResult(100);
				loading.showResult("恭喜您注册成功！", LoadingDialog.FINISH_ACTIVITY);
			} catch (Exception e) {
				loading.showResult("提交失败！");
			}
		}
		
		@Override
		public void onFailure(Throwable t, int errorNo, String strMsg) {
			ViewInject.toast("网络太不给力了~~");
		}
	};
	
	private void postData() {
		// Both password fields are sent, and the address may be empty because checkValide skips
		// it.
		String requestUrl = "https://report.portal.example/appapi/gs_android_reg.php";
		KJStringParams params = new KJStringParams();
		params.put("username", userNameTxt.getText().toString().trim());
		params.put("password", pwdTxt.getText().toString().trim());
		params.put("password1", repwdTxt.getText().toString().trim());
		params.put("truename", realnameTxt.getText().toString().trim());
		params.put("email", mailTxt.getText().toString().trim());
		params.put("address", addressTxt.getText().toString().trim());
		params.put("os", "android");
		params.put("mobile", telTxt.getText().toString().trim());
		http.post(requestUrl, params, postCallback);
	}
	
	/**
	 * Entry point named in the layout's click attribute.
	 */
	public void submit(View view) {
		if(checkValide()) {
			postData();
		}
	}

}
