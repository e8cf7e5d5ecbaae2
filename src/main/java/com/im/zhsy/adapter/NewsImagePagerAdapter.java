/*
 * Feeds a pager of full-width banner images from a fastjson array. Each page is a center-cropped
 * ImageView whose click opens a detail screen chosen by the entry's suburl. KJBitmap is set up
 * with the screen width and a 140dp height so images are decoded for the banner size. An optional
 * infinite-loop mode reports Integer.MAX_VALUE pages and maps each pager position onto the array
 * by modulo, and setInfiniteLoop returns the adapter so it can be chained after construction.
 */
package com.im.zhsy.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.Constant;
import com.im.zhsy.R;
import com.im.zhsy.utils.UIHelper;

import org.kymjs.aframe.bitmap.KJBitmap;
import org.kymjs.aframe.bitmap.KJBitmapConfig;
import org.kymjs.aframe.utils.DensityUtils;
import org.kymjs.aframe.utils.StringUtils;

public class NewsImagePagerAdapter extends RecyclingPagerAdapter {

	private Context context;
	private int size;
	private boolean isInfiniteLoop;
	private JSONArray data;
	private KJBitmap kjb;

	public NewsImagePagerAdapter(Context context, JSONArray imageIdList) {
		this.context = context;
		this.data = imageIdList;
		// The size is taken once here and used for the loop modulo, while the non-loop count reads
		// data.size() each time.
		this.size = data.size();
		isInfiniteLoop = false;
		kjb = KJBitmap.create();
		KJBitmapConfig config = new KJBitmapConfig();
		// The context must be an Activity; any other context fails this cast in the constructor.
		config.width = DensityUtils.getScreenW((Activity) context);
		config.height = DensityUtils.dip2px(context, 140);
		kjb.setConfig(config);
		kjb.configLoadingBitmap(BitmapFactory.decodeResource(
				context.getResources(), R.drawable.defalut_img_small_r));
	}

	@Override
	public int getCount() {
		// Infinite loop
		return isInfiniteLoop && size > 0 ? Integer.MAX_VALUE : data.size();
	}

	/**
	 * get really position
	 */
	private int getPosition(int position) {
		// Maps a pager position to an array index, for example position 12 with 5 entries gives
		// index 2.
		return isInfiniteLoop ? position % size : position;
	}

	@Override
	public View getView(int position, View view, ViewGroup container) {
		ViewHolder holder;
		// Same mapping as getPosition, done inline.
		int mposition = isInfiniteLoop ? (position % size) : position;
		if (view == null) {
			holder = new ViewHolder();
			view = holder.imageView = new ImageView(context);
			holder.imageView
					.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT));
			holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The holder is stored under a resource-id key, leaving the view's plain tag free.
			view.setTag(R.string.hold_view_tag, holder);
		} else {
			holder = (ViewHolder) view.getTag(R.string.hold_view_tag);
		}

		// A final copy is needed so the anonymous listener can capture the index.
		final int index = mposition;
		// A new listener is set on every bind, so a recycled view opens the entry it now shows.
		holder.imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				JSONObject obj = data.getJSONObject(index);
				if (obj != null) {
					// suburl 1 opens a forum detail and 2 an image gallery, both by contentid. 3
					// opens a topic by the id field, which defaults to -1. Any other value opens a
					// news detail by contentid, with the last flag true when iscomment parses to
					// 0.
					int type = StringUtils.toInt(obj.getString("suburl"), 0);
					switch (type) {
					case 1:
						UIHelper.showBBSDetail(context, StringUtils.toInt(obj
								.getString("contentid")));
						break;
					case 2:
						UIHelper.showImageDetail(context, StringUtils.toInt(obj
								.getString("contentid")), Constant.IMAGE_GALLERY_TYPE_NEWSTOP,
								obj.getString("title"));
						break;
					case 3:
						UIHelper.showZhuanti(
								context,
								StringUtils.toInt(obj.getString("id"),
										-1));
						break;
					default:
						UIHelper.showNewsDetail(context,
								StringUtils.toInt(obj.getString("contentid"), 0), Constant.PAGER_DATATYPE_LOCAL, !(StringUtils.toInt(
										obj.getString("iscomment"), 0) != 0));
						break;
					}
				}
			}
		});
		// The thumbnail is loaded at the size set in the constructor.
		kjb.display(holder.imageView, data.getJSONObject(mposition).getString("thumb"));
		return view;
	}

	private static class ViewHolder {
		ImageView imageView;
	}

	/**
	 * @return the isInfiniteLoop
	 */
	public boolean isInfiniteLoop() {
		return isInfiniteLoop;
	}

	/**
	 * @param isInfiniteLoop
	 *            the isInfiniteLoop to set
	 */
	public NewsImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
		// Should be set before the pager first reads the count, since it changes both the count
		// and the position mapping.
		this.isInfiniteLoop = isInfiniteLoop;
		return this;
	}

}
