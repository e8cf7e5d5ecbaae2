/*
 * Shows a favorites JSON array as single-line title rows. An HTML color tag naming the kind of
 * favorite is prefixed to the title, chosen by the entry's catalog value. Rows reuse a view holder
 * kept on the row's tag. The bound JSONObject is stored as the title view's tag, so code holding
 * the view can reach the whole entry.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.Constant;
import com.im.zhsy.R;

public class ListViewFavoriteAdapter extends BaseAdapter {
	private static String TAG = ListViewFavoriteAdapter.class.getSimpleName();

	private LayoutInflater listContainer;
	private int itemViewResource;
	private JSONArray listItems;
	private Context context;

	public ListViewFavoriteAdapter(Context context, JSONArray data, int resource) {
		listContainer = LayoutInflater.from(context);
		itemViewResource = resource;
		listItems = data;
		this.context = context;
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
			listItemView.title = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(listItemView);
		} else {
			listItemView = (ListItemView) convertView.getTag();
		}

		JSONObject obj = listItems.getJSONObject(position);
		try {

			// A missing catalog reads as 0, so the title is shown without a tag.
			int catalog = obj.getIntValue("catalog");
			// A catalog value matching no case leaves setText uncalled, so a recycled row keeps
			// the text it showed before.
			switch (catalog) {
			case Constant.FAVORITE_TYPE_NEWS:
				// This case sets the raw title with no HTML parsing. The tagged cases pass the
				// title through Html.fromHtml, so markup in a title is rendered only there.
				listItemView.title.setText(obj.getString("title"));
				break;
			case Constant.FAVORITE_TYPE_GALLERY:
				listItemView.title.setText(Html
						.fromHtml("[<font color=\"#fa7174\">图集</font>]"
								+ obj.getString("title")));
				break;
			case Constant.FAVORITE_TYPE_SCT:
				listItemView.title.setText(Html
						.fromHtml("[<font color=\"#f47164\">试吃团</font>]"
								+ obj.getString("title")));
				break;
				case Constant.FAVORITE_TYPE_ZMY:
					listItemView.title.setText(Html
							.fromHtml("[<font color=\"#2ecc71\">周末游</font>]"
									+ obj.getString("title")));
					break;
			}
			// The tag is set whichever case ran, including none.
			listItemView.title.setTag(obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	static class ListItemView {
		public TextView title;
	}
}
