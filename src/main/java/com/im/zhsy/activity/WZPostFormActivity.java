/*
 * Form for sending a message of a chosen type to a chosen department, under the signed-in personal
 * account. initWidget loads the type names from resources, attaches the two picker listeners and
 * starts fetching the department list. Each picker writes a display text and a tag onto its
 * TextView, and postData sends the tags. checkValide and postData run in order from post, and
 * postCallback shows the outcome in the shared loading dialog.
 */
package com.im.zhsy.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.AppContext;
import com.im.zhsy.Constant;
import com.im.zhsy.R;
import com.im.zhsy.beans.WZUser;
import com.im.zhsy.utils.UIHelper;
import com.im.zhsy.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.kymjs.aframe.http.KJHttp;
import org.kymjs.aframe.http.KJStringParams;
import org.kymjs.aframe.http.StringCallBack;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.utils.StringUtils;

public class WZPostFormActivity extends BaseActivity {
	
	@BindView(id = R.id.wzform_type)
	private TextView typeTv;
	
	@BindView(id = R.id.wzform_towho)
	private TextView towhoTv;
	
	@BindView(id = R.id.wzform_title)
	private EditText titleTv;
	
	@BindView(id = R.id.wzform_content)
	private EditText contentTxt;
	
	/**
	 * Created lazily on the first checkValide and used again by postCallback, so it exists
	 * whenever a reply arrives.
	 */
	private LoadingDialog loading;
	
	/**
	 * Parallel to uname_list: index i in both comes from the same entry of the department reply,
	 * and the picker depends on that alignment.
	 */
	private List<Integer> partment_id_list = new ArrayList<Integer>();
	
	private List<String> uname_list = new ArrayList<String>();
	
	/**
	 * Replaced in initWidget by a fixed-size list wrapping the resource array.
	 */
	private List<String> type_list = new ArrayList<String>();
	
	/**
	 * The department list is fetched with the cached client, while the submission uses the plain
	 * client.
	 */
	private KJHttp cached_http = AppContext.getCachedHttp();
	
	private KJHttp http = AppContext.getHttp();
	
	private AppContext appContext;
	
	private WZUser user;
	
	private Dialog paramentDialog;
	
	@Override
	public void setRootView() {
		setContentView(R.layout.activity_wz_post_form);
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		appContext = (AppContext) getApplication();
		// When nobody is signed in, the login screen is started, but this form still finishes
		// setting itself up underneath it.
		if(!appContext.isWZPersonLogin()) {
			ViewInject.toast("您还没有登录");
			UIHelper.showUserLoginActivity(this, Constant.USERLOGIN_TYPE_WZ_PERSON);
		}
		type_list = Arrays.asList(getResources().getStringArray(R.array.wz_msg_type));
		typeTv.setOnClickListener(onChooseTypeListener);
		towhoTv.setOnClickListener(onChooseParamentListener);
		loadParamentData();
	}
	
	public View.OnClickListener onChooseTypeListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			new AlertDialog.Builder(WZPostFormActivity.this).setTitle("选择类型")
			.setItems(type_list.toArray(new String[type_list.size()]), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					typeTv.setText(type_list.get(which));
					// The tag holds the same type name and is what postData sends as "typess".
					typeTv.setTag(type_list.get(which));
				}
			}).setNegativeButton("取消", null).show();
			
		}
	};
	
	public View.OnClickListener onChooseParamentListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Taps do nothing until the department list has loaded at least one entry.
			if(partment_id_list != null && partment_id_list.size() > 0 && uname_list != null && uname_list.size() > 0) {
				// The dialog is built on the first tap and reused afterwards; its items are copied
				// into an array at build time.
				if(paramentDialog == null) {
					paramentDialog = new AlertDialog.Builder(WZPostFormActivity.this).setTitle("选择部门")
							.setItems(uname_list.toArray(new String[uname_list.size()]), new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									towhoTv.setText(uname_list.get(which));
									// The tag holds the department id taken from the parallel
									// list, and postData sends it as "towho".
									towhoTv.setTag(partment_id_list.get(which));
								}
							}).setNegativeButton("取消", null).create();
				}
				paramentDialog.show();
			}
		}
	};
	
	/**
	 * Parses the "list" array from the reply. An id that cannot be parsed is stored as -1, and the
	 * shown name comes from "uname_show". If parsing fails midway, the entries already added stay
	 * in both lists and a toast is shown.
	 */
	public void loadParamentData() {
		cached_http.get("http://report.portal.example/appapi/gs_android_danwei.php",
				new StringCallBack() {
					@Override
					public void onSuccess(String response) {
						try {
							JSONArray array = JSON.parseObject(response).getJSONArray("list");
							JSONObject parment;
							for(int i = 0; i < array.size(); i++) {
								parment = array.getJSONObject(i);
								partment_id_list.add(StringUtils.toInt(parment.getString("id"), -1));
								uname_list.add(parment.getString("uname_show"));
							}
						} catch (Exception e) {
							ViewInject.toast("部门列表加载失败");
						}
					}
				});
	}
	
	/**
	 * Checks type, department, title and content in that order, and only the first empty field is
	 * reported. On success, the dialog switches to its submitting text without closing.
	 */
	private boolean checkValide() {
		boolean isValide = true;
		String message = "正在提交，请稍候...";
		if(loading == null) {
			loading = new LoadingDialog(this);
		}
		if(StringUtils.isEmpty(typeTv.getText().toString().trim())) {
			isValide = false;
			message = "请选择类型";
		} else if(StringUtils.isEmpty(towhoTv.getText().toString().trim())) {
			isValide = false;
			message = "请选择部门";
		} else if(StringUtils.isEmpty(titleTv.getText().toString().trim())) {
			isValide = false;
			message = "请输入标题";
		} else if(StringUtils.isEmpty(contentTxt.getText().toString().trim())) {
			isValide = false;
			message = "请输入内容";
		}
		if(!isValide) {
			loading.showResult(message);
		} else {
			loading.setLoadText(message);
		}
		return isValide;
	}
	
	/**
	 * Success needs "result" to parse to exactly 1. For example, {"result":"0","message":"m"}
	 * shows m, and {} shows the generic failure text.
	 */
	private StringCallBack postCallback = new StringCallBack() {
		@Override
		public void onSuccess(String response) {
			try {
				JSONObject data = JSON.parseObject(response);
				if(data.isEmpty() || !data.containsKey("result") || StringUtils.toInt(data.getString("result"), 0) != 1) {
					loading.showResult(data.isEmpty() || !data.containsKey("message") ? "提交失败" :data.getString("message"));
					return;
				}
				loading.showResult("提交成功！", LoadingDialog.FINISH_ACTIVITY);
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
		String requestUrl = "http://report.portal.example/appapi/gs_android_submit.php";
		// The signed-in user is read from AppContext at submit time, not kept from initWidget.
		user = appContext.getWZPersonLoginInfo();
		KJStringParams params = new KJStringParams();
		params.put("username", user.getUsername());
		params.put("uid", Integer.toString(user.getId()));
		params.put("title", titleTv.getText().toString().trim());
		params.put("typess", typeTv.getTag().toString());
		params.put("towho", towhoTv.getTag().toString());
		params.put("content", contentTxt.getText().toString().trim());
		params.put("os", "android");
		params.put("username", user.getUsername());
		http.post(requestUrl, params, postCallback);
	}
	
	/**
	 * Entry point named in the layout's click attribute; nothing is sent unless checkValide
	 * passes.
	 */
	public void post(View view) {
		if(checkValide()) {
			postData();
		}
	}

}
