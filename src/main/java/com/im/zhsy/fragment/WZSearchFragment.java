/*
 * Search screen with three paths. A numeric message id opens its detail view directly. A title, or
 * a department picked from a list, becomes a URL-encoded query fragment passed to
 * WZSearchResultActivity. onCreate starts the department download before any view exists; its
 * callback fills two parallel lists that the picker dialog reads later. Each search path first
 * calls checkValid, which reads the matching input into the id, title or uname field; the listener
 * then uses that field straight away.
 */
package com.im.zhsy.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.AppContext;
import com.im.zhsy.R;
import com.im.zhsy.activity.WZSearchResultActivity;
import com.im.zhsy.utils.UIHelper;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.kymjs.aframe.http.KJHttp;
import org.kymjs.aframe.http.StringCallBack;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.utils.StringUtils;

public class WZSearchFragment extends BaseFragment {

	/**
	 * Bound in onCreateView; every listener below reads these views, so none may run before the
	 * view is inflated.
	 */
	private EditText idTxt, titleTxt;
	private TextView unameTv;
	private ImageView idBtn, titleBtn, unameBtn;

	/**
	 * Written only by checkValid on success and read right after it by the calling listener, so a
	 * stale value is never used by a failed check.
	 */
	private int id;
	private String title, uname;
	private Context mContext;

	/**
	 * Selectors for checkValid's switch; any other value makes checkValid return false with no
	 * toast.
	 */
	private static final int CHECK_ID = 0x00;
	private static final int CHECK_TITLE = 0x01;
	private static final int CHECK_UNAME = 0x02;

	/**
	 * Parallel lists: index i of each describes the same department. They are appended in one loop
	 * by loadParamentData and read by index in the picker. They stay empty until that request
	 * succeeds, and calling loadParamentData again appends duplicates because nothing clears them.
	 */
	private List<Integer> partment_id_list = new ArrayList<Integer>();
	private List<String> uname_list = new ArrayList<String>();

	/**
	 * Built on the first click after the lists fill, then reused, so its items are fixed to
	 * uname_list as it was at that moment.
	 */
	private Dialog paramentDialog;

