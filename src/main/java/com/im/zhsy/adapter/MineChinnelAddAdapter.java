/*
 * Backs an AdapterView of channels that can be added, and shows each title in a single row layout.
 * Callers mark a row with setRemove and then call remove, which drops the row only when the mark
 * is in range. bindData swaps in a new list, addItem appends to the current one, and both redraw.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.im.zhsy.R;
import com.im.zhsy.model.MainChainnelInfo;
import com.im.zhsy.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道管理Adatper
 */
public class MineChinnelAddAdapter extends android.widget.BaseAdapter {
    private List<MainChainnelInfo> list;

    public MineChinnelAddAdapter(List<MainChainnelInfo> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void bindData(List<MainChainnelInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addItem(MainChainnelInfo mainChannelInfo) {
        list.add(mainChannelInfo);
        notifyDataSetChanged();
    }

    private Context context;
    /**
     * -1 means no row is marked.
     */
    public int remove_position = -1;

    public void setRemove(int position) {
        remove_position = position;
        notifyDataSetChanged();
    }

    public void remove() {
        // If nothing is marked (-1) or the index is past the end, remove does nothing and keeps
        // the mark. With 3 items, only marks 0 to 2 pass.
        if(remove_position<0||remove_position>list.size()-1)
            return;
        list.remove(remove_position);
        remove_position = -1;
        notifyDataSetChanged();
    }


    /**
     * Only stored and returned here; no method in this class reads it.
     */
    boolean isVisible = true;

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MainChainnelInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoldernNormal viewHoldernNormal = null;
        // The first inflation stores a holder in the tag, and later recycled rows read it back
        // instead of calling findViewById again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.fragment_home_channel_add_item, null);
            viewHoldernNormal = new ViewHoldernNormal();
            viewHoldernNormal.tv_item = (TextView) convertView
                    .findViewById(R.id.tv_item);
            convertView.setTag(viewHoldernNormal);
        } else {
            viewHoldernNormal = (ViewHoldernNormal) convertView.getTag();
        }
        // An empty title clears the text, so a recycled row does not keep the text it showed before.
        if (!StringUtils.isEmpty(list.get(position).getTitle()))
            viewHoldernNormal.tv_item.setText(list.get(position).getTitle());
        else
            viewHoldernNormal.tv_item.setText("");
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class ViewHoldernNormal {
        TextView tv_item;
    }
}
