/*
 * Binds a JSON array of fan reviews to rows showing nickname, time, a colored #title# prefix
 * before the review text, up and down counts, a rating and a rounded avatar. getView reuses a view
 * holder kept on the row's tag and attaches click listeners on every bind. Tapping the content
 * opens the movie detail for that row's mid through UIHelper. The avatar is decoded and scaled
 * inside getView each time a row is bound.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.text.Html;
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
import com.im.zhsy.utils.UIHelper;

import org.kymjs.aframe.utils.DensityUtils;
import org.kymjs.aframe.utils.StringUtils;

public class ListViewMovieFanAdapter extends BaseAdapter {
	private static String TAG = ListViewMovieFanAdapter.class.getSimpleName();

	private LayoutInflater listContainer;
	private int itemViewResource;
	private JSONArray listItems;
	private Context context;

	public ListViewMovieFanAdapter(Context context, JSONArray data, int resource) {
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
					.findViewById(R.id.user_nickname);
			listItemView.time = (TextView) convertView
					.findViewById(R.id.cmt_date);
			listItemView.icon = (ImageView) convertView
					.findViewById(R.id.user_icon);
			listItemView.good = (TextView) convertView.findViewById(R.id.d);
			listItemView.bad = (TextView) convertView.findViewById(R.id.c);
			listItemView.content = (TextView) convertView
					.findViewById(R.id.user_cmt_cont);
			listItemView.score = (RatingBar) convertView
					.findViewById(R.id.movie_repeat_mark);
			convertView.setTag(listItemView);
		} else {
			listItemView = (ListItemView) convertView.getTag();
		}

		JSONObject obj = listItems.getJSONObject(position);
		try {
			listItemView.uname.setText(obj.getString("nickname"));
			// The name view's tag is the mid string, not the whole JSONObject as in the other
			// adapters here.
			listItemView.uname.setTag(obj.getString("mid"));
			listItemView.time.setText(obj.getString("inputtime"));
			listItemView.bad.setText(obj.getString("step"));
			// mtitle is wrapped in '#' inside a blue font tag, and content follows as HTML. An
			// mtitle of "X" with content "good" shows a blue "#X#" followed by "good".
			listItemView.content.setText(Html.fromHtml(
					"<font color=\"#2377e8\">#" + obj.getString("mtitle")
							+ "#</font>" + obj.getString("content")));
			// mid is parsed on each bind and captured by a new listener. A recycled row therefore
			// opens the detail for its current entry, not for the one it showed before.
			final int mid = StringUtils.toInt(obj.getString("mid"));
			listItemView.content.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UIHelper.showMovieNewsDetail(context, mid);
				}
			});
			// "top" fills the good count and "step" fills the bad count.
			listItemView.good.setText(obj.getString("top"));
			listItemView.good.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});
			// A missing or non-numeric score shows as zero.
			float rating = 0f;
			try {
				rating = Float.valueOf(obj.getString("score").toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
			listItemView.score.setRating(rating);
			// An empty avatar clears the image left by whichever row last used this view.
			if (StringUtils.isEmpty(obj.getString("avatar")))
				listItemView.icon.setImageDrawable(null);
			else
				listItemView.icon.setImageBitmap(ImageUtils.getRoundedCornerBitmap(
						ImageUtils.zoomBitmap(ImageUtils.base64ToBitmap(obj
								.getString("avatar")), 200, 200), DensityUtils
								.dip2px(context, 7f)));
		} catch (Exception e) {
			// An exception from any field leaves the later fields, listeners included, as the
			// recycled row last had them.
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
