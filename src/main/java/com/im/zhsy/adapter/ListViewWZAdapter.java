/*
 * Binds a fastjson array of message entries to text-only list rows showing the title, add time,
 * type, display name and status. The status text also picks the status color: one fixed value
 * gives green, three others give red and anything else gives gray. Rows are reused through a
 * holder kept in the view's tag.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.R;

public class ListViewWZAdapter extends BaseAdapter {

	private Context context;// 运行上下文
	private LayoutInflater listContainer;// 视图容器
	private JSONArray listItems;// 数据集合
	private int itemViewResource;// 自定义项视图源

	static class ListItemView { // 自定义控件集合
		public TextView title;
		public TextView date;
		public TextView type;
		public TextView uname;
		public TextView status;
	}

	public ListViewWZAdapter(Context context, JSONArray data, int resource) {
		this.context = context;
		listContainer = LayoutInflater.from(context); // 创建视图容器并设置上下文
		itemViewResource = resource;
		listItems = data;
	}

	@Override
	public int getCount() {
		// The data array must not be null; there is no guard here.
		return listItems.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ListItemView listItemView;
		if (convertView == null) {
			// 获取list_item布局文件的视图
			convertView = listContainer.inflate(itemViewResource, null);

			listItemView = new ListItemView();
			// 获取控件对象
			listItemView.title = (TextView) convertView.findViewById(R.id.message_title);
			listItemView.date = (TextView) convertView.findViewById(R.id.message_time);
			listItemView.type = (TextView) convertView.findViewById(R.id.message_type);
			listItemView.uname = (TextView) convertView.findViewById(R.id.message_uname);
			listItemView.status = (TextView) convertView.findViewById(R.id.message_status);
			// 设置控件集到convertView
			convertView.setTag(listItemView);
		} else {
			listItemView = (ListItemView) convertView.getTag();
		}

		JSONObject obj = listItems.getJSONObject(position);
		listItemView.title.setText(obj.getString("title"));
		// The title view carries the whole entry, so code holding the view can read its fields.
		listItemView.title.setTag(obj);
		listItemView.date.setText(obj.getString("add_time"));
		listItemView.type.setText(obj.getString("typess"));
		listItemView.uname.setText(obj.getString("uname_show"));
		// Every entry must have a status, because it is compared with equalsIgnoreCase directly,
		// and nothing here catches the exception a null would cause.
		String status = obj.getString("status");
		if (status.equalsIgnoreCase("未回复")) {
			// Colors are read from resources on each bind, and every branch sets one so recycled
			// rows never keep a stale color.
			listItemView.status.setTextColor(context.getResources().getColor(R.color.green));
		} else if (status.equalsIgnoreCase("已受理")) {
			listItemView.status.setTextColor(context.getResources().getColor(R.color.red));
		} else if (status.equalsIgnoreCase("已回复")) {
			listItemView.status.setTextColor(context.getResources().getColor(R.color.red));
		} else if (status.equalsIgnoreCase("已办结")) {
			listItemView.status.setTextColor(context.getResources().getColor(R.color.red));
		} else {
			listItemView.status.setTextColor(context.getResources().getColor(R.color.gray));
		}
		// The raw status string is shown as is, after its color has been chosen.
		listItemView.status.setText(obj.getString("status"));
		return convertView;
	}
}
