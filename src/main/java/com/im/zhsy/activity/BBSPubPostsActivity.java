/*
 * Builds a forum post (board, title, body and up to three images) and sends it as a multipart
 * form. Images come from the album or the camera through onActivityResult. CompressImageTask
 * shrinks each one off the UI thread and stores it at the slot saved in currentImageView, so
 * mImagePathList (files to upload) and mBitmapList (thumbnails) stay lined up by slot. delImage
 * removes a slot and moves the later thumbnails forward across the three parallel view lists.
 * onPost runs checkValide, which also sets the loading text, before postData sends the request,
 * and the response is reported through the shared LoadingDialog.
 */
package com.im.zhsy.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.AppContext;
import com.im.zhsy.Constant;
import com.im.zhsy.R;
import com.im.zhsy.beans.BBSUser;
import com.im.zhsy.beans.Item;
import com.im.zhsy.utils.ImageUtils;
import com.im.zhsy.utils.UIHelper;
import com.im.zhsy.widget.BBSBlockChooseDialog;
import com.im.zhsy.widget.LoadingDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.kymjs.aframe.http.KJFileParams;
import org.kymjs.aframe.http.KJHttp;
import org.kymjs.aframe.http.StringCallBack;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.utils.StringUtils;

public class BBSPubPostsActivity extends BaseActivity {

	/**
	 * Camera captures are saved here; getCameraTempFile joins the file name by plain
	 * concatenation, so the value has to end with a path separator.
	 */
	private final static String FILE_SAVEPATH = Constant.POST_CACHE_PATH;
	/**
	 * Recompressed copies of images wider than 600 pixels are written here, joined to a timestamp
	 * name the same way.
	 */
	private final static String UPLOAD_FILE_SAVEPATH = Constant.UPLOAD_CACHE_PATH;
	/**
	 * getCameraTempFile sets this before the camera starts, and onActivityResult reads
	 * protraitPath back for request 1 because the camera result intent is not used to locate the
	 * file.
	 */
	private File protraitFile;
	private String protraitPath;
	private AppContext appContext;
	/**
	 * Both Uris are set to the same camera file Uri in getCameraTempFile.
	 */
	private Uri cropUri, origUri;

	/**
	 * These three lists are indexed by slot 0 to 2: the tappable add/thumbnail frames, an overlay
	 * shown once a slot holds an image, and the delete buttons. addImage and delImage read the
	 * slot number from the clicked view's tag.
	 */
	private List<ImageView> mAddImageViewList = new ArrayList<ImageView>(3);
	private List<ImageView> mAddImageViewCropList = new ArrayList<ImageView>(3);
	private List<ImageView> mDelImageViewCropList = new ArrayList<ImageView>(3);
	/**
	 * Holds one thumbnail per filled slot; the old bitmap is recycled when a slot is replaced.
	 */
	private List<Bitmap> mBitmapList = new ArrayList<Bitmap>(3);
	/**
	 * Upload file paths in slot order; postData sends each one as an img_N part.
	 */
	private List<String> mImagePathList = new ArrayList<String>();
	@BindView(id = R.id.post_title)
	private EditText mTitleTxt;
	@BindView(id = R.id.post_content)
	private EditText mContentTxt;
	@BindView(id = R.id.block_txt)
	private TextView mBlockTxt;
	private JSONArray mListData = new JSONArray();
	// loading
	private LoadingDialog loading;
	private KJHttp cached_http = AppContext.getCachedHttp();
	private KJHttp http = AppContext.getHttp();
	private BBSBlockChooseDialog blockDialog;
	private TextView postBtn;
	private BBSUser user;
	// 选中的版块id，-1表示尚未选择
	private int pfid = -1;
	// 当前点击的图片框位置
	private int currentImageView = 0;

