/*
 * Binds a fastjson array of feedback entries to text-only list rows. Each row shows the entry's
 * content and add time and a reply section filled from reply_content and reply_time. Rows are
 * reused through a holder kept in the view's tag, and both reply views are set in every case so a
 * recycled row carries nothing from its previous item.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.R;

import org.kymjs.aframe.utils.StringUtils;

public class ListViewSuggestAdapter extends BaseAdapter {
	/**
	 * Tag for the log line written on each getView call.
	 */
	private static String TAG = "ListViewSuggestAdapter";

	private Context context;// 运行上下文
	private LayoutInflater listContainer;// 视图容器
	private JSONArray listItems;// 数据集合
	private int itemViewResource;// 自定义项视图源

	static class ListItemView { // 自定义控件集合
		public TextView content;
		public TextView replyContent;
		public TextView addTime;
		public TextView replyTime;
	}

	public ListViewSuggestAdapter(Context context, JSONArray data,
			int resource) {
		this.context = context;
		this.listContainer = LayoutInflater.from(context); // 创建视图容器并设置上下文
		this.itemViewResource = resource;
		this.listItems = data;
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
		ListItemView listItemView = null;
		// Writes the same fixed log line every time a row is bound, once per visible row during
		// scrolling.
		Log.i(TAG, "0");
		if (convertView == null) {

			convertView = listContainer.inflate(this.itemViewResource, null); // 获取list_item布局文件的视图

			listItemView = new ListItemView();
			// 获取控件对象
			listItemView.content = (TextView) convertView
					.findViewById(R.id.content);
			listItemView.replyContent = (TextView) convertView
					.findViewById(R.id.reply_content);
			listItemView.addTime = (TextView) convertView
					.findViewById(R.id.addtime);
			listItemView.replyTime = (TextView) convertView
					.findViewById(R.id.replytime);
			// 设置控件集到convertView
			convertView.setTag(listItemView);
		} else {
			listItemView = (ListItemView) convertView.getTag();
		}

		// Fields are read by key; a missing key yields null from getString, and that null is what
		// reaches setText.
		JSONObject obj = listItems.getJSONObject(position);
		listItemView.content.setText(obj.getString("content"));
		listItemView.addTime.setText(obj.getString("addtime"));
		// When reply_content is empty, the placeholder text is shown in its place. Only a present
		// reply shows the reply time, prefixed with its label.
		if (!StringUtils.isEmpty(obj.getString("reply_content"))) {
			listItemView.replyContent.setText(obj.getString("reply_content"));
			// The reply time is prefixed with its label text before being shown.
			listItemView.replyTime.setText("回复时间："
					+ obj.getString("reply_time"));
		} else {
			listItemView.replyContent.setText("暂无回复");
			// Cleared explicitly so a recycled row does not keep the previous item's reply time.
			listItemView.replyTime.setText("");
		}
		return convertView;
	}
}
