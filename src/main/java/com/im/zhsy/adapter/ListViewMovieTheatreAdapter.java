/*
 * Binds a JSON array of cinemas to rows showing name, address, a red count of screenings, a star
 * rating and a thumbnail. Thumbnails come through a KJBitmap instance created with the adapter.
 * getView reuses a view holder stored on the row's tag. The bound JSONObject is kept as the title
 * view's tag, so code holding the view can reach the entry.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.Html;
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

import org.kymjs.aframe.bitmap.KJBitmap;

public class ListViewMovieTheatreAdapter extends BaseAdapter {
	private LayoutInflater listContainer;
	private int itemViewResource;
	private JSONArray listItems;
	private KJBitmap kjb;
	private Context context;

	public ListViewMovieTheatreAdapter(Context context, JSONArray data, int resource) {
		listContainer = LayoutInflater.from(context);
		itemViewResource = resource;
		listItems = data;
		this.context = context;
		kjb = KJBitmap.create();
		kjb.configLoadingBitmap(BitmapFactory.decodeResource(
				context.getResources(), R.drawable.defalut_img_small2));
	}

	@Override
	public int getCount() {
		// A null array shows an empty list, and getView indexes listItems directly on the strength
		// of this count.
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
		ListItemView listItemView = null;
		if (convertView == null) {
			convertView = listContainer.inflate(itemViewResource, null);
			listItemView = new ListItemView();
			listItemView.title = (TextView) convertView
					.findViewById(R.id.title);
			listItemView.address = (TextView) convertView
					.findViewById(R.id.address);
			listItemView.image = (ImageView) convertView
					.findViewById(R.id.image);
			listItemView.count = (TextView) convertView
					.findViewById(R.id.count);
			listItemView.score = (RatingBar) convertView
					.findViewById(R.id.score);
			convertView.setTag(listItemView);
		} else {
			listItemView = (ListItemView) convertView.getTag();
		}

		JSONObject obj = listItems.getJSONObject(position);
		try {
			listItemView.title.setText(obj.getString("name"));
			listItemView.title.setTag(obj);
			listItemView.address.setText(obj.getString("address"));
			// movnum goes in a red span before a fixed suffix for screenings, so a movnum of 8
			// shows a red 8 followed by that word.
			listItemView.count.setText(Html.fromHtml("<font color=\"red\">"
					+ obj.getString("movnum") + "</font>场次"));
			// A separate try, so a score that cannot be read clears the rating but the
			// thumbnail still loads.
			try {
				// getFloatValue yields 0 for a missing score, so only a value that cannot be
				// parsed reaches the catch.
				float score = obj.getFloatValue("score");
				listItemView.score.setRating(score);
			} catch (Exception e) {
				listItemView.score.setRating(0);
			}
			// display runs on every bind, so a recycled row requests its own thumb rather than
			// keeping the previous image request.
			kjb.display(listItemView.image,
					obj.getString("thumb"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	static class ListItemView {
		public TextView title;
		public TextView count;
		public ImageView image;
		public TextView address;
		public RatingBar score;
	}
}
