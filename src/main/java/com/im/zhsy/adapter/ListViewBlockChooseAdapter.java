/*
 * Flattens the "forums" array of a JSON object into one ArrayAdapter list of Item rows for a
 * PinnedSectionListView. Each forum becomes a SECTION row followed by ITEM rows for its "list"
 * entries. generateDataset stamps each row with a running listPosition and a sectionPosition that
 * a header shares with its children. getView styles headers and entries differently, and
 * isItemViewTypePinned lets the list pin headers. The JSON object is captured at construction, so
 * a call with reset false appends rows read from that same object.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.R;
import com.im.zhsy.beans.Catalog;
import com.im.zhsy.beans.Item;
import com.im.zhsy.widget.PinnedSectionListView;

import org.kymjs.aframe.utils.StringUtils;

public class ListViewBlockChooseAdapter extends ArrayAdapter<Item> implements
		PinnedSectionListView.PinnedSectionListAdapter {
	private Context context;
	private Catalog catalog;
	private JSONObject obj;

	public ListViewBlockChooseAdapter(Context context, JSONObject obj,
			Catalog catalog, int resId, int textViewResourceId) {
		super(context, resId, textViewResourceId);
		this.context = context;
		this.obj = obj;
		this.catalog = catalog;
	}

	/**
	 * Numbering continues from the current contents. With 5 rows whose last has sectionPosition 1,
	 * new rows start at listPosition 5 and sectionPosition 2. With reset true the list is cleared
	 * first, so both counters start at 0.
	 */
	public void generateDataset(boolean reset) {
		if (reset) {
			clear();
		}

		int sectionPosition = 0, listPosition = getCount();
		if (listPosition > 0) {
			sectionPosition = getItem(listPosition - 1).sectionPosition + 1;
		}
		if (obj!=null&&obj.containsKey("forums")) {
			for (int i = 0; i < obj.getJSONArray("forums").size(); i++) {
				// type 1 = section header, type 0 = forum entry
				Item section=new Item(Item.SECTION, obj.getJSONArray("forums").getJSONObject(i).getString("name"), StringUtils.toInt(obj.getJSONArray("forums").getJSONObject(i).getString("fid"), 0));
				section.sectionPosition = sectionPosition;
				section.listPosition = listPosition++;
				// onSectionAdded and prepareSections are empty hooks for subclasses, and
				// prepareSections is not called from this class.
				onSectionAdded(section, sectionPosition);
				add(section);
				
				// The emptiness check is on the forum object, not on its list. A forum whose
				// "list" key holds an empty array therefore adds no children.
				if(obj.getJSONArray("forums").getJSONObject(i).containsKey("list")&&!obj.getJSONArray("forums").getJSONObject(i).isEmpty()){
					for(int j=0;j<obj.getJSONArray("forums").getJSONObject(i).getJSONArray("list").size();j++){
						// A child fid that is not numeric falls back to 88, while a header fid
						// falls back to 0.
						Item item=new Item(Item.ITEM, obj.getJSONArray("forums").getJSONObject(i).getJSONArray("list").getJSONObject(j).getString("name"), StringUtils.toInt(obj.getJSONArray("forums").getJSONObject(i).getJSONArray("list").getJSONObject(j).getString("fid"), 88));
						item.sectionPosition = sectionPosition;
						item.listPosition = listPosition++;
						add(item);
					}
				}
				// This advances once per forum, whether or not it has a "list" key.
				sectionPosition++;
			}
		}
	}

	protected void prepareSections(int sectionsNumber) {

	}

	protected void onSectionAdded(Item section, int sectionPosition) {

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast requires the root of the resId layout to be the TextView that ArrayAdapter
		// fills with the item's text.
		TextView view = (TextView) super.getView(position, convertView, parent);
		Item item = this.getItem(position);
		// The color is set after setTextAppearance because the appearance style carries its own
		// text color, which would otherwise replace it.
		if (item.type == Item.SECTION) {
			view.setTextAppearance(this.context,android.R.style.TextAppearance_Medium);
			view.setTextColor(context.getResources().getColor(R.color.txt_selected));
			view.setBackgroundColor(Color.parseColor("#d0d0d0"));
		} else {
			view.setTextAppearance(this.context, android.R.style.TextAppearance_Small);
			view.setTextColor(context.getResources().getColor(R.color.txt_black));
		}

		return view;
	}

	@Override
	public int getViewTypeCount() {
		// getItemViewType returns Item.type directly, so every type value must fall within 0 to 1
		// for this count.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return this.getItem(position).type;
	}

	@Override
	public boolean isItemViewTypePinned(int viewType) {
		return viewType == Item.SECTION;
	}
}
