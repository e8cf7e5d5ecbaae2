/*
 * Lists forum activity posts from a JSON array. Each row shows a title, a description line made of
 * the bracketed dateline followed by the text, and a thumbnail from the entry's img URL. Rows
 * reuse an inflated layout through a holder tag. The title view carries the entry JSON as its tag
 * for click handlers elsewhere.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.util.Log;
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

/**
 * 活动适配器
 * 
 */
public class ListViewBBSActAdapter extends BaseAdapter {

    /**
     * Used only as the log tag for the trace line in getView.
     */
    private static String TAG = "ListViewNewsAdapter";
    private Context context;
    private LayoutInflater listContainer;
    private int itemViewResource;
    private JSONArray listItems;
    private KJBitmap bm;

    public ListViewBBSActAdapter(Context context, JSONArray data, int itemlayoutViewResource) {
        this.context = context;
        this.listContainer = LayoutInflater.from(context);
        this.itemViewResource = itemlayoutViewResource;
        this.listItems = data;
        // One loader per adapter shows the small default image while each thumbnail loads.
        this.bm = KJBitmap.create();
        // 显示载入的Bitmap
        bm.configLoadingBitmap(BitmapFactory.decodeResource(context.getResources(),
                                                            R.drawable.defalut_img_small_r));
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
        Log.i(TAG, "0");
        if (convertView == null) {
            convertView = listContainer.inflate(this.itemViewResource, null);
            listItemView = new ListItemView();
            // 获取控件对象
            listItemView.title = (TextView) convertView.findViewById(R.id.bbs_title);
            listItemView.desc = (TextView) convertView.findViewById(R.id.bbs_hot_listitem_desc);
            listItemView.image = (ImageView) convertView.findViewById(R.id.bbs_hot_listitem_image);
            // 设置控件集到convertView
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }
        JSONObject obj = listItems.getJSONObject(position);
        listItemView.title.setText(obj.getString("title"));
        listItemView.title.setTag(obj);
        // Adding a String to the Spanned that fromHtml returns makes a plain String, so the line
        // is shown without styling, e.g. dateline x and descrip y give "[x]y".
        listItemView.desc.setText(Html.fromHtml("<font color=\"\">[" + obj.getString("dateline")
                + "]</font>") + obj.getString("descrip"));
        bm.display(listItemView.image, obj.getString("img"));
        return convertView;
    }

    static class ListItemView { // 自定义控件集合
        public ImageView image;
        public TextView title;
        public TextView desc;
    }
}
