package com.im.zhsy.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.im.zhsy.R;
import com.im.zhsy.model.MainChainnelInfo;
import com.im.zhsy.util.OnChannelDragListener;

import java.util.List;

/**
 * 频道编辑Adapter. The data holds the "my" header, my channels, the news header, news channels,
 * the department header and department channels, in that order. Tapping a news or department
 * channel moves it to the end of my channels; tapping an unfixed my channel moves it back to the
 * top of its own section ("xsqbm" channels are department ones); a long press on a my channel
 * starts a drag.
 */
public class ChannelAdapter extends BaseQuickAdapter<MainChainnelInfo, BaseViewHolder> {

    private MainChainnelInfo selectChainnel;
    private OnChannelDragListener onChannelDragListener;

    public ChannelAdapter(List<MainChainnelInfo> data, MainChainnelInfo selectChainnel) {
        super(data);
        this.selectChainnel = selectChainnel;
    }

    public void setOnChannelDragListener(OnChannelDragListener onChannelDragListener) {
        this.onChannelDragListener = onChannelDragListener;
    }

    @Override
    protected int getDefItemViewType(int index) {
        return mData.get(index).getItemType();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == MainChainnelInfo.TYPE_MY || viewType == MainChainnelInfo.TYPE_NEWS
                || viewType == MainChainnelInfo.TYPE_OTHER) {
            return createBaseViewHolder(parent, R.layout.item_channel_title);
        }
        return createBaseViewHolder(parent, R.layout.item_channel);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MainChainnelInfo item) {
        int type = item.getItemType();
        if (type == MainChainnelInfo.TYPE_MY || type == MainChainnelInfo.TYPE_NEWS
                || type == MainChainnelInfo.TYPE_OTHER) {
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setGone(R.id.tv_hint, type == MainChainnelInfo.TYPE_MY);
            return;
        }
        helper.setText(R.id.tv_channel, item.getTitle());
        // The channel open on the home page is drawn in red.
        boolean selected = selectChainnel != null && item.getCid() == selectChainnel.getCid()
                && item.getTitle() != null && item.getTitle().equals(selectChainnel.getTitle());
        helper.setTextColor(R.id.tv_channel, mContext.getResources().getColor(selected ? R.color.red : R.color.tv_282828));
        boolean mine = type == MainChainnelInfo.TYPE_MY_CHANNEL;
        helper.setGone(R.id.iv_delete, mine && item.getFixed() != 1);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = helper.getAdapterPosition();
                if (position < 0 || onChannelDragListener == null) {
                    return;
                }
                int itemType = item.getItemType();
                if (itemType == MainChainnelInfo.TYPE_MY_CHANNEL) {
                    if (item.getFixed() == 1) {
                        return;
                    }
                    int toType = "xsqbm".equals(item.getType()) ? MainChainnelInfo.TYPE_OTHER_CHANNEL : MainChainnelInfo.TYPE_NEWS_CHANNEL;
                    int headerType = toType == MainChainnelInfo.TYPE_OTHER_CHANNEL ? MainChainnelInfo.TYPE_OTHER : MainChainnelInfo.TYPE_NEWS;
                    // The header's index before the move is the item's index right below it after the move.
                    int endPos = indexOfType(headerType);
                    item.setItemType(toType);
                    notifyItemChanged(position);
                    onChannelDragListener.onMoveToOtherChannel(position, endPos, toType);
                } else {
                    int endPos = 1 + getMyChannelSize();
                    // The type changes before the callback, which counts my channels after the move.
                    item.setItemType(MainChainnelInfo.TYPE_MY_CHANNEL);
                    notifyItemChanged(position);
                    onChannelDragListener.onMoveToMyChannel(position, endPos, itemType);
                }
            }
        });
        helper.itemView.setOnLongClickListener(mine ? new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onChannelDragListener != null) {
                    onChannelDragListener.onStarDrag(helper);
                }
                return true;
            }
        } : null);
    }

    private int indexOfType(int itemType) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getItemType() == itemType) {
                return i;
            }
        }
        return mData.size();
    }

    private int countOfType(int itemType) {
        int count = 0;
        for (MainChainnelInfo info : mData) {
            if (info.getItemType() == itemType) {
                count++;
            }
        }
        return count;
    }

    public int getMyChannelSize() {
        return countOfType(MainChainnelInfo.TYPE_MY_CHANNEL);
    }

    public int getNewsChannelSize() {
        return countOfType(MainChainnelInfo.TYPE_NEWS_CHANNEL);
    }
}
