/*
 * Shows a swipeable gallery of images with a caption, a page counter and a sliding cursor bar,
 * plus optional favorite and share actions. initWidget reads the id, catalog and title from the
 * Intent. It then fills the shared mListData either from an HTTP response or from a JSON array
 * passed in the Intent, and calls resetView to refresh the adapter and labels. Page changes update
 * the counter, caption and cursor. The adapter's callback slides the header and footer in or out.
 * The share handlers depend on showActionBar having built the toolbar popup and on onShare having
 * built shareDialog.
 */
package com.im.zhsy.activity;

import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.AppContext;
import com.im.zhsy.Constant;
import com.im.zhsy.R;
import com.im.zhsy.adapter.ImageNewsAdapter;
import com.im.zhsy.share.QQShare;
import com.im.zhsy.share.ShareSinaActivity;
import com.im.zhsy.share.WXShare;
import com.im.zhsy.utils.UIHelper;
import com.im.zhsy.widget.ShareDialog;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.aframe.http.KJHttp;
import org.kymjs.aframe.http.StringCallBack;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.utils.DensityUtils;
import org.kymjs.aframe.utils.StringUtils;

public class ImageGalleryActivity extends BaseActivity {

	@BindView(id = R.id.fram_pager)
	private ViewPager vp;          // ImageNews的图片区
	@BindView(id = R.id.imagenews_title)
	private TextView title;        // ImageNews的title
	@BindView(id = R.id.imagenews_content)
	private TextView content;      // ImageNews的描述
	@BindView(id = R.id.imagenews_pagenation)
	private TextView pagenation;   // ImageNews的页码
	@BindView(id = R.id.header)
	private View header;
	@BindView(id = R.id.cursor)
	private ImageView cursor;
	@BindView(id = R.id.footer)
	private View footer;
	
	private ShareDialog shareDialog;// 分享的Popupwindow

	private PopupWindow toolbarWindow;	// 顶部工具条“更多按钮”
	private TextView favorBtn;			// 按钮“收藏”，动态改变图标
	
	private ImageNewsAdapter mAdapter;

	private static final int AUTO_HIDE_DELAY_MILLIS = 300;

	private int id;					// 具体新闻ID
	private int catalog;			// 新闻分类
	private String tit;				// 新闻标题

	/**
	 * Passed to ImageNewsAdapter together with mListData; this class never reads or writes it
	 * itself.
	 */
	private List<Boolean> mFlag = new ArrayList<Boolean>(1);
	private int screen_w;
	/**
	 * Index of the page the cursor animation last moved to; it is the start point of the next
	 * cursor animation.
	 */
	private int currIndex = 0;

	/**
	 * Filled from the "share" object of the HTTP response; onShare needs its share_tit and
	 * share_url keys, and the onShareTo* methods read all four share_* keys.
	 */
	private JSONObject share = new JSONObject();
	/**
	 * The same array instance is handed to ImageNewsAdapter, so rows added here only show after
	 * notifyDataSetChanged in resetView.
	 */
	private JSONArray mListData = new JSONArray();
	private JSONObject favObj = new JSONObject();

	private boolean isFromFavoriteList = false;
	
	private KJHttp http = AppContext.getCachedHttp();
	
	/**
	 * Only set from the "image_position" extra for theatre and movie-news catalogs, so HTTP-loaded
	 * galleries always open at page 0.
	 */
	private int position = 0; // 开始显示的图片位置
	
