/*
 * Runs a registration screen that gathers a phone number, a password typed twice, a nickname, a
 * sex choice, an optional invite code and an optional avatar image, then posts them as a form. The
 * avatar path runs through chained results: the portrait tap opens a chooser, the gallery (request
 * 2) or camera (request 1) result is sent to a crop activity (request 0), and the crop result
 * becomes a 150x150 thumbnail stored as base64. All of these steps, plus the sex listener and
 * checkValide, write into the one shared user object. That object is what postUser sends and what
 * the success callback saves locally.
 */
package com.im.zhsy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.AppContext;
import com.im.zhsy.Constant;
import com.im.zhsy.R;
import com.im.zhsy.beans.User;
import com.im.zhsy.utils.DBManager;
import com.im.zhsy.utils.FileUtils;
import com.im.zhsy.utils.ImageUtils;
import com.im.zhsy.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.kymjs.aframe.http.KJStringParams;
import org.kymjs.aframe.http.StringCallBack;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.utils.StringUtils;

public class UserRegisterActivity extends BaseActivity {
	private AppContext appContext;
	/**
	 * Width and height in pixels of the square image asked of the crop activity, so crops come
	 * back as 200x200.
	 */
	private final static int CROP = 200;
	private final static String FILE_SAVEPATH = Constant.UPDATE_CACHE_PATH;
	/**
	 * Set only by getCameraTempFile, and read when the camera returns (request 1) so that the file
	 * it just wrote is the one cropped.
	 */
	private Uri origUri;
	private Uri cropUri;
	private File protraitFile;
	private Bitmap protraitBitmap;
	/**
	 * Holds the last temp file path handed out; case 0 reads it, which works because
	 * getUploadTempFile overwrites the camera path just before the crop starts.
	 */
	private String protraitPath;

	private ImageView portrait;
	private EditText phoneTxt;
	private EditText pwd1Txt;
	private EditText pwd2Txt;
	private EditText nameTxt;
	private RadioGroup sexRG;
	private EditText inviteCodeTxt;
	private LoadingDialog loading;

