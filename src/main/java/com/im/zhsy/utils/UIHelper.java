/*
 * Static UI helpers that either show small dialogs or start a screen through an Intent with
 * extras. Phone numbers go through callPhone, which splits a comma- or space-separated list. When
 * there are several numbers, the user picks one, and callOnePhone then asks for confirmation
 * before dialling. The screen launchers share no state: each builds an Intent, puts its extras
 * under fixed keys and starts it from the given context. The remaining helpers measure a view's
 * screen rectangle and let the user choose a web view font size through SystemUtil.
 */
package com.im.zhsy.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.Constant;
import com.im.zhsy.R;
import com.im.zhsy.activity.BBSDetailActivity;
import com.im.zhsy.activity.CommonLocalHtmlActivity;
import com.im.zhsy.activity.CommonWebClientActivity;
import com.im.zhsy.activity.ImageGalleryActivity;
import com.im.zhsy.activity.MovieNewsDetailActivity;
import com.im.zhsy.activity.MovieTheareActivity;
import com.im.zhsy.activity.NewsDetailActivity;
import com.im.zhsy.activity.PayOrderHtmlActivity;
import com.im.zhsy.activity.WZDetailActivity;
import com.im.zhsy.activity.WZLoginActivity;
import com.im.zhsy.activity.ZhuantiListActivity;

import java.net.URLDecoder;

/**
 * 界面帮助类
 */
