/*
 * Lists forum threads from a JSON array, one row per thread. Each row shows the subject, author,
 * last post time, view and reply counts, an icon loaded at 88 by 88 and an attachment marker. Rows
 * reuse an inflated layout through a holder tag. The subject view carries the entry JSON as its
 * tag, so click handling elsewhere can read the thread data. All icons share one loader whose
 * placeholder is the middle-size default avatar.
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
import org.kymjs.aframe.bitmap.KJBitmapConfig;
import org.kymjs.aframe.utils.StringUtils;

/**
 * 论坛首页帖子适配器
 * 
 */
public class ListViewBBSAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater listContainer;
    private int itemViewResource;
    private JSONArray listItems;
    private KJBitmap bm;

    public ListViewBBSAdapter(Context context, JSONArray data, int itemlayoutViewResource) {
        this.context = context;
        this.listContainer = LayoutInflater.from(context);
        this.itemViewResource = itemlayoutViewResource;
        this.listItems = data;
        this.bm = KJBitmap.create();
        KJBitmapConfig config = new KJBitmapConfig();
        // 显示载入的Bitmap
        bm.configLoadingBitmap(BitmapFactory.decodeResource(context.getResources(),
                                                            R.drawable.noavatar_middle));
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
            listItemView.subject = (TextView) convertView.findViewById(R.id.bbs_title);
            listItemView.author = (TextView) convertView.findViewById(R.id.bbs_new_listitem_author);
            listItemView.time = (TextView) convertView.findViewById(R.id.bbs_new_listitem_time);
            listItemView.views = (TextView) convertView.findViewById(R.id.bbs_new_listitem_views);
            listItemView.replies = (TextView) convertView.findViewById(R.id.bbs_new_listitem_replies);
            listItemView.icon = (ImageView) convertView.findViewById(R.id.bbs_new_listitem_icon);
            listItemView.icon_att = (ImageView) convertView.findViewById(R.id.bbs_new_listitem_att_icon);
            // 设置控件集到convertView
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }
        JSONObject obj = listItems.getJSONObject(position);
        // Each field is copied as its raw string, so counts and times appear exactly as the JSON
        // holds them.
        listItemView.subject.setText(obj.getString("subject"));
        listItemView.subject.setTag(obj);
        listItemView.author.setText(obj.getString("author"));
        listItemView.time.setText(obj.getString("lastpost"));
        listItemView.views.setText(obj.getString("views"));
        listItemView.replies.setText(obj.getString("replies"));
        // attachment is parsed with -1 as the fallback, so the marker shows only for a positive
        // number: "2" shows it, while "0" or text that does not parse hides it.
        if (StringUtils.toInt(obj.getString("attachment"), -1) > 0) {
            listItemView.icon_att.setVisibility(View.VISIBLE);
        } else {
            // Both branches set visibility on every bind, because a recycled row may still carry
            // the previous thread's marker.
            listItemView.icon_att.setVisibility(View.GONE);
        }
        // The micon URL is requested at 88 by 88 for the icon view.
        bm.display(listItemView.icon, obj.getString("micon"), 88, 88);
        return convertView;
    }

    static class ListItemView { // 自定义控件集合
        public TextView subject;
        public TextView author;
        public TextView time;
        public TextView replies;
        public TextView views;
        public ImageView icon;
        public ImageView icon_att;
    }
}
