/*
 * Backs an AdapterView of the user's channels and draws each channel in one of three row layouts.
 * Fixed channels (getFixed() == 1) use the plain layout. Other channels use the delete layout
 * while showDelete is on and the update layout otherwise. The row at index pos, read once from the
 * "pos" preference, is drawn red and every other row dark. Callers mark a row with setRemove and
 * then call remove, and they call exchange to move an item during drag sorting; every mutator
 * except setVisible redraws through notifyDataSetChanged.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.im.zhsy.R;
import com.im.zhsy.common.SharedPreferencesUtils;
import com.im.zhsy.model.MainChainnelInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道管理Adatper
 */
public class MineChinnelAdapter extends android.widget.BaseAdapter {
    private List<MainChainnelInfo> list;
    /**
     * Index of the row drawn red; it is read in the constructor and no method here changes it, so
     * it tracks positions rather than items and can point at another channel after exchange or
     * remove.
     */
    int pos;

    private boolean showDelete;
    /**
     * Target index of the most recent exchange; it is only written here.
     */
    private int holdPosition;


    public MineChinnelAdapter(List<MainChainnelInfo> list, Context context, boolean showDelete) {
        this.list = list;
        this.context = context;
        this.showDelete = showDelete;

        // The default of 0 highlights the first row when no "pos" value has been stored.
        pos = (int) SharedPreferencesUtils.getParam("pos", 0);
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        notifyDataSetChanged();
    }


    /**
     * View type ids; getViewTypeCount returns 4, so ids 1 to 3 stay below that count as
     * BaseAdapter requires.
     */
    private int NORMA = 1;
    private int UPDATE = 2;
    private int DELETE = 3;
    /**
     * -1 means no row is marked; setRemove sets it and remove resets it.
     */
    public int remove_position = -1;
    private boolean isChanged = false;

    public void bindData(List<MainChainnelInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addItem(MainChainnelInfo mainChannelInfo) {
        list.add(mainChannelInfo);
        notifyDataSetChanged();
    }

    private Context context;

    public void setRemove(int position) {
        remove_position = position;
        notifyDataSetChanged();
    }

    /**
     * Call setRemove first: this removes whatever index is marked, without a range check.
     */
    public void remove() {
        list.remove(remove_position);
        remove_position = -1;
        notifyDataSetChanged();
    }


    boolean isVisible = true;

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }


    //启用排序交换数据的方法
    public void exchange(int startPostion, int endPostion) {
        // Moves one item from startPostion to endPostion. Forward example on [A,B,C,D] with start
        // 1 and end 3: adding B at 4 gives [A,B,C,D,B], and removing index 1 gives [A,C,D,B].
        holdPosition = endPostion;
        Object startItem = getItem(startPostion);
        //从前向后拖动，其他item依次前移
        if (startPostion < endPostion) {
            // The copy is inserted after the target before the original is removed, because the
            // original sits before the target and its removal shifts the copy back onto
            // endPostion.
            list.add(endPostion + 1, (MainChainnelInfo) startItem);
            list.remove(startPostion);
        }
        //从后向前拖动，其他item依次后移
        else {
            list.add(endPostion, (MainChainnelInfo) startItem);
            // The insertion pushed the original one place right, hence start + 1. Example on
            // [A,B,C,D] with start 3 and end 1: this gives [A,D,B,C,D] and then [A,D,B,C].
            list.remove(startPostion + 1);
        }
        isChanged = true;
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // Four type slots cover the ids 1, 2 and 3 that getItemViewType returns.
        return 4;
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
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        // Fixed channels keep the plain layout even while showDelete is on.
        if (list.get(position).getFixed() == 1) {
            return NORMA;
        } else {
            if (showDelete) {
                return DELETE;
            } else {
                return UPDATE;
            }
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int itemViewType = getItemViewType(position);
        ViewHoldernNormal viewHoldernNormal = null;
        ViewHoldernDelete viewHoldernDelete = null;
        ViewHoldernUpdate viewHoldernUpdate = null;
        // Because getItemViewType drives recycling, a reused convertView always comes from the
        // same type, so its tag holds the matching holder class.
        if (convertView == null) {
            if (itemViewType == NORMA) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.fragment_home_channel_item, null);
                viewHoldernNormal = new ViewHoldernNormal();

                viewHoldernNormal.tv_item = (TextView) convertView
                        .findViewById(R.id.tv_item);
                convertView.setTag(viewHoldernNormal);
            } else {
                if (itemViewType == UPDATE) {
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.fragment_home_channel_update_item, null);
                    viewHoldernUpdate = new ViewHoldernUpdate();

                    viewHoldernUpdate.tv_item = (TextView) convertView
                            .findViewById(R.id.tv_item);
                    convertView.setTag(viewHoldernUpdate);
                } else {
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.fragment_home_channel_delete_item, null);
                    viewHoldernDelete = new ViewHoldernDelete();
                    viewHoldernDelete.tv_item = (TextView) convertView
                            .findViewById(R.id.tv_item);
                    convertView.setTag(viewHoldernDelete);
                }
            }
        } else {
            if (itemViewType == NORMA) {
                viewHoldernNormal = (ViewHoldernNormal) convertView.getTag();
            } else {
                if (itemViewType == UPDATE) {
                    viewHoldernUpdate = (ViewHoldernUpdate) convertView.getTag();
                } else {
                    viewHoldernDelete = (ViewHoldernDelete) convertView.getTag();
                }
            }
        }

        if (itemViewType == NORMA) {
            viewHoldernNormal.tv_item.setText(list.get(position).getTitle());
            // The same red-or-dark rule repeats for each of the three holder types.
            if (position == pos) {
                viewHoldernNormal.tv_item.setTextColor(context.getResources()
                        .getColor(R.color.red));
            } else {
                viewHoldernNormal.tv_item.setTextColor(context.getResources()
                        .getColor(R.color.tv_282828));
            }
        } else {
            if (itemViewType == UPDATE) {
                viewHoldernUpdate.tv_item.setText(list.get(position).getTitle());
                if (position == pos) {
                    viewHoldernUpdate.tv_item.setTextColor(context.getResources()
                            .getColor(R.color.red));
                } else {
                    viewHoldernUpdate.tv_item.setTextColor(context.getResources()
                            .getColor(R.color.tv_282828));
                }
            } else {
                viewHoldernDelete.tv_item.setText(list.get(position).getTitle());
                if (position == pos) {
                    viewHoldernDelete.tv_item.setTextColor(context.getResources()
                            .getColor(R.color.red));
                } else {
                    viewHoldernDelete.tv_item.setTextColor(context.getResources()
                            .getColor(R.color.tv_282828));
                }
            }
        }
        return convertView;
    }

    private class ViewHoldernNormal {
        TextView tv_item;
    }

    private class ViewHoldernUpdate {
        TextView tv_item;
    }

    private class ViewHoldernDelete {
        TextView tv_item;
    }

    private boolean isItemShow = false;
}
