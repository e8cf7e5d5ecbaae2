/*
 * Lists saved accounts from a fastjson array of JSON objects, reading each row's "username" key.
 * The ticked row is read from the shared Catalog on every bind, so after the caller changes it a
 * notifyDataSetChanged is needed to move the tick. Views are recycled, but both children are
 * looked up again on each bind.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.im.zhsy.R;
import com.im.zhsy.beans.Catalog;

/**
 * Saved accounts of one kind. Each row shows the account's username; the row at
 * catalog.getCatalog(), the logged-in account, is ticked.
 */
public class ListViewAccountAdapter extends BaseAdapter {
	private LayoutInflater listContainer;
	private int itemViewResource;
	private JSONArray listItems;
	private Catalog catalog;

	public ListViewAccountAdapter(Context context, JSONArray data, int resource, Catalog catalog) {
		listContainer = LayoutInflater.from(context);
		itemViewResource = resource;
		listItems = data;
		this.catalog = catalog;
	}

	@Override
	public int getCount() {
		// A null array shows zero rows.
		return listItems == null ? 0 : listItems.size();
	}

	@Override
	public Object getItem(int position) {
		return listItems.getJSONObject(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating without a parent means the layout params declared on the item layout's
			// root are not applied.
			convertView = listContainer.inflate(itemViewResource, null);
		}
		TextView name = (TextView) convertView.findViewById(R.id.tv_name);
		ImageView checked = (ImageView) convertView.findViewById(R.id.iv_check);
		name.setText(listItems.getJSONObject(position).getString("username"));
		// Compares the row index with the Catalog value, so that value must be a position in this
		// array.
		checked.setVisibility(position == catalog.getCatalog() ? View.VISIBLE : View.INVISIBLE);
		return convertView;
	}
}
