/*
 * Binds a JSON array of movie comments to rows showing nickname, time, content, up and down
 * counts, a star rating and a rounded avatar. getView reuses a view holder stored on the row's tag
 * and fills the text fields straight from string fields. The score is parsed in its own try so
 * that a bad score does not stop the avatar. The avatar is built inside the adapter on every bind,
 * and the bound JSONObject is kept as the name view's tag.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.R;
import com.im.zhsy.utils.ImageUtils;

import org.kymjs.aframe.utils.DensityUtils;
import org.kymjs.aframe.utils.StringUtils;

public class ListViewMovieCmtAdapter extends BaseAdapter {
	private static String TAG = ListViewMovieCmtAdapter.class.getSimpleName();

	private LayoutInflater listContainer;
	private int itemViewResource;
	private JSONArray listItems;
	private Context context;

	public ListViewMovieCmtAdapter(Context context, JSONArray data, int resource) {
		listContainer = LayoutInflater.from(context);
		itemViewResource = resource;
		listItems = data;
		this.context = context;
	}

	@Override
	public int getCount() {
		return listItems == null ? 0 : listItems.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Logs a fixed marker on every bind, so it fires once per row brought into view.
		Log.i(TAG, "0");
		ListItemView listItemView = null;
		if (convertView == null) {
			convertView = listContainer.inflate(itemViewResource, null);
			listItemView = new ListItemView();
			listItemView.uname = (TextView) convertView
					.findViewById(R.id.txt_moviedetails_talk_name);
			listItemView.time = (TextView) convertView
					.findViewById(R.id.txt_moviedetails_talk_time);
			listItemView.icon = (ImageView) convertView
					.findViewById(R.id.img_moviedetails_talk_pic);
			listItemView.good = (TextView) convertView
					.findViewById(R.id.movie_repeat_good_num);
			listItemView.bad = (TextView) convertView
					.findViewById(R.id.movie_repeat_bad_num);
			listItemView.content = (TextView) convertView
					.findViewById(R.id.txt_moviedetails_talk_content);
			listItemView.score = (RatingBar) convertView
					.findViewById(R.id.movie_repeat_mark);
			convertView.setTag(listItemView);
		} else {
			listItemView = (ListItemView) convertView.getTag();
		}

		JSONObject obj = listItems.getJSONObject(position);
		try {
			// A missing key gives a null string, which a TextView shows as empty, so these fields
			// never keep a recycled row's text.
			listItemView.uname.setText(obj.getString("nickname"));
			listItemView.uname.setTag(obj);
			listItemView.time.setText(obj.getString("inputtime"));
			// "step" fills the bad count and "top" fills the good count.
			listItemView.bad.setText(obj.getString("step"));
			listItemView.content.setText(obj.getString("content"));
			listItemView.good.setText(obj.getString("top"));
			// A missing or non-numeric score shows as zero stars.
			float rating = 0f;
			try {
				// Float.valueOf trims whitespace, so " 4 " parses to 4.0. The value goes to
				// setRating unscaled, and the RatingBar's own step size from the layout governs
				// how it is drawn.
				rating = Float.valueOf(obj.getString("score")
						.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
			listItemView.score.setRating(rating);
			// The avatar is decoded from base64, scaled to 200x200 and given corners of 7dp
			// converted to pixels. This runs on every bind. An empty avatar clears the image.
			if (StringUtils.isEmpty(obj.getString("avatar")))
				listItemView.icon.setImageDrawable(null);
			else
				listItemView.icon.setImageBitmap(ImageUtils.getRoundedCornerBitmap(
						ImageUtils.zoomBitmap(ImageUtils.base64ToBitmap(obj
								.getString("avatar")), 200, 200), DensityUtils
								.dip2px(context, 7f)));
		} catch (Exception e) {
			// An exception from any field leaves the later fields holding whatever the recycled
			// row last showed.
			e.printStackTrace();
		}
		return convertView;
	}

	static class ListItemView {
		public TextView uname;
		public TextView time;
		public TextView content;
		public ImageView icon;
		public TextView good;
		public TextView bad;
		public RatingBar score;
	}
}
