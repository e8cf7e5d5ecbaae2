/*
 * Full-screen comment dialog with emoji insertion and image attachments from the gallery or
 * camera. The face button toggles between the keyboard and an emoji grid, tracked through mFace's
 * tag. Image requests start from the hosting activity, which must be BBSDetailActivity and must
 * pass its results back to onActivityResult here. Each chosen image is scaled in a background
 * task, its path is added to mImagePathList, and a thumbnail is appended to attContainer.
 */
package com.im.zhsy.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.im.zhsy.Constant;
import com.im.zhsy.R;
import com.im.zhsy.activity.BBSDetailActivity;
import com.im.zhsy.adapter.GridViewFaceAdapter;
import com.im.zhsy.utils.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.kymjs.aframe.ui.ViewInject;

/**
 * 全屏评论弹窗
 * 
 */
public class CommentFullDialog extends Dialog {

	/**
	 * Directory for camera shots and copied gallery images; used directly with file names
	 * appended.
	 */
	private static final String FILE_SAVEPATH = Constant.POST_CACHE_PATH;
	private static final String UPLOAD_FILE_SAVEPATH = Constant.UPLOAD_CACHE_PATH;
	private Context mContext;

	private EditText commentEv;

	private TextView okBtn;

	private ImageView mFace;

	private ImageView mAtt;

	private GridView mGridView;
	private GridViewFaceAdapter mGVFaceAdapter;
	private InputMethodManager imm;

	// ============================================================图片相关============================================================
	/** 上传图片的路径 */
	public List<String> mImagePathList = new ArrayList<String>();

	private LoadingDialog loading;

	private Uri origUri;
	private Uri cropUri;

	/**
	 * Set by getCameraTempFile and read back when the camera result comes in.
	 */
	private File protraitFile;

	private String protraitPath;

	private LinearLayout attContainer;

	public CommentFullDialog(Context context) {
		super(context, R.style.Dialog);
		this.mContext = context;
		imm = (InputMethodManager) mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.layout_comment_full_form, null);

