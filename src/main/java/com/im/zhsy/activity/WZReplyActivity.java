/*
 * Lets a logged-in company account post a text reply to one item, whose id arrives in the intent
 * as "wz_id". The post button runs post(): checkValide() validates the text and prepares the
 * shared LoadingDialog, then postData() sends the form and postCallback shows the server's verdict
 * in that same dialog. On success the activity sets result code 100 and the dialog closes the
 * screen.
 */
package com.im.zhsy.activity;

import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.AppContext;
import com.im.zhsy.Constant;
import com.im.zhsy.R;
import com.im.zhsy.beans.WZUser;
import com.im.zhsy.utils.UIHelper;
import com.im.zhsy.widget.LoadingDialog;

import org.kymjs.aframe.http.KJHttp;
import org.kymjs.aframe.http.KJStringParams;
import org.kymjs.aframe.http.StringCallBack;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.utils.StringUtils;

/**
 *	问政回复
 */
public class WZReplyActivity extends BaseActivity {
	
	@BindView(id=R.id.post_content)
	private EditText contentTxt;
	
	/**
	 * Read fresh from appContext on every submit, so a login completed after this screen opened is
	 * picked up.
	 */
	private WZUser user;
	private AppContext appContext;
	private KJHttp http = AppContext.getHttp();
	private LoadingDialog loading;
	/**
	 * Sent as "replyId"; stays -1 when the intent carries no "wz_id".
	 */
	private int mid;
	
	@Override
	public void setRootView() {
		setContentView(R.layout.activity_wzreply_form);
	}
	
	@Override
	protected void initWidget() {
		super.initWidget();
		appContext = (AppContext) getApplication();
		mid = getIntent().getIntExtra("wz_id", -1);
		// Without a company login the login screen is opened on top, but this activity stays
		// underneath.
		if(!appContext.isWZCompanyLogin()){
			ViewInject.toast("您还没有登录");
			UIHelper.showUserLoginActivity(this,Constant.USERLOGIN_TYPE_WZ_COMPANY);
		}

	}
	
	/**
	 *	检查表单有效性
	 * @return
	 */
	private boolean checkValide() {
		String tip = "正在提交，请稍候...";
		boolean isOk = true;
		// Created lazily and kept, so validation messages and the later server result appear in
		// the same dialog.
		if(loading == null){
			loading = new LoadingDialog(this);
		}
		if(StringUtils.isEmpty(contentTxt.getText().toString().trim())){
			// 消息内容为空
			tip = "请输入内容";
			isOk = false;
		}
		
		// An empty reply shows the hint as a result; a valid one only switches the dialog text to
		// the submitting message before the request starts.
		if(!isOk){
			loading.showResult(tip);
		}else{
			loading.setLoadText(tip);
		}
		
		return isOk;
	}
	
	/**
	 *	发送服务端
	 */
	private void postData() {
		String url = "http://tips.news-portal.example/appapi/gs_android_wzhf.php";
		user = appContext.getWZCompanyLoginInfo();
		KJStringParams params = new KJStringParams();
		params.put("replyCont", contentTxt.getText().toString().trim());
		params.put("replyId", Integer.toString(mid));
		params.put("os", "android");
		params.put("token", user.getToken());
		params.put("username", user.getUsername());

		// postCallback writes to loading, so this must only run after checkValide() has created
		// it.
		http.post(url, params, postCallback);
	}
	
	/**
	 *	点击操作事件
	 * @param v
	 */
	public void post(View v) {
		if(checkValide()){
			postData();
		}
	}
	
	/**
	 *	提交数据回调
	 */
	private StringCallBack postCallback = new StringCallBack() {
		
		@Override
		public void onSuccess(String t) {
			try {
				JSONObject json = JSON.parseObject(t);
				// "result" is parsed with a default of 0, so "1" succeeds while "abc" or a missing
				// value counts as failure.
				if(!json.isEmpty() && json.containsKey("result") 
						&& StringUtils.toInt(json.getString("result"), 0) == 1){
					// the question's screen reloads on 100 and shows the reply
					setResult(100);
					loading.showResult("提交成功！",LoadingDialog.FINISH_ACTIVITY);
				}else{
					// Shows the server's "message" when present, otherwise a generic failure text.
					loading.showResult(json.isEmpty() || !json.containsKey("message") ? "提交失败" : json.getString("message"));
				}
			} catch (Exception e) {
				// A response that isn't a JSON object ends up here.
				loading.showResult("提交失败！");
			}
		}
		
		@Override
		public void onFailure(Throwable t, int errorNo, String strMsg) {
			// Network failures only raise a toast; the dialog text is left as it was.
			ViewInject.toast("网络太不给力了~~");
		}
	};
	
}
