/*
 * Lists activities from a JSON array, filling a title, a short date, a price and an image for each
 * row of a reused item layout. Each row's title view holds its entry JSON as a tag. Date and price
 * are optional: if reading or formatting them fails they stay blank, while the rest of the row
 * still shows.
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
import org.kymjs.aframe.utils.StringUtils;

/**
 * 活动适配器
 * 
 */
public class ListViewActAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater listContainer;
    private int itemViewResource;
    private JSONArray listItems;
    private int catalog;
    private KJBitmap kjb;

    public ListViewActAdapter(Context context, JSONArray data, int itemlayoutViewResource, int catalog) {
        this.context = context;
        this.listContainer = LayoutInflater.from(context);
        this.itemViewResource = itemlayoutViewResource;
        this.listItems = data;
        this.catalog = catalog;
        this.kjb = KJBitmap.create();
        // 显示载入的Bitmap
        kjb.configLoadingBitmap(BitmapFactory.decodeResource(context.getResources(),
                                                             R.drawable.defalut_img_small2));
    }

    @Override
    public int getCount() {
        // A null array counts as empty, so the list shows no rows instead of failing.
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
        final ListItemView listItemView;

        if (convertView == null) {
            convertView = listContainer.inflate(this.itemViewResource, null);
            listItemView = new ListItemView();
            // 获取控件对象
            listItemView.title = (TextView) convertView.findViewById(R.id.title);
            listItemView.date = (TextView) convertView.findViewById(R.id.date);
            listItemView.image = (ImageView) convertView.findViewById(R.id.image);
            listItemView.price = (TextView) convertView.findViewById(R.id.price);
            // 设置控件集到convertView
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }
        JSONObject obj = listItems.getJSONObject(position);
        try {
            listItemView.title.setText(obj.getString("title"));
            listItemView.title.setTag(obj);
            // These are cleared first because the view may be recycled; without this, a failure
            // just below would leave the previous row's date and price showing.
            listItemView.date.setText("");
            listItemView.price.setText("");
            try {
                // senddate goes through the short-date helper, and charge gets a yuan-sign prefix,
                // e.g. "30" shows as ￥30.
                listItemView.date.setText(StringUtils.toShortDateString(obj.getString("senddate")));
                listItemView.price.setText("￥" + obj.getString("charge"));
            } catch (Exception e) {
            }
            // The image comes from the entry's url field; any failure in this block is printed,
            // and the row is returned as far as it was filled.
            kjb.display(listItemView.image, obj.getString("url"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    static class ListItemView { // 自定义控件集合
        public ImageView image;
        public TextView title;
        public TextView date;
        public TextView price;
    }
}