	/**
	 * Shared client from AppContext, used only for the department request.
	 */
	private KJHttp http = AppContext.getCachedHttp();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity();
		// The request is asynchronous; its callback touches only the two lists, so it is safe for
		// it to finish before or after onCreateView.
		loadParamentData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_wx_search, null);

		idTxt = (EditText) v.findViewById(R.id.search_id);
		idTxt.setOnEditorActionListener(idSearchActionListener);
		idBtn = (ImageView) v.findViewById(R.id.search_btn_by_id);
		idBtn.setOnClickListener(searchByIdClickListener);
		titleTxt = (EditText) v.findViewById(R.id.search_title);
		titleTxt.setOnEditorActionListener(titleSearchActionListener);
		titleBtn = (ImageView) v.findViewById(R.id.search_btn_by_title);
		titleBtn.setOnClickListener(searchByTitleClickListener);
		unameTv = (TextView) v.findViewById(R.id.search_uname);
		// The department is chosen, not typed: tapping this field opens the picker dialog.
		unameTv.setOnClickListener(onChooseParamentListener);
		unameBtn = (ImageView) v.findViewById(R.id.search_btn_by_uname);
		unameBtn.setOnClickListener(searchByUnameClickListener);
		return v;
	}

	/**
	 * Returns true to consume the editor action only when the id is valid; on bad input it returns
	 * false after the toast, leaving the default editor handling in place.
	 */
	private TextView.OnEditorActionListener idSearchActionListener = new TextView.OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			if (checkValid(CHECK_ID)) {
				UIHelper.showWZDetail(mContext, id);
				return true;
			}
			return false;
		}
	};

	private TextView.OnEditorActionListener titleSearchActionListener = new TextView.OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			if (checkValid(CHECK_TITLE)) {
				try {
					// URLEncoder uses form encoding, so title "a b" becomes the condition
					// "&title=a+b". The leading '&' makes it a query-string fragment carried in
					// the wz_condition extra.
					startSearch("&title=" + URLEncoder.encode(title, "UTF-8"));
				} catch (Exception e) {
				}
				return true;
			} else {
				return false;
			}
		}
	};

	private View.OnClickListener searchByIdClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (checkValid(CHECK_ID)) {
				UIHelper.showWZDetail(mContext, id);
			}
		}
	};

	private View.OnClickListener searchByTitleClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (checkValid(CHECK_TITLE)) {
				try {
					startSearch("&title=" + URLEncoder.encode(title, "UTF-8"));
				} catch (Exception e) {
				}

			}
		}
	};

	private View.OnClickListener searchByUnameClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (checkValid(CHECK_UNAME)) {
				try {
					// Searches by the department's display name under the dwname key; the id
					// stored in the view's tag is not sent.
					startSearch("&dwname=" + URLEncoder.encode(uname, "UTF-8"));
				} catch (Exception e) {
				}

			}
		}
	};

	/**
	 * Checks the input for the given type, copies the accepted value into its field, and toasts a
	 * message on failure. It returns whether the caller may continue.
	 */
	private boolean checkValid(int type) {
		boolean isValid = true;
		switch (type) {
		case CHECK_ID:
			// Only text that StringUtils.isNumber accepts is parsed; for example, "123" sets id to
			// 123, while empty or "12a" is rejected.
			if (StringUtils.isNumber(idTxt.getText().toString())) {
				id = StringUtils.toInt(idTxt.getText());
			} else {
				ViewInject.toast("留言编号输入有误！");
				isValid = false;
			}
			break;
		case CHECK_TITLE:
			// The title is trimmed for both the check and the stored value, so "  abc " is stored
			// as "abc" and text of only spaces is rejected.
			if (!titleTxt.getText().toString().trim().equalsIgnoreCase("")) {
				title = titleTxt.getText().toString().trim();
			} else {
				ViewInject.toast("留言标题输入有误！");
				isValid = false;
			}
			break;
		case CHECK_UNAME:
			if (!unameTv.getText().toString().trim().equalsIgnoreCase("")) {
				// Emptiness is checked on the trimmed text, but the name is stored as displayed,
				// untrimmed.
				uname = unameTv.getText().toString();
			} else {
				ViewInject.toast("您选择的部门有误！");
				isValid = false;
			}
			break;
		default:
			isValid = false;
			break;
		}
		return isValid;
	}

	/**
	 * Hands the condition to the result screen as the "wz_condition" string extra.
	 */
	private void startSearch(String condition) {
		Intent intent = new Intent(mContext, WZSearchResultActivity.class);
		intent.putExtra("wz_condition", condition);
		startActivity(intent);
	}

	/**
	 * Does nothing until both lists hold entries, which means until the department download has
	 * succeeded.
	 */
	public View.OnClickListener onChooseParamentListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			if (partment_id_list == null || partment_id_list.size() <= 0
					|| uname_list == null || uname_list.size() <= 0) {
				return;
			}

			if (paramentDialog == null) {
				paramentDialog = new AlertDialog.Builder(mContext)
						.setTitle("选择部门")
						.setItems(
								uname_list.toArray(new String[uname_list.size()]),
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// Shows the chosen name, which checkValid later reads, and
										// keeps the matching department id as the view's tag.
										unameTv.setText(uname_list.get(which));
										unameTv.setTag(partment_id_list
												.get(which));
									}
								}).setNegativeButton("取消", null).create();
			}
			paramentDialog.show();
		}
	};

	/**
	 * GETs the department list and expects a JSON object whose "list" array holds objects with
	 * "id" and "uname_show". Any parse failure is caught, leaving the lists as filled so far.
	 */
	public void loadParamentData() {
		http.get("http://api.example/appapi/gs_android_danwei.php",
				new StringCallBack() {

					@Override
					public void onSuccess(String json) {
						try {
							JSONArray array = JSON.parseObject(json)
									.getJSONArray("list");
							for (int i = 0; i < array.size(); i++) {
								JSONObject obj = array.getJSONObject(i);
								// A non-numeric id is stored as -1 rather than skipped, so both
								// lists keep the same length and indexes stay aligned.
								partment_id_list.add(StringUtils.toInt(
										obj.getString("id"), -1));
								uname_list.add(obj.getString("uname_show"));
							}
						} catch (Exception e) {
						}
					}
				});
	}

}
