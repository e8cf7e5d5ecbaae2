/*
 * Shows the logged-in user's centre: avatar, nickname, point score and a task list fetched from
 * the user task API. It also lets the user act on tasks, change the avatar or log out. initWidget
 * leaves when no user is stored; otherwise it binds the adapter to the shared mListData array and
 * calls loadData, whose callback refills that array and the score. Changing the avatar is a chain
 * of activity results: image pick (request 2) or camera (request 1), then crop (request 0). The
 * cropped file is then thumbnailed, Base64-encoded and posted, and a successful upload is saved to
 * the user database before the list reloads.
 */
package com.im.zhsy.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.AppContext;
import com.im.zhsy.Constant;
import com.im.zhsy.R;
import com.im.zhsy.adapter.ListViewTaskAdapter;
import com.im.zhsy.beans.User;
import com.im.zhsy.utils.DBManager;
import com.im.zhsy.utils.FileUtils;
import com.im.zhsy.utils.ImageUtils;
import com.im.zhsy.widget.CustomDialog;
import com.im.zhsy.widget.LoadingDialog;

import java.io.File;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.kymjs.aframe.http.KJHttp;
import org.kymjs.aframe.http.KJStringParams;
import org.kymjs.aframe.http.StringCallBack;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.utils.DensityUtils;
import org.kymjs.aframe.utils.StringUtils;

public class UCenterActivity extends BaseActivity {
	/**
	 * Crop output size in pixels for both sides; with aspectX and aspectY set to 1, the crop
	 * activity is asked for a 200 by 200 image.
	 */
	private static final int CROP = 200;

	/**
	 * Directory for camera shots and cropped files; file names are appended to it directly, so the
	 * value must end with a path separator.
	 */
	private static final String FILE_SAVEPATH = Constant.POST_CACHE_PATH;

	/**
	 * Output Uri of the camera shot, which the crop step reads after the camera returns; it is
	 * saved in onSaveInstanceState because Android may recreate the activity while the camera app
	 * is in front.
	 */
	private Uri origUri;

	/**
	 * Uri of the file most recently prepared by getUploadTempFile or getCameraTempFile.
	 */
	private Uri cropUri;

	private File protraitFile;

	/**
	 * Thumbnail of the cropped image; postAvatarCallback Base64-encodes it into mUser after a
	 * successful upload.
	 */
	private Bitmap protraitBitmap;

	/**
	 * Absolute path of the newest temp file; both temp-file helpers overwrite it, and request 0 in
	 * onActivityResult loads the cropped image from it.
	 */
	private String protraitPath;

	/**
	 * Backing array shared with mAdapter; callback clears and refills it in place, so the adapter
	 * keeps the same reference and only needs notifyDataSetChanged.
	 */
	private JSONArray mListData = new JSONArray();

	private User mUser;

	@BindView(id = R.id.portrait)
	private ImageView portrait;
	@BindView(id = R.id.textView1)
	private TextView nameTv;
	@BindView(id = R.id.textView2)
	private TextView scoreTv;
	@BindView(id = R.id.listview)
	private ListView mLv;

	private ListViewTaskAdapter mAdapter;

	private AppContext appContext;
	
