/*
 * Shows one full-width image per JSON entry in a pager, loads each through a KJBitmap sized to the
 * screen width and a 110dp height, and opens the entry's url and title in the ad web view when
 * tapped. getCount and getView share the isInfiniteLoop flag. When it is on, the pager reports
 * Integer.MAX_VALUE pages and getView folds each position back onto the data with position % size,
 * so the images repeat endlessly. setInfiniteLoop returns the adapter so it can be chained after
 * the constructor.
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

public class TopImagePagerAdapter extends RecyclingPagerAdapter {

	private Context context;
	/**
	 * Entry count captured once in the constructor; in loop mode it is the modulo base for every
	 * position.
	 */
	private int size;
	private boolean isInfiniteLoop;
	private JSONArray data;
	private KJBitmap kjb;

	public TopImagePagerAdapter(Context context, JSONArray imageIdList) {
		this.context = context;
		this.data = imageIdList;
		this.size = imageIdList.size();
		isInfiniteLoop = false;
		KJBitmapConfig config = new KJBitmapConfig();
		// The cast means the adapter must be constructed with an Activity as its context.
		config.width = DensityUtils.getScreenW((Activity) context);
		config.height = DensityUtils.dip2px(context, 110);
		kjb = KJBitmap.create(config);
		kjb.configLoadingBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.defalut_img_small_r));
	}

	@Override
	public int getCount() {
		// With 5 entries and looping on this returns Integer.MAX_VALUE; with looping off it
		// returns 5. An empty array ignores the loop flag and returns 0.
		return isInfiniteLoop && size > 0 ? Integer.MAX_VALUE : data.size();
	}

	/**
	 * get really position
	 */
	private int getPosition(int position) {
		return isInfiniteLoop ? position % size : position;
	}

	@Override
	public View getView(int position, View view, ViewGroup container) {
		// In loop mode, pager position 7 with 5 entries shows entry 2.
		final int mposition = isInfiniteLoop ? position % size : position;
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = new ImageView(context);
			holder.imageView = (ImageView) view;
			holder.imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// The holder is stored under a resource-id tag so a recycled view returns its
			// ImageView without a new lookup.
			view.setTag(R.string.hold_view_tag, holder);
		} else {
			holder = (ViewHolder) view.getTag(R.string.hold_view_tag);
		}

		// The listener captures the folded index, so a tap opens the entry whose image is
		// currently displayed.
		final int i = mposition;
		holder.imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				JSONObject ad = data.getJSONObject(i);
				if (ad != null) {
					UIHelper.showCommonHtml(context, ad.getString("url"), ad
							.getString("title"), Constant.WEB_CLIENT_TYPE_AD);
				}
			}

		});
		// The loading bitmap set in the constructor stays visible until the entry's "image" URL
		// has loaded.
		kjb.display(holder.imageView, data.getJSONObject(mposition).getString("image"));
		return view;
	}

	private static class ViewHolder {

		ImageView imageView;
	}

	public boolean isInfiniteLoop() {
		return isInfiniteLoop;
	}

	public TopImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
		this.isInfiniteLoop = isInfiniteLoop;
		return this;
	}
}