	// 控件回调
	private UIHelper.UICallBack callback = new UIHelper.UICallBack() {
		@Override
		public void onReturn(Object object) {
		}
		@Override
		public void onFinish() {
			header.animate().translationY(0).setDuration(AUTO_HIDE_DELAY_MILLIS);
			footer.animate().translationY(0).setDuration(AUTO_HIDE_DELAY_MILLIS);
			if (Constant.isGalleryWithShare(catalog)) {
				if (toolbarWindow != null && toolbarWindow.isShowing()) {
					toolbarWindow.dismiss();
				}
				if (shareDialog != null && shareDialog.isShowing()) {
					shareDialog.dismiss();
				}
			}
		}
		@Override
		public void onCancel() {
			header.animate().translationY(0 - header.getHeight()).setDuration(AUTO_HIDE_DELAY_MILLIS);
			footer.animate().translationY(footer.getHeight()).setDuration(AUTO_HIDE_DELAY_MILLIS);
			if (Constant.isGalleryWithShare(catalog)) {
				if (toolbarWindow != null && toolbarWindow.isShowing()) {
					toolbarWindow.dismiss();
				}
				if (shareDialog != null && shareDialog.isShowing()) {
					shareDialog.dismiss();
				}
			}
		}
	};

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_image_gallery);
	}

	/**
	 * 初始化窗体布局
	 * 1.获取Intent传递的参数
	 * 2.图片漫游模式控件显示
	 * 3.请求HTTP数据，解析数据
	 */
	@Override
	protected void initWidget() {
		super.initWidget();
		// A missing extra gives -1 for id and catalog; catalog -1 matches no case of the switch
		// below, so nothing is loaded.
		id = getIntent().getIntExtra("image_id", -1);
		catalog = getIntent().getIntExtra("image_catalog", -1);
		tit = getIntent().getStringExtra("image_title");
		if (id == -1 && (catalog == Constant.IMAGE_GALLERY_TYPE_NEWSTOP || catalog == Constant.IMAGE_GALLERY_TYPE_PICTURE)) {
			ViewInject.toast("参数有误");
			finish();
		}
		isFromFavoriteList = getIntent().getBooleanExtra("is_from_favorite_list", false);
		if(Constant.isGalleryWithShare(catalog)){
			findViewById(R.id.action_more).setVisibility(View.VISIBLE);
		}
		InitImageView();
		title.setText(tit);
		// At this point mListData is still empty, so the counter reads "0/0" until resetView runs.
		pagenation.setText("0/" + mListData.size());
		screen_w = DensityUtils.getScreenW(this);
		mAdapter = new ImageNewsAdapter(this, mListData, mFlag, callback);
		vp.setAdapter(mAdapter);
		// On each page change the counter becomes "(index+1)/count", the caption shows the item's
		// "note", and the cursor slides from currIndex's slot to the new one. Any failure, such as
		// a missing item, is swallowed.
		vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){
			@Override
			public void onPageSelected(int index) {
				try {
					int fetch_count = mListData.size();
					JSONObject item = mListData.getJSONObject(index);
					pagenation.setText((index + 1) + "/" + fetch_count);
					// Each slot is screen_w / count wide (integer division), and page i sits at
					// slot*(i-(count-1)), so the last page is at offset 0. Example: screen_w 1080
					// and 4 images give slot 270, and moving from page 0 to page 2 animates from
					// -810 to -270.
					Animation animation = new TranslateAnimation(
							screen_w / fetch_count * (currIndex - fetch_count + 1), 
							screen_w / fetch_count * (index - fetch_count + 1), 0, 0);
					currIndex = index;
					animation.setFillAfter(true);
					animation.setDuration(300);
					cursor.startAnimation(animation);
					content.setText("\u3000\u3000" + item.getString("note"));
				} catch (Exception e) {}
			}
			@Override
			public void onPageScrolled(int index, float yoffset, int length) {}
			@Override
			public void onPageScrollStateChanged(int flag) {}
		});
		// Two catalogs fetch their images over HTTP. The other two take them ready-made from the
		// "image_cdata" JSON string extra, and there a parse error still falls through to
		// resetView with whatever was added.
		switch (catalog) {
			case Constant.IMAGE_GALLERY_TYPE_NEWSTOP:
			case Constant.IMAGE_GALLERY_TYPE_PICTURE:
				loadImageNews(id, catalog);
				break;
			case Constant.IMAGE_GALLERY_TYPE_THEATRE:
			case Constant.IMAGE_GALLERY_TYPE_MOVIENEWS:
				try {
					String json_data = getIntent().getStringExtra("image_cdata");
					if(!StringUtils.isEmpty(json_data)){
						mListData.addAll(JSON.parseArray(json_data));
					}
					position = getIntent().getIntExtra("image_position", 0);
				} catch (Exception e) {}
				resetView();
				break;
			default:
				break;
		}
	}
	
	/**
	 * 图片新闻的异步请求
	 * @param newId		新闻ID
	 * @param catalog   新闻的分类标识
	 */
	private void loadImageNews(int newId, int catalog) {
		String requestUrl = "";
		switch (catalog) {
			case Constant.IMAGE_GALLERY_TYPE_NEWSTOP:
			case Constant.IMAGE_GALLERY_TYPE_PICTURE:
				requestUrl = "http://api.example/appapi/index.php?c=index&a=PictureInfo&contentid=" + newId;
				break;
		}
		// The response is expected to be a JSON object with a "list" array of images and a "share"
		// object. These are parsed in separate try blocks, so a bad list does not prevent reading
		// the share data.
		http.get(requestUrl, new StringCallBack() {
			@Override
			public void onStart() {
			}
			@Override
			public void onSuccess(String response) {
				try {
					JSONArray dataList = JSON.parseObject(response).getJSONArray("list");
					if (dataList != null) {
						mListData.addAll(dataList);
					}
					resetView();
					// favObj is only filled after the list has been parsed and shown without an
					// exception.
					if(Constant.isGalleryWithShare(ImageGalleryActivity.this.catalog))
						setFavObj();
				} catch (Exception e) {}
				if(Constant.isGalleryWithShare(ImageGalleryActivity.this.catalog)){
					try {
						JSONObject json = JSON.parseObject(response).getJSONObject("share");
						if (json != null) {
							share.putAll(json);
						}
					} catch (Exception e) {}
				}
			}
		});
	}
	
	/**
	 * 具体视图布局的设置
	 */
	private void resetView() {
		// 对于页码的处理和显示
		int fetch_count = mListData.size();
		// Returning early with no images leaves the counter, caption and adapter as they were.
		if (fetch_count == 0) {
			return;
		}
		pagenation.setText(1 + "/" + fetch_count);
		JSONObject item = mListData.getJSONObject(0);
		// The two leading characters are full-width spaces, used as a paragraph indent before the
		// caption.
		content.setText("\u3000\u3000" + item.getString("note"));
		// Moves the cursor from 0 to page 0's slot offset, slot*(1-count). With 1080 px and 4
		// images that is 270*-3 = -810.
		Animation animation = new TranslateAnimation(0, screen_w / fetch_count * (1 - fetch_count), 0, 0);
		animation.setFillAfter(true);
		animation.setDuration(300);
		cursor.startAnimation(animation);
		// 通知ViewPager适配器更新查看结果，显示新的界面。
		mAdapter.notifyDataSetChanged();
		// Jumps without animation to the start position; with the default of 0 that page is
		// already current, so the pager fires no page-change event here.
		vp.setCurrentItem(position, false);
	}

	/**
	 * Builds the popup and favorBtn once and reuses them after that. The favor icon is only
	 * switched to the focused drawable here, never back, so a non-favorite keeps the layout's own
	 * icon. Calling it again while the popup is open closes it.
	 */
	public void showActionBar(View v) {
		if (toolbarWindow == null) {
			LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.action_more_pic, null);
			toolbarWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			favorBtn = (TextView) view.findViewById(R.id.action_favor);
			toolbarWindow.setOutsideTouchable(true);
		}
		if (((AppContext) getApplication()).isFavorite(favObj)) {
			Drawable top = getResources().getDrawable(R.drawable.fav_icon_focus);
			// setCompoundDrawables draws nothing without bounds.
			top.setBounds(0, 0, top.getIntrinsicWidth(), top.getIntrinsicHeight());
			favorBtn.setCompoundDrawables(top, null, null, null);
		}
		if (toolbarWindow.isShowing()) {
			toolbarWindow.dismiss();
		} else {
			toolbarWindow.showAsDropDown(v);
		}
	}

	/**
	 * Toggles favObj in the application's favorites and swaps the icon and toast to match. It
	 * needs toolbarWindow and favorBtn from showActionBar, or it throws NullPointerException.
	 */
	public void onFavarite(View v) {
		toolbarWindow.dismiss();
		if (((AppContext) getApplication()).isFavorite(favObj)) {
			((AppContext) getApplication()).delFavorite(favObj);
			Drawable top = getResources().getDrawable(R.drawable.fav_icon);
			top.setBounds(0, 0, top.getIntrinsicWidth(), top.getIntrinsicHeight());
			favorBtn.setCompoundDrawables(top, null, null, null);
			ViewInject.toast("已取消收藏");
		} else {
			((AppContext) getApplication()).addFavorite(favObj);
			Drawable top = getResources().getDrawable(R.drawable.fav_icon_focus);
			top.setBounds(0, 0, top.getIntrinsicWidth(), top.getIntrinsicHeight());
			favorBtn.setCompoundDrawables(top, null, null, null);
			ViewInject.toast("收藏成功");
		}
	}

	/**
	 * 将收藏的对象，置为Object对象
	 */
	private void setFavObj() {
		favObj.put("id", id);
		favObj.put("title", tit);
		favObj.put("catalog", Constant.FAVORITE_TYPE_GALLERY);
	}

	public void onShare(View v) {
		toolbarWindow.dismiss();
		// Share data is usable only when both the title and the URL came back in the response;
		// description and image may be absent.
		if (share.getString("share_tit") == null || share.getString("share_url") == null) {
			ViewInject.toast("暂无分享内容");
			return;
		}
		if(shareDialog == null){
			shareDialog = new ShareDialog(this);
		}
		shareDialog.show();
	}

	// 调用qqshare
	public void onShareToQQ(View v) {
		shareDialog.cancel();
		QQShare shareQQ = QQShare.getQQShareInstance(this, share.getString("share_tit")
				.toString(), share.getString("share_url").toString(), share.getString("share_des"),
				share.getString("share_img"), null, null);
		shareQQ.shareToQQFriends();
	}

	// 调用qqzone
	public void onShareToQQZ(View v) {
		shareDialog.cancel();
		QQShare shareQQ = QQShare.getQQShareInstance(this, share.getString("share_tit")
				.toString(), share.getString("share_url").toString(), share.getString("share_des"),
				share.getString("share_img"), null, null);
		shareQQ.shareToQzone();
	}

	// 调用微信应用
	public void onShareToWX(View v) {
		shareDialog.cancel();
		WXShare wxShare = WXShare.getWXShareInstance(this, share.getString("share_tit")
				.toString(), share.getString("share_url").toString(), share.getString("share_des"),
				share.getString("share_img"), null, null);
		wxShare.shareToWX();
	}

	// 调用微信朋友圈
	public void onShareToWXF(View v) {
		shareDialog.cancel();
		WXShare wxShare = WXShare.getWXShareInstance(this, share.getString("share_tit")
				.toString(), share.getString("share_url").toString(), share.getString("share_des"),
				share.getString("share_img"), null, null);
		wxShare.shareToWXFriends();
	}

	// 调用sina微博
	public void onShareToSINAWB(View v) {
		// Sina and Tencent weibo both open ShareSinaActivity with request code 200 and differ only
		// in the share_type extra.
		shareDialog.cancel();
		Intent intent = new Intent(this, ShareSinaActivity.class);
		intent.putExtra("share_url", share.getString("share_url").toString());
		intent.putExtra("share_title", share.getString("share_tit").toString());
		intent.putExtra("share_type", Constant.APP_SHARETYPE_SINA);
		startActivityForResult(intent, 200);
	}

	// 调用qq微博
	public void onShareToQQWB(View v) {
		shareDialog.cancel();
		Intent intent = new Intent(this, ShareSinaActivity.class);
		intent.putExtra("share_url", share.getString("share_url").toString());
		intent.putExtra("share_title", share.getString("share_tit").toString());
		intent.putExtra("share_type", Constant.APP_SHARETYPE_TENCENT);
		startActivityForResult(intent, 200);
	}
	
	
	
	
	/**
	 * Puts a zero-translation matrix on the cursor image, so it starts at the left edge.
	 */
	private void InitImageView() {
		Matrix matrix = new Matrix();
		matrix.postTranslate(0, 0);
		cursor.setImageMatrix(matrix);
	}
	
	@Override
	public void finish() {
		// A caller that opened the gallery with is_from_favorite_list gets result code 300 back on
		// every exit, including the early finish in initWidget.
		if(isFromFavoriteList){
			setResult(300);
		}
		super.finish();
	}

}