	/**
	 * Created lazily by postAvatar or postTask and reused by both; the avatar and task callbacks
	 * report into this same instance through showResult.
	 */
	private LoadingDialog loading;

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_ucenter);
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		appContext = (AppContext) getApplication();
		mUser = appContext.getUser_2();
		// Without a stored user this screen has nothing to show, so it returns right after finish
		// and the setup below never reads a null mUser.
		if (mUser == null) {
			ViewInject.toast("您还没登陆");
			finish();
			return;
		}
		// The stored avatar is a Base64 string: it is decoded, scaled to 50dp square and rounded
		// with a 25dp radius, half the side. Any exception while decoding or scaling leaves the
		// layout's default image in place.
		try {
			portrait.setImageBitmap(ImageUtils.getRoundedCornerBitmap(
					ImageUtils.zoomBitmap(
							ImageUtils.base64ToBitmap(mUser.getAvatar()),
							DensityUtils.dip2px(UCenterActivity.this, 50),
							DensityUtils.dip2px(UCenterActivity.this, 50)),
					DensityUtils.dip2px(UCenterActivity.this, 25)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The nickname is URL-decoded for display; postAvatar URL-encodes it when sending it to
		// the server.
		nameTv.setText(URLDecoder.decode(mUser.getNickname()));

		mAdapter = new ListViewTaskAdapter(this, mListData,
				R.layout.layout_utask_item);
		mLv.setAdapter(mAdapter);

		mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				try {
					// The task JSONObject comes from the tag on the row's title view, not from
					// mListData by position. Any exception, such as a missing tag or title, is
					// caught and the click then does nothing.
					JSONObject obj = (JSONObject) (view
							.findViewById(R.id.title).getTag());

					String task_name = obj.getString("title");

					// Tasks are told apart by their title string. The invite row shows the share
					// code if there is one, and the avatar row opens the image chooser only while
					// haslink is 1. The check-in row posts its taskid, and the registration row
					// always reports the task as done.
					if (task_name.equalsIgnoreCase("邀请好友")) {
						if (!StringUtils.isEmpty(mUser.getShare_code())) {
							ViewInject.longToast("您的邀请码为:"
									+ mUser.getShare_code());
						} else {
							ViewInject.toast("抱歉！您还未获得邀请码");
						}
					} else if (task_name.equalsIgnoreCase("上传头像")) {
						// haslink is parsed with a default of 0, so "1" opens the chooser, while
						// "0", a missing value or a non-numeric value shows the completed toast.
						if (StringUtils.toInt(obj.getString("haslink"), 0) == 1) {
							uploadIcon();
						} else {
							ViewInject.toast("任务已完成");
						}
					} else if (task_name.equalsIgnoreCase("每日签到")) {
						// taskid defaults to -1 when it is missing or not numeric, and that value
						// is still sent to the server.
						postTask(StringUtils.toInt(obj.getString("taskid"), -1));
					} else if (task_name.equalsIgnoreCase("首次注册")) {
						ViewInject.toast("任务已完成");
					}
				} catch (Exception e) {
				}
			}
		});

		loadData();

	}

	/**
	 * Handles the task list reply: userpoint is written to the score view, and a non-null list
	 * replaces the rows in mListData. If list is absent, the old rows stay.
	 */
	private StringCallBack callback = new StringCallBack() {
		@Override
		public void onSuccess(String json) {
			JSONObject obj = JSON.parseObject(json);
			if (obj != null) {
				scoreTv.setText(obj.getString("userpoint"));
				JSONArray array = obj.getJSONArray("list");
				if (array != null) {
					mListData.clear();
					mListData.addAll(array);
					mAdapter.notifyDataSetChanged();
				}
			}
		}
	};

	/**
	 * On result 1, protraitBitmap from the crop step is Base64-encoded into mUser, saved to the
	 * user database and redrawn the same way as in initWidget. The task list is then reloaded so
	 * the avatar task's state refreshes. The server message is shown after the inner catch, so it
	 * is the text left on the dialog even when the local save failed.
	 */
	private StringCallBack postAvatarCallback = new StringCallBack() {

		@Override
		public void onSuccess(String json) {
			try {
				JSONObject obj = JSON.parseObject(json);
				// result defaults to 0, so anything other than a numeric 1 counts as a failed
				// upload and nothing is stored locally.
				int code = StringUtils.toInt(obj.getString("result"), 0);
				String message = obj.getString("message");

				if (code == 1) { // 上传成功
					try {
						// 把图片存入数据库
						mUser.setAvatar(ImageUtils.bitmapToBase64(protraitBitmap));

						new DBManager();
						appContext.saveUser(DBManager.openUserDatabase(), mUser);

						portrait.setImageBitmap(ImageUtils
								.getRoundedCornerBitmap(ImageUtils.zoomBitmap(
										ImageUtils.base64ToBitmap(mUser
												.getAvatar()),
										DensityUtils.dip2px(
												UCenterActivity.this, 50),
										DensityUtils.dip2px(
												UCenterActivity.this, 50)),
										DensityUtils.dip2px(
												UCenterActivity.this, 25)));

						loadData();
					} catch (Exception e) {
						loading.showResult("更新任务失败!");
					}
				}

				loading.showResult(message);
			} catch (Exception e) {
				loading.showResult("上传失败!");
			}
		}
	};

	/**
	 * A result of 1 means the task was accepted, so the list and score are reloaded; the server
	 * message is shown in both cases, and "提交失败!" is shown only when the reply cannot be parsed.
	 */
	private StringCallBack postTaskCallback = new StringCallBack() {

		@Override
		public void onSuccess(String json) {
			try {
				JSONObject obj = JSON.parseObject(json);
				int code = StringUtils.toInt(obj.getString("result"), 0);
				String message = obj.getString("message");

				if (code == 1) { // 提交成功
					loadData();
				}
				loading.showResult(message);
			} catch (Exception e) {
				loading.showResult("提交失败!");
			}
		}
	};

	/**
	 * Asynchronous GET keyed by the user id; callback applies the reply. It runs at setup, after a
	 * successful avatar upload and after an accepted task.
	 */
	protected void loadData() {
		KJHttp http = AppContext.getHttp();
		http.get("http://api.example/muserapi/user_task_list_with_userinfo.php?callback=json&userid="
				+ mUser.getUid(), callback);
	}

	/**
	 * 上传头像
	 * 
	 * @param avatar
	 */
	private void postAvatar(String avatar) {
		// The dialog is created once and shared with postTask, since both callbacks report into
		// the same loading field.
		if (loading == null) {
			loading = new LoadingDialog(this);
		}
		loading.setLoadText("正在上传头像，请稍候...");
		String requestUrl = "http://api.example/muserapi/user_modify.php";
		KJStringParams params = new KJStringParams();
		// An empty avatar string sends no request, so postAvatarCallback never runs for it.
		if (!StringUtils.isEmpty(avatar)) {

			params.put("userid", Integer.toString(mUser.getUid()));
			if (!StringUtils.isEmpty(mUser.getNickname())) {
				// The nickname is sent only when it is non-empty, URL-encoded, which matches the
				// decoding done for display in initWidget.
				params.put("nickname", URLEncoder.encode(mUser.getNickname()));
			}
			params.put("avatar", avatar);
			AppContext.getHttp().post(requestUrl, params, postAvatarCallback);

		}
	}

	/**
	 * 完成任务
	 * 
	 * @param task_id
	 */
	private void postTask(int task_id) {
		if (loading == null) {
			loading = new LoadingDialog(this);
		}
		loading.setLoadText("正在提交，请稍候...");
		// Task submission is a GET with the ids in the query string; for example, uid 42 and task
		// 3 give ...user_task_exchange.php?userid=42&taskid=3.
		String requestUrl = "http://api.example/muserapi/user_task_exchange.php?"
				+ "userid="
				+ mUser.getUid()
				+ "&taskid="
				+ task_id;
		AppContext.getHttp().urlGet(requestUrl, postTaskCallback);
	}

	public void onLogout(View v) {
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage("您确定退出登录吗？");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Hands the user database to appContext.Logout and then closes this screen; the
				// cancel button only dismisses the dialog.
				new DBManager();
				appContext.Logout(DBManager.openUserDatabase());
				finish();
			}
		});
		builder.setNegativeButton("取消",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

	/**
	 * 上传头像
	 * 
	 * @param v
	 */
	public void onUploadAvatar(View v) {
		uploadIcon();
	}

	/**
	 * Both the avatar task row and the avatar button end up here. The order of the items matters
	 * because imageChooseItem dispatches by index: 0 is the gallery and 1 is the camera.
	 */
	private void uploadIcon() {
		CharSequence[] items = { "本地图片", "拍照" };
		imageChooseItem(items);
	}

	/**
	 * Prepares the crop output file. When external storage is not mounted, it shows a toast and
	 * returns null; otherwise it makes sure FILE_SAVEPATH exists. The file is named osc_crop_ plus
	 * a timestamp to the second plus the source image's extension. It overwrites protraitPath,
	 * protraitFile and cropUri, so request 0 later reads the cropped file rather than the camera
	 * shot.
	 */
	private Uri getUploadTempFile(Uri uri) {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {

			File savedir = new File(FILE_SAVEPATH);
			if (!savedir.exists()) {
				savedir.mkdirs();
			}
		} else {
			ViewInject.toast("无法保存上传的头像，请检查SD卡是否挂载");
			return null;
		}

		String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
				.format(new Date());

		// The path is first resolved as a non-standard Uri and then, if that gives nothing,
		// through the content resolver; for example, a source ending in .png yields
		// osc_crop_<timestamp>.png.
		String thePath = ImageUtils.getAbsolutePathFromNoStandardUri(uri);

		// 如果是标准Uri
		if (StringUtils.isEmpty(thePath)) {
			thePath = ImageUtils.getAbsoluteImagePath(this, uri);
		}
		String ext = FileUtils.getFileFormat(thePath);
		// An empty extension falls back to jpg, so the name never ends in a bare dot.
		ext = StringUtils.isEmpty(ext) ? "jpg" : ext;

		// 照片命名
		String cropFileName = "osc_crop_" + timeStamp + "." + ext;

		// 裁剪头像的绝对路径
		protraitPath = FILE_SAVEPATH + cropFileName;
		protraitFile = new File(protraitPath);

		cropUri = Uri.fromFile(protraitFile);
		return this.cropUri;
	}

	/**
	 * 拍照后照片的存放路径
	 * 
	 * @return
	 */
	private Uri getCameraTempFile() {
		// Uses the same storage check as getUploadTempFile; the camera file always gets a .jpg
		// name.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File savedir = new File(FILE_SAVEPATH);
			if (!savedir.exists()) {
				savedir.mkdirs();
			}
		} else {

			ViewInject.toast("无法保存上传的头像，请检查SD卡是否挂载");
			return null;
		}
		// 用当前时间给取得的图片命名
		String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
				.format(new Date());
		String cropFileName = "osc_camera_" + timeStamp + ".jpg";

		// 拍照图片的绝对路径
		protraitPath = FILE_SAVEPATH + cropFileName;
		protraitFile = new File(protraitPath);

		cropUri = Uri.fromFile(protraitFile);
		// Only origUri is kept in the saved instance state, so the crop step can still find the
		// camera file if the activity was recreated meanwhile.
		this.origUri = this.cropUri;
		return this.cropUri;
	}

	/**
	 * 处理选择图片方式
	 * 
	 * @param items
	 */
	public void imageChooseItem(CharSequence[] items) {
		AlertDialog imageDialog = new AlertDialog.Builder(this).setTitle("上传头像")
				.setIcon(android.R.drawable.btn_star)
				.setItems(items, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						// The indexes match the order of the items array built in uploadIcon.
						if (item == 0) { // 本地图片
							startImagePick();
						} else if (item == 1) { // 拍照
							startActionCamera();
						}
					}

				}).create();
		imageDialog.show();
	}

	/**
	 * 选择本地图片
	 */
	private void startImagePick() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		// Request code 2 sends the picked image's Uri on to startActionCrop in onActivityResult.
		startActivityForResult(Intent.createChooser(intent, "选择图片"), 2);
	}

	/**
	 * 拍照
	 */
	private void startActionCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, getCameraTempFile());
		// Request code 1: the camera writes to the file from getCameraTempFile, and
		// onActivityResult then crops origUri.
		startActivityForResult(intent, 1);
	}

	/*
	 * 裁剪图片方法实现
	 */
	private void startActionCrop(Uri data) {
		// Sends the image to the system crop action. getUploadTempFile both prepares the output
		// file and points protraitPath at it, and request code 0 brings the result back for
		// upload.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(data, "image/*");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, getUploadTempFile(data));
		intent.putExtra("crop", "true");
		// 宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// 裁剪后图片的尺寸
		intent.putExtra("outputX", CROP);
		intent.putExtra("outputY", CROP);
		// 允许缩放
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("origUri", origUri);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Restores the camera output Uri so that request 1 can still crop the shot after the
		// activity was recreated.
		origUri = savedInstanceState.getParcelable("origUri");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_OK, such as a cancelled pick, ends the chain with no
		// change. Requests 2 and 1 lead to a crop started with request 0. Request 0 loads a 150 by
		// 150 thumbnail from protraitPath, shows it and uploads its Base64 form.
		if (resultCode == RESULT_OK) { // 如果返回数据
			switch (requestCode) {
			case 0: // 裁剪图片
				protraitBitmap = ImageUtils.loadImgThumbnail(protraitPath, 150,
						150);
				portrait.setImageBitmap(protraitBitmap);
				String avatar = ImageUtils.bitmapToBase64(protraitBitmap);
				User puser = new User();
				puser.setUid(mUser.getUid());
				puser.setAvatar(avatar);
				postAvatar(avatar);
				break;
			case 1:
				startActionCrop(origUri);// 拍照后裁剪
				break;
			case 2: // 选择图片
				// data.getData() holds the Uri of the chosen image, which the crop step reads.
				startActionCrop(data.getData());// 选择图片后裁剪
				break;
			}
		}
	}
}