public class UIHelper {
    /**
     * Commas win over spaces, so "1,2 3" splits into "1" and "2 3". A number with neither
     * separator goes straight to callOnePhone. tel must not be null, since contains is called on
     * it first.
     */
    public static void callPhone(final Context context, String tel) {
		String[] tellist=null;
		if (tel.contains(",")) {
			tellist=tel.split(",");
		}else if (tel.contains(" ")) {
			tellist=tel.split(" ");
		}else {
			callOnePhone(context, tel);
			return;
		}
		// tellist is reassigned above, so this final copy is what lets the anonymous click
		// listener below index the array.
		final String[] list=tellist;
		// A split that gives one entry, such as "123,", goes straight to callOnePhone.
		if (tellist.length ==1) {
			callOnePhone(context, list[0]);
			return;
		}
		// Input such as "," splits into an empty array, so neither branch runs and no dialog
		// appears. With several entries the first is only preselected; nothing is dialled until
		// the user taps a number.
		if (tellist.length >1) {
			new AlertDialog.Builder(context).setTitle("选择拨打的号码")
			.setSingleChoiceItems(list, 0, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int i) {
					// i is the tapped position, so it indexes list directly. The chooser closes
					// and callOnePhone's confirmation takes over.
					UIHelper.callOnePhone(context, list[i]);
					dialog.dismiss();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int which) {
		            	dialog.dismiss();
		            }
		        }).show();
		}		
	}
    
	/**
	 * The dialog shows the URL-decoded text, for example "a%20b" appears as "a b". The call itself
	 * uses the raw tel. ACTION_CALL dials without opening the dialer and needs the CALL_PHONE
	 * permission.
	 */
	public static void callOnePhone(final Context context,final String tel){
		AlertDialog.Builder builder=new AlertDialog.Builder(context);
		String str=tel;
		try {
			// A decode failure, such as a malformed % sequence, is ignored, and the raw text is
			// shown instead.
			str=URLDecoder.decode(tel,"UTF-8");
		} catch (Exception e) {
		}
		builder.setMessage("\n"+str+"\n");
		builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// This uses tel rather than the decoded str, so the number dialled is exactly the
				// string passed in.
				Intent intent=new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+tel));
				context.startActivity(intent);
				dialog.dismiss();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				dialog.dismiss();
			}
		});
		Dialog callDialog=builder.create();
		// Touching outside the dialog does not close it. The back key still cancels it, which
		// reaches the cancel listener above.
		callDialog.setCanceledOnTouchOutside(false);
		callDialog.show();
		
	}
	
	/**
	 * One-button message dialog; it closes only through its button or the back key.
	 */
	public static void showNotice(Context context,final String message){
		AlertDialog.Builder builder=new AlertDialog.Builder(context);
		builder.setMessage(message);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		Dialog callDialog=builder.create();
		callDialog.setCanceledOnTouchOutside(false);
		callDialog.show();
	}
	
	/**
	 * message is shown to the user and is also the URL that opens, under the ad catalog, when the
	 * user confirms. context must be an Activity, because both buttons cast it and finish it.
	 */
	public static void showUrlOpenConfirm(final Context context,final String message){
		AlertDialog.Builder builder=new AlertDialog.Builder(context);
		builder.setMessage(message+"\n"+"是否前往?");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The web screen is started before finish, so the calling activity closes behind
				// the newly opened page.
				showCommonHtml(context, message, Constant.WEB_CLIENT_TYPE_AD);
				dialog.dismiss();
				((Activity)context).finish();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				((Activity)context).finish();
			}
		});
		// Back cancels only the dialog; unlike the two buttons, it leaves the calling activity
		// open.
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				dialog.dismiss();
			}
		});
		Dialog callDialog=builder.create();
		callDialog.setCanceledOnTouchOutside(false);
		callDialog.show();
	}
	
	/**
	 * The showCommonHtml overloads all target CommonWebClientActivity. Each longer form adds more
	 * extras: url, then catalog, then title, then image.
	 */
	public static void showCommonHtml(Context context,String url){
		Intent intent=new Intent(context,CommonWebClientActivity.class);
		intent.putExtra("url", url);
		context.startActivity(intent);
	}

    public static void showCommonHtml(Context context,String url,int catalog){
    	Intent intent=new Intent(context,CommonWebClientActivity.class);
    	intent.putExtra("url", url);
    	intent.putExtra("catalog", catalog);
    	context.startActivity(intent);
    }

    public static void showCommonHtml(Context context,String url,String title,int catalog){
    	Intent intent=new Intent(context,CommonWebClientActivity.class);
    	intent.putExtra("url", url);
    	intent.putExtra("catalog", catalog);
    	intent.putExtra("title", title);
    	context.startActivity(intent);
    }

    public static void showCommonHtml(Context context,String url,String title,String img,int catalog){
    	Intent intent=new Intent(context,CommonWebClientActivity.class);
    	intent.putExtra("url", url);
    	intent.putExtra("catalog", catalog);
    	intent.putExtra("title", title);
    	intent.putExtra("image", img);
    	context.startActivity(intent);
    }

    public static void showNewsDetail(Context context,int id,int catalog,boolean isAllowCmt){
    	Intent intent=new Intent(context,NewsDetailActivity.class);
    	intent.putExtra("news_id", id);
    	intent.putExtra("news_catalog", catalog);
    	intent.putExtra("news_allow_cmt", isAllowCmt);
		context.startActivity(intent);
    }
    
    public static void showImageDetail(Context context,int id,int catalog,String  title){
    	Intent intent=new Intent(context,ImageGalleryActivity.class);
    	intent.putExtra("image_id", id);
    	intent.putExtra("image_catalog", catalog);
    	intent.putExtra("image_title", title);
		context.startActivity(intent);
    }

    /**
     * Instead of an id, this passes the whole array serialized to a JSON string under image_cdata.
     * ja must be non-null.
     */
    public static void showImageDetail(Context context,int catalog,String  title,JSONArray ja){
    	Intent intent=new Intent(context,ImageGalleryActivity.class);
    	intent.putExtra("image_catalog", catalog);
    	intent.putExtra("image_title", title);
    	intent.putExtra("image_cdata", ja.toJSONString());
		context.startActivity(intent);
    }

    /**
     * Same as the previous overload, plus image_position for the gallery.
     */
    public static void showImageDetail(Context context,int catalog,String  title,JSONArray ja,int position){
    	Intent intent=new Intent(context,ImageGalleryActivity.class);
    	intent.putExtra("image_catalog", catalog);
    	intent.putExtra("image_title", title);
    	intent.putExtra("image_cdata", ja.toJSONString());
    	intent.putExtra("image_position", position);
		context.startActivity(intent);
    }
    
    public static void showZhuanti(Context context,int ztId){
    	Intent intent=new Intent(context,ZhuantiListActivity.class);
    	intent.putExtra("zt_id", ztId);
		context.startActivity(intent);
    }
    
    public static void showWZDetail(Context context,int wzId){
    	Intent intent=new Intent(context,WZDetailActivity.class);
    	intent.putExtra("wz_id", wzId);
		context.startActivity(intent);
    }
    
    public static void showBBSDetail(Context context,int threadid){
    	Intent intent=new Intent(context,BBSDetailActivity.class);
    	intent.putExtra("thread_id", threadid);
		context.startActivity(intent);
    }
    
    public static void showMovieNewsDetail(Context context,int movieId){
    	Intent intent=new Intent(context,MovieNewsDetailActivity.class);
    	intent.putExtra("movie_id", movieId);
		context.startActivity(intent);
    }
    
    public static void showMovieTheater(Context context,int theaterId){
    	Intent intent=new Intent(context,MovieTheareActivity.class);
    	intent.putExtra("theater_id", theaterId);
		context.startActivity(intent);
    }

    public static void showCommonLocalHtml(Context context,int htmlId){
    	Intent intent=new Intent(context,CommonLocalHtmlActivity.class);
    	intent.putExtra("local_catalog", htmlId);
		context.startActivity(intent);
    }

    /**
     * jo travels as a JSON string under json_data, alongside tmp_uri. jo must be non-null.
     */
    public static void showCommonLocalHtml(Context context,int htmlId,JSONObject jo,String uri){
    	Intent intent=new Intent(context,CommonLocalHtmlActivity.class);
    	intent.putExtra("local_catalog", htmlId);
    	intent.putExtra("json_data", jo.toJSONString());
    	intent.putExtra("tmp_uri", uri);
		context.startActivity(intent);
    }

    public static void showUserLoginActivity(Context context,int catalog){
    	Intent intent=new Intent(context,WZLoginActivity.class);
    	intent.putExtra("login_catalog", catalog);
		context.startActivity(intent);
    }
    
    /**
     * 展示支付界面
     */
    public static void showPayForm(Context context,String orderName,String orderId,String price,int catalog){
    	// The type extra is the constant 2. Goods name, id and price are passed as the given
    	// strings.
    	Intent intent=new Intent(context,PayOrderHtmlActivity.class);
    	intent.putExtra("goodsname", orderName);
    	intent.putExtra("goodsid", orderId);
    	intent.putExtra("type", 2);
    	intent.putExtra("price", price);
    	context.startActivity(intent);
    }
    
    /**
     * Combines getLocationOnScreen with the measured size. For example, a 100x40 view at (20, 300)
     * gives left 20, top 300, right 120 and bottom 340. A null view gives an all-zero Rect.
     */
    public static Rect getViewAbsoluteLocation(View view) {

        if (null == view) {
            return new Rect();
        }

        final int[] location = new int[2];
        view.getLocationOnScreen(location);

        // Before the view is measured, both sizes are 0, so the Rect shrinks to a single point at
        // the view's location.
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();

        Rect rect = new Rect();
        rect.left = location[0];
        rect.top = location[1];
        rect.right = rect.left + width;
        rect.bottom = rect.top + height;
        return rect;
    }
    
	/**
	 * The choices come from the app_font_size array, with SystemUtil's stored index preselected. A
	 * tap passes the chosen index to SystemUtil.setFontSize for this web view and then closes the
	 * dialog.
	 */
	public static void onShowFontDialog(final Context context,final WebView mWebView) {
		new AlertDialog.Builder(context).setTitle("设置字体大小")
				.setSingleChoiceItems(R.array.app_font_size,
						SystemUtil.getFontSelectedSize(context),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								SystemUtil.setFontSize(context, mWebView, which);
								dialog.dismiss();
							}
						}).show();
	}
	
	/** 一个结果结果回调接口 */
	public interface UICallBack {
		/** 返回异步操作结果 */
		public void onReturn(Object T);

		/** 当返回被用户取消 */
		public void onCancel();

		/** 异步调用结束,不管是否成功 */
		public void onFinish();
	}
}
