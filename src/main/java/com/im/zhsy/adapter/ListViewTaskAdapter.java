/*
 * Binds a fastjson array of task entries to list rows, each showing a title, a points reward, a
 * description, a 60 by 60 icon and a button-like text. The button's label and background color are
 * chosen from the entry's haslink value. Rows are reused through a holder in the view's tag, and
 * all binding runs inside one try block.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.R;

import org.kymjs.aframe.bitmap.KJBitmap;

public class ListViewTaskAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater listContainer;
	private JSONArray listItems;
	private int itemViewResource;
	/**
	 * Shared loader for task icons; the constructor gives it the small placeholder image.
	 */
	private KJBitmap kjb;

	static class ListItemView {
		public TextView title;
		public TextView desc;
		public TextView doBtn;
		public TextView score;
		public ImageView image;
	}

	public ListViewTaskAdapter(Context context, JSONArray data, int resource) {
		this.context = context;
		listContainer = LayoutInflater.from(context);
		itemViewResource = resource;
		listItems = data;
		kjb = KJBitmap.create();
		kjb.configLoadingBitmap(BitmapFactory.decodeResource(
				context.getResources(), R.drawable.defalut_img_small));
	}

	@Override
	public int getCount() {
		// A null array gives an empty list.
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ListItemView listItemView;
		if (convertView == null) {
			// 获取list_item布局文件的视图
			convertView = listContainer.inflate(itemViewResource, null);

			listItemView = new ListItemView();
			// 获取控件对象
			listItemView.title = (TextView) convertView.findViewById(R.id.title);
			listItemView.score = (TextView) convertView.findViewById(R.id.score);
			listItemView.image = (ImageView) convertView.findViewById(R.id.icon);
			listItemView.desc = (TextView) convertView.findViewById(R.id.desc);
			listItemView.doBtn = (TextView) convertView.findViewById(R.id.do_btn);
			// 设置控件集到convertView
			convertView.setTag(listItemView);
		} else {
			listItemView = (ListItemView) convertView.getTag();
		}

		JSONObject obj = listItems.getJSONObject(position);
		try {
			listItemView.title.setText(obj.getString("title"));
			// The title view carries the whole entry so code holding the view can read its fields.
			listItemView.title.setTag(obj);
			// The points value gets a leading plus sign, for example "5" is shown as "+5".
			listItemView.score.setText("+" + obj.getString("point"));
			listItemView.desc.setText(obj.getString("description"));
			// Only a haslink of "1", in any case, gives the first label with the first color;
			// every other value gives the second label and color. A missing haslink makes
			// getString return null, so the call throws and the catch below skips the rest of the
			// binding.
			if (obj.getString("haslink").equalsIgnoreCase("1")) {
				listItemView.doBtn.setText("已完成");
				listItemView.doBtn.setBackgroundColor(Color.parseColor("#d0d0d0"));
			} else {
				listItemView.doBtn.setText("去完成");
				listItemView.doBtn.setBackgroundColor(Color.parseColor("#2377e8"));
			}
			// The icon loads last, so an exception in any earlier step leaves it unloaded for this
			// bind.
			kjb.display(listItemView.image, obj.getString("icon"), 60, 60);
		} catch (Exception e) {
			// Binding errors are only printed, and the row is returned partly filled.
			e.printStackTrace();
		}
		return convertView;
	}

}
