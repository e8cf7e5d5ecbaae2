/*
 * Binds a fastjson array of news entries to list rows, each showing a title, a creation time, a
 * thumbnail loaded through KJBitmap, a comment count and a colored badge. The constructor stores
 * the array and row layout and sets the placeholder bitmap shown while thumbnails load. getView
 * reuses rows through a holder kept in the row's tag and rebinds every field on each call. The
 * catalog passed in is combined with each item's iscomment flag in Constant.isForbidCmt to decide
 * whether the comment count can appear.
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
import com.im.zhsy.Constant;
import com.im.zhsy.R;

import org.kymjs.aframe.bitmap.KJBitmap;
import org.kymjs.aframe.utils.StringUtils;

public class ListViewNewsAdapter extends BaseAdapter {
	@SuppressWarnings("unused")
	private static String TAG = "ListViewNewsAdapter";
	private Context context;
	private LayoutInflater listContainer;
	private JSONArray listItems;
	private int itemViewResource;
	/**
	 * One loader is shared by all rows; the constructor gives it the loading placeholder before
	 * any display call.
	 */
	private KJBitmap kjb;
	/**
	 * Read only by the isForbidCmt check in getView.
	 */
	private int catalog;

	static class ListItemView {
		public TextView title;
		public TextView date;
		public ImageView image;
		public TextView comment;
		public TextView tag;
	}

	public ListViewNewsAdapter(Context context, JSONArray data, int resource,
			int catalog) {
		this.context = context;
		listContainer = LayoutInflater.from(context);
		itemViewResource = resource;
		listItems = data;
		this.catalog = catalog;

		kjb = KJBitmap.create();
		kjb.configLoadingBitmap(BitmapFactory.decodeResource(
				context.getResources(), R.drawable.defalut_img_small_r));

	}

	@Override
	public int getCount() {
		// A null array gives an empty list instead of an exception.
		return listItems == null ? 0 : listItems.size();
	}

	@Override
	public Object getItem(int position) {
		// Items are not exposed here; getView attaches each row's JSONObject to the title view's
		// tag instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListItemView listItemView;
		// Only a new row looks up its child views; a recycled row gets the same holder back from
		// its tag.
		if (convertView == null) {
			// 获取list_item布局文件的视图
			convertView = listContainer.inflate(itemViewResource, null);

			listItemView = new ListItemView();
			// 获取控件对象
			listItemView.title = (TextView) convertView
					.findViewById(R.id.news_listitem_title);
			listItemView.date = (TextView) convertView
					.findViewById(R.id.news_listitem_date);
			listItemView.image = (ImageView) convertView
					.findViewById(R.id.news_listitem_image);
			listItemView.comment = (TextView) convertView
					.findViewById(R.id.news_listitem_comment);
			listItemView.tag = (TextView) convertView
					.findViewById(R.id.news_listitem_tag);
			// 设置控件集到convertView
			convertView.setTag(listItemView);
		} else {
			listItemView = (ListItemView) convertView.getTag();
		}

		// The position indexes the array directly, so it must stay within getCount.
		final JSONObject obj = listItems.getJSONObject(position);
		try {
			listItemView.title.setText(obj.getString("title"));
			// The whole entry rides on the title view, so code holding the view can read any field
			// of the item.
			listItemView.title.setTag(obj);
			listItemView.date.setText(obj.getString("created"));
			// Each thumbnail is requested at 80 by 60 and shows the placeholder until loaded.
			kjb.display(listItemView.image, obj.getString("thumb"), 80, 60);
			// The second argument is true when iscomment is 0; fastjson's getIntValue also yields
			// 0 when the key is missing.
			if (Constant.isForbidCmt(catalog, obj.getIntValue("iscomment") == 0)) {
				listItemView.comment.setVisibility(View.GONE);
			} else {
				// A missing or non-numeric count parses to 0 and hides the view; for example "12"
				// shows "12" with the suffix character, "0" or "abc" hides it.
				if (StringUtils.toInt(obj.getString("comments"), 0) != 0) {
					listItemView.comment.setVisibility(View.VISIBLE);
					listItemView.comment.setText(obj.getString("comments")
							+ "评");
				} else {
					listItemView.comment.setVisibility(View.GONE);
				}
			}
			// suburl values 1 to 4 each pick a badge text and color; any other value, including a
			// missing or non-numeric one, hides the badge.
			int type = StringUtils.toInt(obj.getString("suburl"), 0);
			switch (type) {
			case 1:
				listItemView.tag.setVisibility(View.VISIBLE);
				listItemView.tag.setText("论坛");
				listItemView.tag.setBackgroundResource(R.color.tag1);
				break;
			case 2:
				listItemView.tag.setVisibility(View.VISIBLE);
				listItemView.tag.setText("图集");
				listItemView.tag.setBackgroundResource(R.color.tag2);
				break;
			case 3:
				listItemView.tag.setVisibility(View.VISIBLE);
				listItemView.tag.setText("专题");
				listItemView.tag.setBackgroundResource(R.color.tag3);
				break;
			case 4:
				listItemView.tag.setVisibility(View.VISIBLE);
				listItemView.tag.setText("独家");
				listItemView.tag.setBackgroundResource(R.color.tag4);
				break;
			default:
				listItemView.tag.setVisibility(View.GONE);
				break;
			}
		} catch (Exception e) {
			// A failure while binding is only printed, and the row is returned with whatever
			// fields were set before it.
			e.printStackTrace();
		}
		return convertView;
	}
}
