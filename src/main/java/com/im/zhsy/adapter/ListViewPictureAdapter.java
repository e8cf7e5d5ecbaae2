/*
 * Binds a fastjson array of picture entries to list rows, each showing a title, a creation time
 * and a thumbnail loaded through KJBitmap with a placeholder image. Rows are reused through a
 * holder stored in the view's tag, and every field is set again on each bind.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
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

public class ListViewPictureAdapter extends BaseAdapter {

	private JSONArray listItems;
	private LayoutInflater listContainer;
	private Context context;
	private int itemViewResource;
	/**
	 * Created when the field is initialized, so the constructor can give it the loading bitmap
	 * straight away.
	 */
	private KJBitmap bm = KJBitmap.create();

	static class ListItemView {
		public TextView title;
		public TextView time;
		public ImageView image;
	}

	public ListViewPictureAdapter(Context context, JSONArray data, int resource) {
		this.context = context;
		listContainer = LayoutInflater.from(context);
		itemViewResource = resource;
		listItems = data;
		bm.configLoadingBitmap(BitmapFactory.decodeResource(
				context.getResources(), R.drawable.defalut_img_small_r));
	}

	@Override
	public int getCount() {
		// The data array must not be null here; unlike the news adapter there is no null guard.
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
			// A failed view lookup is only printed; the holder is still attached to the row.
			try {
				// 获取控件对象
				listItemView.image = (ImageView) convertView
						.findViewById(R.id.pic_image);
				listItemView.title = (TextView) convertView
						.findViewById(R.id.pic_content);
				listItemView.time = (TextView) convertView
						.findViewById(R.id.pic_create);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// 设置控件集到convertView
			convertView.setTag(listItemView);
		} else {
			listItemView = (ListItemView) convertView.getTag();
		}

		// When the array is empty, the row is returned without binding anything.
		if (listItems.size() > 0) {

			final JSONObject image = listItems.getJSONObject(position);
			// The image view carries the full entry, so code holding the view can reach its
			// fields.
			listItemView.image.setTag(image);
			listItemView.title.setText(image.getString("title"));
			listItemView.time.setText(image.getString("created"));
			// No target size is passed, so the loader's defaults apply to this thumbnail.
			bm.display(listItemView.image, image.getString("thumb"));

		}
		return convertView;
	}

}