	/** 版块选择回调 */
	public UIHelper.UICallBack uiCallback = new UIHelper.UICallBack() {
		@Override
		public void onReturn(Object obj) {
			// Only Item selections are accepted. Its fid becomes the board id that checkValide
			// requires and that postData puts in the request URL.
			if (mBlockTxt != null && obj != null && obj instanceof Item) {
				mBlockTxt.setText(((Item) obj).toString());
				pfid = ((Item) obj).fid;
			}
		}

		@Override
		public void onFinish() {
		}

		@Override
		public void onCancel() {
		}
	};

	/** 发帖回调 */
	private StringCallBack callback = new StringCallBack() {
		@Override
		public void onSuccess(String t) {
			JSONObject obj = JSON.parseObject(t);
			// A code of 200 means success. A missing or non-numeric code reads as 0 and takes the
			// error branch, which expects the message in datas[0].result.
			if (obj.containsKey("code")
					&& StringUtils.toInt(obj.getString("code"), 0) == 200) {
				loading.showResult("提交成功", LoadingDialog.FINISH_ACTIVITY);
			} else {
				loading.showResult(obj.getJSONArray("datas").getJSONObject(0)
						.getString("result"));
			}
		}

		@Override
		public void onFailure(Throwable t, int errorNo, String strMsg) {
			ViewInject.toast("网络太不给力了~~");
		}
	};

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_bbs_post_form);
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		appContext = (AppContext) getApplication();
		// A user who is not logged in is sent to the forum login screen; user is read from the
		// login info right after this check.
		if (!appContext.isBBSLogin()) {
			ViewInject.toast("您还没有登录");
			UIHelper.showUserLoginActivity(this, Constant.USERLOGIN_TYPE_BBS);
			finish();
		}
		user = appContext.getBBSLoginInfo();
		loading = new LoadingDialog(this);
		// The order of adding sets the slot numbering: views 1 to 3 are the add frames, 4 to 6 the
		// overlays and 7 to 9 the delete buttons.
		mAddImageViewList.add((ImageView) findViewById(R.id.imageView1));
		mAddImageViewList.add((ImageView) findViewById(R.id.imageView2));
		mAddImageViewList.add((ImageView) findViewById(R.id.imageView3));
		mAddImageViewCropList.add((ImageView) findViewById(R.id.imageView4));
		mAddImageViewCropList.add((ImageView) findViewById(R.id.imageView5));
		mAddImageViewCropList.add((ImageView) findViewById(R.id.imageView6));
		mDelImageViewCropList.add((ImageView) findViewById(R.id.imageView7));
		mDelImageViewCropList.add((ImageView) findViewById(R.id.imageView8));
		mDelImageViewCropList.add((ImageView) findViewById(R.id.imageView9));
	}

	public void addImage(View v) {
		// The slot is stored so the asynchronous result lands where the user tapped; tapping a
		// filled slot replaces its image.
		currentImageView = StringUtils.toInt(v.getTag());
		CharSequence[] items = { getString(R.string.img_from_album),
				getString(R.string.img_from_camera) };
		// Item positions 0 and 1 map to album and camera in imageChooseItem.
		imageChooseItem(items);
	}

	/** 删除图片，后面的图片依次前移 */
	public void delImage(View v) {
		int index = StringUtils.toInt(v.getTag());
		// Each case branches on how many images exist. For example, with three images and slot 0
		// deleted, the lists shrink to two, slots 0 and 1 show the former second and third
		// thumbnails, and slot 2 goes back to the add icon with its overlay and delete button
		// hidden.
		switch (index) {
		case 0:
			if (mBitmapList.size() == 1) {
				mBitmapList.remove(index);
				mImagePathList.remove(index);
				mAddImageViewList.get(index).setImageResource(R.drawable.post_add);
				mAddImageViewCropList.get(index).setVisibility(View.GONE);
				mDelImageViewCropList.get(index).setVisibility(View.GONE);
				// With no images left, slot 1's add frame is hidden, so only slot 0 offers adding.
				mAddImageViewList.get(index + 1).setVisibility(View.GONE);
				break;
			}
			if (mBitmapList.size() == 2) {
				mBitmapList.remove(index);
				mImagePathList.remove(index);
				mAddImageViewList.get(index).setImageBitmap(mBitmapList.get(index));
				mAddImageViewList.get(index + 1).setImageResource(R.drawable.post_add);
				mAddImageViewCropList.get(index + 1).setVisibility(View.GONE);
				mDelImageViewCropList.get(index + 1).setVisibility(View.GONE);
				// One image remains, so slot 1 becomes the add target and slot 2's frame is
				// hidden.
				mAddImageViewList.get(index + 2).setVisibility(View.GONE);
				break;
			}
			if (mBitmapList.size() == 3) {
				mBitmapList.remove(index);
				mImagePathList.remove(index);
				mAddImageViewList.get(index).setImageBitmap(mBitmapList.get(index));
				mAddImageViewList.get(index + 1).setImageBitmap(mBitmapList.get(index + 1));
				// Two images remain, so slot 2 stays visible as the add frame.
				mAddImageViewList.get(index + 2).setImageResource(R.drawable.post_add);
				mAddImageViewCropList.get(index + 2).setVisibility(View.GONE);
				mDelImageViewCropList.get(index + 2).setVisibility(View.GONE);
			}
			break;
		case 1:
			if (mBitmapList.size() == 2) {
				mBitmapList.remove(index);
				mImagePathList.remove(index);
				mAddImageViewList.get(index).setImageResource(R.drawable.post_add);
				mAddImageViewList.get(index + 1).setVisibility(View.GONE);
				mAddImageViewCropList.get(index).setVisibility(View.GONE);
				mDelImageViewCropList.get(index).setVisibility(View.GONE);
				break;
			}
			if (mBitmapList.size() == 3) {
				mBitmapList.remove(index);
				mImagePathList.remove(index);
				mAddImageViewList.get(index).setImageBitmap(mBitmapList.get(index));
				mAddImageViewList.get(index + 1).setImageResource(R.drawable.post_add);
				mAddImageViewCropList.get(index + 1).setVisibility(View.GONE);
				mDelImageViewCropList.get(index + 1).setVisibility(View.GONE);
			}
			break;
		// Deleting the last of three images only clears slot 2; the earlier slots are untouched.
		case 2:
			if (mBitmapList.size() == 3) {
				mBitmapList.remove(index);
				mImagePathList.remove(index);
				mAddImageViewList.get(index).setImageResource(R.drawable.post_add);
				mAddImageViewCropList.get(index).setVisibility(View.GONE);
				mDelImageViewCropList.get(index).setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
	}

	public void chooseBlock(View v) {
		// The dialog is created once, on first use, and its callback is wired before the first
		// show; later calls reuse it.
		if (blockDialog == null) {
			blockDialog = new BBSBlockChooseDialog(this);
			blockDialog.setUiCallback(uiCallback);
			blockDialog.initWindow();
		}
		blockDialog.show();
	}

	/** 校验表单 */
	private boolean checkValide() {
		// The checks run in order and stop at the first failure: a board must be chosen, then the
		// trimmed title must be non-empty and at most 100 characters, then the trimmed content
		// must be non-empty and at most 1000 characters.
		boolean result = true;
		String message = "正在提交，请稍等...";
		if (pfid == -1) {
			message = "请选择版块";
			result = false;
		} else if (StringUtils.isEmpty(mTitleTxt.getText().toString().trim())) {
			message = "标题不能为空";
			result = false;
		} else if (mTitleTxt.getText().toString().trim().length() > 100) {
			message = "标题太长了";
			result = false;
		} else if (StringUtils.isEmpty(mContentTxt.getText().toString().trim())) {
			message = "内容不能为空";
			result = false;
		} else if (mContentTxt.getText().toString().trim().length() > 1000) {
			message = "内容太长了";
			result = false;
		}
		// On failure the message is shown as a result. On success the dialog only gets the
		// submitting text; it is not shown here.
		if (!result) {
			loading.showResult(message);
		} else {
			loading.setLoadText(message);
		}
		return result;
	}

	public void imageChooseItem(CharSequence[] items) {
		AlertDialog imageDialog = new AlertDialog.Builder(this)
				.setTitle("上传图片")
				.setIcon(android.R.drawable.btn_star)
				.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
						if (item == 0) {
							startImagePick();
						} else if (item == 1) {
							startActionCamera();
						}
					}
				}).create();
		imageDialog.show();
	}

	/** 从相册选择图片 */
	private void startImagePick() {
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		// Request code 2 (album) and request code 1 (camera) pick the branch taken in
		// onActivityResult.
		startActivityForResult(Intent.createChooser(intent, "选择图片"), 2);
	}

	/** 拍照 */
	private void startActionCamera() {
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		// The camera writes the full-size image to this file. If external storage is not mounted,
		// the extra is null.
		intent.putExtra("output", getCameraTempFile());
		startActivityForResult(intent, 1);
	}

	/** 拍照保存的临时文件 */
	private Uri getCameraTempFile() {
		Uri cropUri;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File savedir = new File(FILE_SAVEPATH);
			if (!savedir.exists()) {
				savedir.mkdirs();
			}
			// The timestamp has one-second resolution, so two captures within the same second
			// share a file name.
			String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
					.format(new Date());
			String cropFileName = "zhsy_camera_" + timeStamp + ".jpg";
			protraitPath = FILE_SAVEPATH + cropFileName;
			protraitFile = new File(protraitPath);
			this.cropUri = Uri.fromFile(protraitFile);
			origUri = this.cropUri;
			cropUri = this.cropUri;
		} else {
			ViewInject.toast("无法保存上传图片，请检查SD卡是否挂载");
			cropUri = null;
		}
		return cropUri;
	}

	/** 提交帖子 */
	private void postData() {
		// The board id goes in the query string; every other field travels as a multipart part.
		String requestUrl = "https://bbs.forum.example/bbsapi/topicpost.php?type=post&fid="
				+ pfid;
		KJFileParams params = new KJFileParams();
		params.put("os", "android");
		params.put("subject", mTitleTxt.getText().toString().trim());
		params.put("message", mContentTxt.getText().toString().trim());
		params.put("author", user.getUsername());
		params.put("authorid", Integer.toString(user.getId()));
		params.put("sid", user.getSessionid());
		params.put("status", "a");
		// index counts only the images that opened, so part names stay consecutive (img_0, img_1,
		// and so on) even when a file is skipped.
		int index = 0;
		for (int i = 0; i < mImagePathList.size(); i++) {
			try {
				params.put("img_" + index,
						new FileInputStream(mImagePathList.get(i)),
						mImagePathList.get(i));
				index++;
			} catch (Exception e) {
			}
		}
		// The img=1 flag is added only when at least one image part was attached.
		if (index > 0) {
			requestUrl = requestUrl + "&img=1";
		}
		http.post(requestUrl, params, callback);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// The path starts empty, so any unknown request code skips compression.
			String mImagePath = "";
			switch (requestCode) {
			case 1:
				mImagePath = protraitPath;
				break;
			case 2:
				// The code first tries to resolve a filesystem path. If that fails, a file Uri
				// uses its own path, and any other Uri is copied into a local file.
				mImagePath = ImageUtils.getAbsoluteImagePath(this, data.getData());
				if (mImagePath.equals("")) {
					Uri uri = data.getData();
					mImagePath = "file".equals(uri.getScheme()) ? uri.getPath()
							: copyToCacheFile(uri);
				}
				break;

			default:
				break;
			}

			// copyToCacheFile returns "" on failure and protraitPath can be null; both cases skip
			// compression.
			if (mImagePath != null && !mImagePath.equals("")) {
				// The slot is fixed when the task is built, so a later tap cannot redirect this
				// result.
				new CompressImageTask(currentImageView).execute(mImagePath);
			}
		}
	}

	/** 将相册返回的内容复制到本地文件 */
	private String copyToCacheFile(Uri uri) {
		InputStream in = null;
		OutputStream out = null;
		try {
			File savedir = new File(FILE_SAVEPATH);
			if (!savedir.exists()) {
				savedir.mkdirs();
			}
			File file = new File(savedir, "zhsy_pick_"
					+ new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg");
			in = getContentResolver().openInputStream(uri);
			out = new FileOutputStream(file);
			// Copies in 8 KB chunks until read returns a non-positive count.
			byte[] buf = new byte[8192];
			int len;
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
			return file.getAbsolutePath();
		} catch (Exception e) {
			return "";
		} finally {
			try {
				if (in != null) in.close();
				if (out != null) out.close();
			} catch (Exception e) {
			}
		}
	}

	public void onPost(View v) {
		if (checkValide()) {
			postData();
		}
	}

	/** 压缩图片并放入图片添加框的异步类 */
	private class CompressImageTask extends AsyncTask<String, Integer, Bitmap> {
		
		/**
		 * Holds the slot number (0 to 2) that this result fills in every list.
		 */
		private int whichImageView;
		
		//压缩图片并生成缩略图
		public CompressImageTask(int position){
			whichImageView = position;
		}
		@Override
		protected void onPreExecute() {
			// The loading dialog opens before the work starts and is closed in onPostExecute or
			// onCancelled.
			loading.setLoadText("正在处理图片...");
			loading.show();
		}
		
		@Override
		protected Bitmap doInBackground(String... params) {
			Bitmap bitmap = null;
			try {
				Bitmap bm = ImageUtils.getBitmapByPath(params[0]);
				// Images wider than 600 pixels are compressed and saved under a new name in the
				// upload folder. Narrower ones are uploaded from their original path; for example,
				// a 1200-pixel photo gets a compressed copy, while a 500-pixel one is sent as is.
				if (bm.getWidth() > 600) {
					bm = ImageUtils.comp(bm);
					params[0] = UPLOAD_FILE_SAVEPATH
							+ new SimpleDateFormat("yyyyMMddHHmmss")
									.format(new Date()) + ".jpg";
					ImageUtils.saveImageToSD(appContext, params[0], bm, 100);
				}
				//上传压缩过的更小的图片，替换掉同一位置原来的图片
				if(whichImageView < mImagePathList.size()){
					mImagePathList.set(whichImageView, params[0]);
				} else {
					mImagePathList.add(params[0]);
				}
				
				// The image is first loaded downsampled, then extractThumbnail center-crops it to
				// exactly 150 by 150.
				bitmap = ImageUtils
						.loadImgThumbnail(params[0], 150, 150);
				bitmap = ThumbnailUtils.extractThumbnail(bitmap, 150, 150);
			}catch(Exception e){
				e.printStackTrace();
			}
			return bitmap;
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if (bitmap != null) {
				// The previous thumbnail for this slot is recycled to free its memory before the
				// new one takes its place.
				if(mBitmapList.size() > whichImageView && mBitmapList.get(whichImageView) != null){
					mBitmapList.get(whichImageView).recycle();//释放原来的bitmap
				}
				//保存现在的bitmap
				if(mBitmapList.size() > whichImageView){
					mBitmapList.set(whichImageView, bitmap);
				} else {
					mBitmapList.add(bitmap);
				}
				mAddImageViewList.get(whichImageView).setImageBitmap(bitmap);
				//显示删除按钮
				mAddImageViewCropList.get(whichImageView).setVisibility(View.VISIBLE);
				mDelImageViewCropList.get(whichImageView).setVisibility(View.VISIBLE);
				
				//收尾工作
				if(whichImageView < 2)
					mAddImageViewList.get(whichImageView + 1).setVisibility(
						View.VISIBLE);
			}
			loading.dismiss();
		}
		
		@Override
		protected void onCancelled() {
			if(loading != null){
				loading.dismiss();
			}
		}
	}
}
