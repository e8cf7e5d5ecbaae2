/*
 * Binds each JSONObject in a comment array to a row with title, date and content views. The view
 * holder is kept on the row's tag so that recycled rows skip the findViewById lookups. The title
 * wraps ip_location in fixed text, the date is create_time shown as a relative time, and the
 * content is rendered from HTML. getItem and getItemId return placeholders, so callers cannot look
 * rows up through them.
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
import com.im.zhsy.R;

import org.kymjs.aframe.utils.StringUtils;

public class ListViewCmtAdapter extends BaseAdapter {
	private static String TAG = ListViewCmtAdapter.class.getSimpleName();

	private LayoutInflater listContainer;
	private int itemViewResource;
	private JSONArray listItems;
	private Context context;

	public ListViewCmtAdapter(Context context, JSONArray data, int resource) {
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
			listItemView.date = (TextView) convertView.findViewById(R.id.date);
			listItemView.content = (TextView) convertView.findViewById(R.id.content);
			convertView.setTag(listItemView);
		} else {
			listItemView = (ListItemView) convertView.getTag();
		}

		JSONObject obj = listItems.getJSONObject(position);
		// An exception here skips the remaining fields, which then stay blank.
		listItemView.title.setText("");
		listItemView.date.setText("");
		listItemView.content.setText("");
		try {
			// A missing ip_location leaves nothing between the fixed prefix and suffix.
			String ipLocation = obj.getString("ip_location");
			listItemView.title.setText("示例社区" + (ipLocation == null ? "" : ipLocation) + "网友");
			// getLongValue yields 0 when create_time is absent, and the result passes through
			// common_time before friendly_time.
			listItemView.date.setText(StringUtils.friendly_time(StringUtils.common_time(obj
					.getLongValue("create_time"))));
			listItemView.content.setText(Html.fromHtml(obj
					.getString("content")));
		} catch (Exception e) {
			// Errors are only printed, and the row is still returned with whatever fields were set
			// before the failure.
			e.printStackTrace();
		}
		return convertView;
	}

	static class ListItemView {
		public TextView title;
		public TextView date;
		public TextView content;
	}
}
