/*
 * Fills a grid of forum block names from a JSON array, one TextView per entry. The whole entry
 * JSON is handed to the name view as its tag so that a click handler can read it back. One fixed
 * block name is drawn in red, and every other name is drawn in the text colour the layout first
 * gave the view.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.R;

public class GridViewBBSBlockAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater listContainer;
    private int itemViewResource;
    private JSONArray listItems;

    public GridViewBBSBlockAdapter(Context context, JSONArray data, int itemlayoutViewResource) {
        this.context = context;
        this.listContainer = LayoutInflater.from(context);
        this.itemViewResource = itemlayoutViewResource;
        this.listItems = data;
    }

    @Override
    public int getCount() {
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
        final ListItemView listItemView;
        if (convertView == null) {
            convertView = listContainer.inflate(this.itemViewResource, null);
            listItemView = new ListItemView();
            // 获取控件对象
            listItemView.name = (TextView) convertView.findViewById(R.id.gridview_bbs_block_name_item);
            // The layout's own colours are saved once per inflated view, so a recycled view that
            // was turned red can be reset.
            listItemView.defaultColor = listItemView.name.getTextColors();
            // 设置控件集到convertView
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }
        JSONObject obj = listItems.getJSONObject(position);
        listItemView.name.setText(obj.getString("name"));
        // Only the entry whose name equals this fixed string, ignoring case, is highlighted; the
        // else branch matters because views are reused.
        if (obj.getString("name").equalsIgnoreCase("十堰城事")) {
            listItemView.name.setTextColor(Color.RED);
        } else {
            listItemView.name.setTextColor(listItemView.defaultColor);
        }
        // The tag carries the entry, including fid and name, for the item click handler of the
        // enclosing section list.
        listItemView.name.setTag(obj);
        return convertView;
    }

    static class ListItemView { // 自定义控件集合
        public TextView name;
        public ColorStateList defaultColor;
    }
}
