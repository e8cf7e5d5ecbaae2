/*
 * Lists movies from a JSON array, with two row layouts chosen by the catalog passed in. Catalog 0
 * shows a one-line intro, a line counting today's cinemas and screenings, and the genre. Any other
 * value shows a two-line intro prefixed by the bracketed genre and hides the status and genre
 * views. getView inflates a fresh row and looks up its views on every call, ignoring convertView.
 * Thumbnails load through one KJBitmap per adapter, configured with a loading bitmap.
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
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.R;
import com.im.zhsy.beans.Catalog;

import org.kymjs.aframe.bitmap.KJBitmap;
import org.kymjs.aframe.utils.StringUtils;

public class ListViewMovieNewsAdapter extends BaseAdapter {
	private LayoutInflater listContainer;
	private int itemViewResource;
	private JSONArray listItems;
	private Catalog catalog;
	private Context context;
	private KJBitmap bm;

	public ListViewMovieNewsAdapter(Context context, JSONArray data,
			int resource, Catalog catalog) {
		listContainer = LayoutInflater.from(context);
		itemViewResource = resource;
		listItems = data;
		this.catalog = catalog;
		this.context = context;
		// The loading bitmap is decoded from the drawable resource once here and handed to this
		// adapter's own KJBitmap instance.
		bm = KJBitmap.create();
		bm.configLoadingBitmap(BitmapFactory.decodeResource(
				context.getResources(), R.drawable.defalut_img_small2));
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
		ListItemView listItemView = null;
		// Because each call inflates a new row, the INVISIBLE settings below never need undoing
		// for a later row.
		convertView = listContainer.inflate(itemViewResource, null);
		listItemView = new ListItemView();
		listItemView.name = (TextView) convertView.findViewById(R.id.movie_name);
		listItemView.score = (TextView) convertView.findViewById(R.id.movie_level_mark);
		listItemView.image = (ImageView) convertView.findViewById(R.id.listitem_movie_image);
		listItemView.d3 = (ImageView) convertView.findViewById(R.id.d3);
		listItemView.d2 = (ImageView) convertView.findViewById(R.id.d2);
		// getCatalog() is read here and again while binding, and the two checks must agree. status
		// and type are looked up only in the 0 branch and stay null otherwise.
		if (catalog.getCatalog() == 0) {
			listItemView.brief = (TextView) convertView.findViewById(R.id.movie_simple_desc);
			listItemView.brief.setSingleLine(true);
			listItemView.status = (TextView) convertView.findViewById(R.id.cang_txt);
			listItemView.type = (TextView) convertView.findViewById(R.id.movie_kind_type);
		} else {
			listItemView.brief = (TextView) convertView.findViewById(R.id.movie_simple_desc);
			listItemView.brief.setSingleLine(false);
			listItemView.brief.setMaxLines(2);
			// INVISIBLE keeps the space these views take in the layout, unlike the GONE used for
			// the icons below.
			convertView.findViewById(R.id.cang_txt).setVisibility(View.INVISIBLE);
			convertView.findViewById(R.id.movie_kind_type).setVisibility(View.INVISIBLE);
		}
		
		JSONObject obj = listItems.getJSONObject(position);
		try {
			listItemView.name.setText(obj.getString("title"));
			listItemView.name.setTag(obj);
			listItemView.score.setText(obj.getString("scores"));
			if (catalog.getCatalog() != 0) {
				listItemView.brief.setText(Html.fromHtml("<font color=\"#f47920\">["
						+ obj.getString("movie_cates") + "]</font>"
						+ obj.getString("intro")));
			} else {
				listItemView.brief
						.setText(Html.fromHtml(obj.getString("intro")));
				// movnum and subprime go into orange spans in a line reading "today N cinemas show
				// M screenings". movnum 12 with subprime 40 gives 12 cinemas and 40 screenings.
				listItemView.status.setText(Html.fromHtml("今天<font color=\"#f47920\">"+ obj.getString("movnum")
						+ "</font>家影院放映<font color=\"#f47920\">"+ obj.getString("subprime")
						+ "</font>场"));
				listItemView.type.setText(obj.getString("movie_cates"));
			}

			// A zero value hides the icon with GONE, and any other value shows it.
			if (StringUtils.toInt(obj.getString("d3")) == 0)
				listItemView.d3.setVisibility(View.GONE);
			else
				listItemView.d3.setVisibility(View.VISIBLE);

			if (StringUtils.toInt(obj.getString("d2")) == 0)
				listItemView.d2.setVisibility(View.GONE);
			else
				listItemView.d2.setVisibility(View.VISIBLE);

			// display is the last step, so a failure in any earlier field skips the thumbnail for
			// this row.
			bm.display(listItemView.image, obj.getString("thumb"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	static class ListItemView {
		public TextView name;
		public TextView score;
		public TextView type;
		public TextView brief;
		public TextView status;
		public ImageView image;
		public ImageView d3;
		public ImageView d2;
	}
}
