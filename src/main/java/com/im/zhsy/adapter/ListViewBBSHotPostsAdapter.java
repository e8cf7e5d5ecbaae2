/*
 * Lists hot forum posts from a JSON array; each row shows a title, a plain description and a
 * thumbnail from the entry's img URL. Thumbnails are decoded to 80 by 60 dp, a size set once on a
 * loader that all rows share. Rows reuse an inflated layout through a holder tag. The title view
 * carries the entry JSON for click handlers.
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
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.R;

import org.kymjs.aframe.bitmap.KJBitmap;
import org.kymjs.aframe.bitmap.KJBitmapConfig;
import org.kymjs.aframe.utils.DensityUtils;

public class ListViewBBSHotPostsAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater listContainer;
    private int itemViewResource;
    private JSONArray listItems;
    private KJBitmap bm;

    public ListViewBBSHotPostsAdapter(Context context, JSONArray data, int itemlayoutViewResource) {
        this.context = context;
        this.listContainer = LayoutInflater.from(context);
        this.itemViewResource = itemlayoutViewResource;
        this.listItems = data;
        this.bm = KJBitmap.create();
        KJBitmapConfig config = new KJBitmapConfig();
        // The dp sizes are converted to pixels for this device, so the decode size keeps the same
        // physical size across screen densities.
        config.width = DensityUtils.dip2px(context, 80);
        config.height = DensityUtils.dip2px(context, 60);
        bm.setConfig(config);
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
        // Unlike the activity-post adapter, descrip is shown alone, with no dateline prefix.
        listItemView.desc.setText(obj.getString("descrip"));
        // The thumbnail is loaded through the shared loader at the decode size set in the
        // constructor.
        bm.display(listItemView.image, obj.getString("img"));
        return convertView;
    }

    static class ListItemView { // 自定义控件集合
        public ImageView image;
        public TextView title;
        public TextView desc;
    }
}