		commentEv = (EditText) layout.findViewById(R.id.content);
		// Tapping the text field switches from the emoji grid back to the keyboard.
		commentEv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showIMM();
			}
		});

		okBtn = (TextView) layout.findViewById(R.id.ok);

		mFace = (ImageView) layout.findViewById(R.id.face_btn);
		mFace.setOnClickListener(faceClickListener);

		mAtt = (ImageView) layout.findViewById(R.id.img_btn);
		mAtt.setOnClickListener(attClickListener);

		TextView cancelBtn = (TextView) layout.findViewById(R.id.cancel);
		cancelBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				cancel();
			}
		});

		mGridView = (GridView) layout.findViewById(R.id.tweet_pub_faces);
		initGridView();

		attContainer = (LinearLayout) layout
				.findViewById(R.id.att_container);
		
		loading = new LoadingDialog(mContext);

		setContentView(layout);

		WindowManager.LayoutParams lp = getWindow().getAttributes();

		lp.gravity = Gravity.BOTTOM;
		lp.alpha = 1.0f;

		DisplayMetrics metric = new DisplayMetrics();
		if (metric != null) {
			getWindow().getWindowManager().getDefaultDisplay()
					.getMetrics(metric);

			lp.width = metric.widthPixels;
		}

		getWindow().setAttributes(lp);
		getWindow().setWindowAnimations(R.style.dialogBT);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	private void initGridView() {
		mGVFaceAdapter = new GridViewFaceAdapter(mContext);
		mGridView.setAdapter(mGVFaceAdapter);
		mGridView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The view tag holds the emoji's text code; that text is what gets stored, and the
				// span draws it as the image.
				SpannableString ss = new SpannableString(view.getTag()
						.toString());
				Drawable d = mContext.getResources().getDrawable(
						(int) mGVFaceAdapter.getItemId(position));
				// Fixed 35×35 bounds in pixels, whatever the screen density.
				d.setBounds(0, 0, 35, 35);// 设置表情图片的显示大小
				// The span covers the whole code, so the text shows as one picture.
				ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BOTTOM);
				ss.setSpan(span, 0, view.getTag().toString().length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				// Inserts at the cursor rather than appending.
				commentEv.getText().insert(
						commentEv.getSelectionStart(), ss);
			}
		});
	}

	private void showIMM() {
		// Setting the tag forces showOrHideIMM into its keyboard branch.
		mFace.setTag(1);
		showOrHideIMM();
	}

	private void showFace() {
		mFace.setTag(1);
		mGridView.setVisibility(View.VISIBLE);
	}

	private void hideFace() {
		mFace.setTag(null);
		mGridView.setVisibility(View.GONE);
	}

	private void showOrHideIMM() {
		// A null tag means the grid is hidden, so the keyboard is closed and the grid shown;
		// otherwise the keyboard opens and the grid hides. Each call flips the tag, so the face
		// button toggles.
		if (mFace.getTag() == null) {
			imm.hideSoftInputFromWindow(mFace.getWindowToken(), 0);
			showFace();
		} else {
			imm.showSoftInput(commentEv, 0);
			hideFace();
		}
	}

	private View.OnClickListener attClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Item order matters: imageChooseItem maps index 0 to the gallery and 1 to the camera.
			CharSequence[] items = { "手机相册", "手机拍照" };
			imageChooseItem(items);
		}
	};

	private View.OnClickListener faceClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			showOrHideIMM();
		}
	};

	@Override
	public void show() {

		super.show();
	}

	public String getCommentContent() {
		return commentEv.getText().toString().trim();
	}

	public void setOnOkBtnClickListener(View.OnClickListener listener) {
		okBtn.setOnClickListener(listener);
	}

	// ========================================================================================图片上传=========================================================
	/**
	 * 关于ImageView的item选项
	 */

	public void imageChooseItem(CharSequence[] items) {
		AlertDialog imageDialog = new AlertDialog.Builder(mContext)
				.setTitle("上传图片")
				.setIcon(android.R.drawable.btn_star)
				.setItems(items, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						// 手机选图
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

	/**
	 * 选择图片
	 */
	private void startImagePick() {

		// Request code 2 marks a gallery pick in onActivityResult.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		((BBSDetailActivity) mContext).startActivityForResult(
				Intent.createChooser(intent, "选择图片"), 2);
	}

	/**
	 * 相机拍照
	 */
	private void startActionCamera() {
		// Request code 1 marks a camera shot; the output file path is kept in protraitPath.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, getCameraTempFile());
		((BBSDetailActivity) mContext).startActivityForResult(intent, 1);
	}

	/**
	 * 拍照保存的临时文件，SD卡未挂载时返回null
	 */
	private Uri getCameraTempFile() {
		// Returns null and shows a toast when external storage is not mounted.
		Uri imageUri = null;
		String storageState = Environment.getExternalStorageState();
		if (storageState.equals(Environment.MEDIA_MOUNTED)) {
			File savedir = new File(FILE_SAVEPATH);
			if (!savedir.exists()) {
				savedir.mkdirs();
			}
		} else {
			ViewInject.toast("无法保存上传图片，请检查SD卡是否挂载");
			return null;
		}
		// The name uses the current time to the second.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = new Date();
		String timeStamp = sdf.format(date);
		String cropFileName = "zhsy_camera_" + timeStamp + ".jpg";
		protraitPath = FILE_SAVEPATH + cropFileName;
		protraitFile = new File(protraitPath);

		cropUri = Uri.fromFile(protraitFile);
		// Both URIs point to the same camera output file.
		this.origUri = this.cropUri;
		imageUri = this.cropUri;
		return imageUri;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 如果返回码为失败，直接返回
		if (resultCode != Activity.RESULT_OK) {
			return;
		} else {

			String mImagePath = "";

			switch (requestCode) {
			case 1:
				// Relies on protraitPath saved when the camera was launched from this same dialog
				// instance.
				mImagePath = protraitPath;
				break;
			case 2:

				mImagePath = ImageUtils.getAbsoluteImagePath(
						(BBSDetailActivity) mContext, data.getData());

				// An empty path means the URI could not be turned into a file path; a file URI
				// gives its path directly, and any other scheme is copied into the cache.
				if (mImagePath.equals("")) {
					Uri uri = data.getData();
					mImagePath = "file".equals(uri.getScheme()) ? uri.getPath()
							: copyToCacheFile(uri);
				}
				break;
			default:
				break;
			}

			// An empty or missing path, e.g. an unknown request code, queues no work.
			if (mImagePath != null && !mImagePath.equals("")) {
				CompressImageTask task = new CompressImageTask();
				task.execute(mImagePath);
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
			in = mContext.getContentResolver().openInputStream(uri);
			out = new FileOutputStream(file);
			// The loop copies in 8 KB chunks until read returns end of stream.
			byte[] buf = new byte[8192];
			int len;
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
			return file.getAbsolutePath();
		} catch (Exception e) {
			// An empty result tells onActivityResult to skip the image.
			return "";
		} finally {
			// Both streams are closed whether the copy succeeded or failed.
			try {
				if (in != null) in.close();
				if (out != null) out.close();
			} catch (Exception e) {
			}
		}
	}

	private class CompressImageTask extends
			AsyncTask<String, Integer, Bitmap> {

		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before the background work starts.
			loading.setLoadText("正在处理图片...");
			loading.show();
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			String image = params[0];
			Bitmap bitmap = null;
			try {
				Bitmap bm = ImageUtils.getBitmapByPath(params[0]);
				// Only images wider than 600 px are compressed and saved as a new upload file
				// whose path replaces the original; e.g. a 1200 px wide photo is re-saved, while a
				// 480 px one keeps its path.
				if (bm.getWidth() > 600) {
					bm = ImageUtils.comp(bm);
					image = UPLOAD_FILE_SAVEPATH
							+ new SimpleDateFormat("yyyyMMddHHmmss")
									.format(new Date()) + ".jpg";
					ImageUtils.saveImageToSD(mContext, image, bm, 50);
				}
				// Builds a 50×50 preview from the final path, then crops it to exactly that size.
				bitmap = ImageUtils.loadImgThumbnail(image, 50, 50);

				bitmap = ThumbnailUtils.extractThumbnail(bitmap, 50, 50);
				// Added only once the thumbnail is made, so a failure leaves no path listed
				// without a preview.
				if (bitmap != null) {
					mImagePathList.add(image);
				}

			} catch (Exception e) {
				// Any failure leaves bitmap null, which onPostExecute reports with a toast.
				e.printStackTrace();
			}

			return bitmap;
		}

		protected void onPostExecute(Bitmap b) {

			// Back on the UI thread, each success adds one preview view to the attachment row.
			if (b != null) {
				View v = LayoutInflater.from(mContext).inflate(R.layout.layout_att_image, null);
				ImageView image = (ImageView)v.findViewById(R.id.att_img);
				image.setImageBitmap(b);
				attContainer.addView(v);
			} else {
				ViewInject.toast("图片处理失败");
			}
			loading.dismiss();
		}

		/**
		 * Closes the loading dialog if the task is cancelled, since onPostExecute then never runs.
		 */
		protected void onCancelled() {
			if (loading != null) {
				loading.dismiss();
			}
		}

	}

}