	/**
	 * Sex is written only when the radio selection changes; the other fields are filled by
	 * checkValide and the avatar result.
	 */
	private User user = new User();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);

		appContext = (AppContext) getApplication();
		initView();
	}

	protected void initView() {
		((TextView) findViewById(R.id.tvTitle)).setText("注册");

		portrait = (ImageView) findViewById(R.id.register_portrait);
		portrait.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Index order matters: imageChooseItem maps 0 to the gallery and 1 to the camera.
				CharSequence[] items = { "本地图片", "拍照" };
				imageChooseItem(items);
			}
		});

		phoneTxt = ((EditText) findViewById(R.id.register_user));
		pwd1Txt = ((EditText) findViewById(R.id.register_password));
		pwd2Txt = ((EditText) findViewById(R.id.register_repassword));
		nameTxt = ((EditText) findViewById(R.id.register_nickname));
		sexRG = (RadioGroup) findViewById(R.id.sex_rg);
		inviteCodeTxt = (EditText) findViewById(R.id.edit_invitation_code);

		sexRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// btn_0 maps to 0, and any other checked id maps to 1.
				if (checkedId == R.id.btn_0) {
					user.setSex(0);
				} else {
					user.setSex(1);
				}
			}
		});
	}

	// 裁剪头像的绝对路径
	private Uri getUploadTempFile(Uri uri) {
		// Without mounted external storage the method shows a toast and returns null, and
		// startActionCrop puts that value straight into its intent.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File savedir = new File(FILE_SAVEPATH);
			if (!savedir.exists()) {
				savedir.mkdirs();
			}
		} else {
			ViewInject.toast("无法保存上传的头像，请检查SD卡是否挂载");
			return null;
		}
		// Second-precision stamp, 14 digits, giving a name per crop.
		String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		// 如果是非标准Uri
		String thePath = ImageUtils.getAbsolutePathFromNoStandardUri(uri);
		// 如果是file类型
		if (StringUtils.isEmpty(thePath)) {
			// Fallback when the first lookup yields nothing, resolving the path through this
			// context.
			thePath = ImageUtils.getAbsoluteImagePath(UserRegisterActivity.this, uri);
		}
		// The extension comes from the source image, with jpg as the fallback; a ".png" source
		// gives "osc_crop_<stamp>.png".
		String ext = FileUtils.getFileFormat(thePath);
		ext = StringUtils.isEmpty(ext) ? "jpg" : ext;
		// 照片命名
		String cropFileName = "osc_crop_" + timeStamp + "." + ext;
		// 裁剪头像的绝对路径
		protraitPath = FILE_SAVEPATH + cropFileName;
		protraitFile = new File(protraitPath);
		// The crop activity writes its output to this file, which case 0 later loads through
		// protraitPath.
		cropUri = Uri.fromFile(protraitFile);
		return this.cropUri;
	}

	/**
	 * 拍照后照片的存放目录
	 */
	private Uri getCameraTempFile() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File savedir = new File(FILE_SAVEPATH);
			if (!savedir.exists()) {
				savedir.mkdirs();
			}
		} else {
			ViewInject.toast("无法保存上传的头像，请检查SD卡是否挂载");
			return null;
		}
		// 照片命名
		String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		// Camera captures are always named with a jpg extension.
		String cropFileName = "osc_camera_" + timeStamp + ".jpg";
		// 照片的绝对路径
		protraitPath = FILE_SAVEPATH + cropFileName;
		protraitFile = new File(protraitPath);

		cropUri = Uri.fromFile(protraitFile);
		// The camera's output file is also the crop's input, so origUri and cropUri both point to
		// it until cropping reassigns cropUri.
		this.origUri = this.cropUri;
		return this.cropUri;
	}

	/**
	 * 选择图片操作
	 * 
	 * @param items
	 */
	public void imageChooseItem(CharSequence[] items) {
		AlertDialog imageDialog = new AlertDialog.Builder(this).setTitle("上传头像").setIcon(android.R.drawable.btn_star)
				.setItems(items, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						// 相册选图
						if (item == 0) {
							startImagePick();
						}
						// 手机拍照
						else if (item == 1) {
							startActionCamera();
						}
					}
				}).create();

		imageDialog.show();
	}

	// 开启手机相册
	private void startImagePick() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		// The request codes 2 (gallery), 1 (camera) and 0 (crop) are dispatched in
		// onActivityResult.
		startActivityForResult(Intent.createChooser(intent, "选择图片"), 2);
	}

	// 启动手机相机拍摄照片作为头像
	private void startActionCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera writes the full image into this file, so case 1 ignores the returned intent.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, getCameraTempFile());
		startActivityForResult(intent, 1);
	}

	// 裁剪图片方法实现
	private void startActionCrop(Uri data) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(data, "image/*");
		// Besides setting the crop destination, this call reassigns protraitPath and cropUri as a
		// side effect.
		intent.putExtra("output", getUploadTempFile(data));
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);// 裁剪框比例
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", CROP);
		intent.putExtra("outputY", CROP);
		intent.putExtra("scale", true);// 去黑边
		intent.putExtra("scaleUpIfNeeded", true);// 去黑边
		startActivityForResult(intent, 0);
	}

	/**
	 * Parses the server reply as JSON. Any parse error or missing field ends in the generic
	 * failure message.
	 */
	private StringCallBack callback = new StringCallBack() {

		@Override
		public void onSuccess(String t) {
			try {
				JSONObject ret = JSON.parseObject(t);

				// A missing or non-numeric result becomes 0 and counts as failure; {"result":"1"}
				// takes the success branch.
				int result = StringUtils.toInt(ret.getString("result"), 0);
				String message = ret.getString("message");

				if (result == 1) { // 成功
					// Saves the same user object that was posted, with the phone, nickname,
					// password and avatar that checkValide and onActivityResult stored.
					appContext.saveRegisterUser(new DBManager().openUserDatabase(), user);
					// Result code 100 tells the caller that registration succeeded.
					setResult(100);

					loading.showResult(message, LoadingDialog.FINISH_ACTIVITY);
				} else { // 注册失败
					loading.showResult(message);
				}
			} catch (Exception e) {
				loading.showResult("注册失败，请稍后重试！");
			}
		}

	};

	/*
	 * 提交 user{username,password,sex,nickname,avatar,share_code}
	 */
	private void postUser(User user) {
		String requestUrl = "https://users.service.example/muserapi/user_reg.php";
		KJStringParams params = new KJStringParams();
		params.put("username", user.getPhone());
		params.put("password", user.getPassword());
		// Sex is always sent, while nickname, avatar and invite code are added only when
		// non-empty.
		params.put("sex", Integer.toString(user.getSex()));
		if (!StringUtils.isEmpty(user.getNickname())) {
			// The nickname is URL-encoded before being added, unlike the other values.
			params.put("nickname", URLEncoder.encode(user.getNickname()));
		}
		if (!StringUtils.isEmpty(user.getAvatar())) {
			params.put("avatar", user.getAvatar());
		}
		if (!StringUtils.isEmpty(user.getShare_code())) {
			params.put("share_code", user.getShare_code());
		}
		AppContext.getHttp().post(requestUrl, params, callback);// 执行Post请求
	}

	/*
	 * 效验信息
	 */
	private boolean checkValide() {
		// Created once and reused; the callback calls it without a null check, so checkValide must
		// run before postUser.
		if (loading == null)
			loading = new LoadingDialog(this);

		// Every check runs without stopping early, and a later failure overwrites the message.
		// With a bad phone number and mismatched passwords, only "两次填写的密码不一致！" is shown. Fields
		// that pass are copied into user even when others fail.
		boolean input = true;
		String message = "正在提交，请稍候...";
		if (!StringUtils.isPhone(phoneTxt.getText().toString().trim())) {
			message = "手机号填写有误!";
			input = false;
		} else {
			user.setPhone(phoneTxt.getText().toString().trim());
		}

		if (StringUtils.isEmpty(nameTxt.getText().toString().trim())) {
			message = "请填写昵称！";
			input = false;
		} else {
			user.setNickname(nameTxt.getText().toString().trim());
		}
		if (StringUtils.isEmpty(pwd1Txt.getText().toString()) ||
				!pwd1Txt.getText().toString().equals(pwd2Txt.getText().toString())) {
			message = "请填写密码！";
			input = false;
		}
		if (StringUtils.isEmpty(pwd2Txt.getText().toString())) {
			message = "请确认密码！";
			input = false;
		}
		// The password is stored only when both entries match; two empty entries match, but the
		// checks above have already cleared input.
		if (!pwd1Txt.getText().toString().equals(pwd2Txt.getText().toString())) {
			message = "两次填写的密码不一致！";
			input = false;
		} else {
			user.setPassword(pwd1Txt.getText().toString());
		}

		if (!StringUtils.isEmpty(inviteCodeTxt.getText().toString())) {
			user.setShare_code(inviteCodeTxt.getText().toString());
		}

		// On success this only sets the wait text, while failure shows the message through
		// showResult.
		if (input) {
			loading.setLoadText(message);
		} else {
			loading.showResult(message);
		}
		return input;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled picks, captures and crops are ignored, so the previous avatar stays.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}

		switch (requestCode) {
		// Crop finished: the file at protraitPath is scaled to at most 150x150 before use.
		case 0:
			// 将保存在本地的图片取出并缩小
			protraitBitmap = ImageUtils.loadImgThumbnail(protraitPath, 150, 150);
			// The avatar is sent as the base64 text of the thumbnail, not as a file.
			user.setAvatar(ImageUtils.bitmapToBase64(protraitBitmap));
			// 将处理过的图片显示在界面上
			portrait.setImageBitmap(ImageUtils.getRoundedCornerBitmap(protraitBitmap, 100f));
			break;
		case 1:
			// 启动裁剪程序
			startActionCrop(origUri);
			break;
		// A gallery pick returns its image as the intent's data URI, which is cropped directly.
		case 2:
			// 启动裁剪程序
			startActionCrop(data.getData());
			break;
		}
	}

	/**
	 * Validation runs first because it fills user and creates the dialog that the callback reports
	 * to.
	 */
	public void submit(View view) {
		if (checkValide()) {
			postUser(user);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPause so the analytics agent can time this screen.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
