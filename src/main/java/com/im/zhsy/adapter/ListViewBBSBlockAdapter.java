/*
 * Lists forum sections from a JSON array; each row shows a section name and a nested grid of its
 * blocks, taken from the entry's "list" array. Tapping a grid cell reads that block's JSON from
 * the tag the grid adapter set. It then broadcasts an add-block intent carrying the block's fid
 * and name, and dismisses the dialog passed in. The caller owns the dialog; this adapter only
 * closes it.
 */
package com.im.zhsy.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.R;

import org.kymjs.aframe.utils.StringUtils;

public class ListViewBBSBlockAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater listContainer;
    private int itemViewResource;
    private JSONArray listItems;
    private Dialog dialog;

    public ListViewBBSBlockAdapter(Context context, JSONArray data, int itemlayoutViewResource, Dialog dialog) {
        this.context = context;
        this.listContainer = LayoutInflater.from(context);
        this.itemViewResource = itemlayoutViewResource;
        this.listItems = data;
        // Kept so that choosing a block can close the dialog that hosts this list.
        this.dialog = dialog;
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
            listItemView.name = (TextView) convertView.findViewById(R.id.listview_bbs_block_name_item);
            listItemView.grid = (GridView) convertView.findViewById(R.id.listview_bbs_block_grid_item);
            // 设置控件集到convertView
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }
        JSONObject obj = listItems.getJSONObject(position);
        listItemView.name.setText(obj.getString("name"));
        listItemView.name.setTag(obj);
        // A new grid adapter is made on every bind, so a recycled row always shows the current
        // entry's blocks.
        listItemView.grid.setAdapter(new GridViewBBSBlockAdapter(context,
                                                                 obj.getJSONArray("list"),
                                                                 R.layout.gridview_bbs_block_item));
        listItemView.grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                JSONObject fbtag = null;
                // The grid item's root may itself be the name TextView; otherwise the name view is
                // found inside it, and in both cases its tag is the block JSON.
                if (view instanceof TextView) {
                    fbtag = (JSONObject) view.getTag();
                } else {
                    fbtag = (JSONObject) view.findViewById(R.id.gridview_bbs_block_name_item).getTag();
                }
                if (fbtag != null) {
                    Intent intent = new Intent("com.im.zhsy.bbs.add_block");
                    // fid falls back to 88 when it is missing or does not parse as a number.
                    intent.putExtra("fid", StringUtils.toInt(fbtag.getString("fid"), 88));
                    intent.putExtra("name", fbtag.getString("name"));
                    context.sendBroadcast(intent);
                    // The dialog closes only after a tagged block was found and broadcast, so a
                    // tap with no tag leaves it open.
                    dialog.dismiss();
                }
            }
        });
        listItemView.grid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning false leaves long presses unconsumed by this listener.
                return false;
            }
        });
        return convertView;
    }

    static class ListItemView { // 自定义控件集合
        public TextView name;
        public GridView grid;
    }
}
