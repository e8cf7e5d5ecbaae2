/*
 * Shows picked media as a grid with three kinds of cell: an add cell, an image cell, and a video
 * cell, each sized to a square one third of the width. Each entry's cell kind comes from its
 * MediaBean. Taps on add and video cells post a PhotoEvent with that entry and -1 on the default
 * EventBus, for any subscriber to handle. Image cells get their position and data, and any
 * interaction is left to PhotosImageItem.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.event.PhotoEvent;
import com.im.zhsy.item.PhotosImageItem;
import com.im.zhsy.item.VedioSelectItem;
import com.im.zhsy.model.MediaBean;
import com.im.zhsy.util.DeviceInfoUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PhotosImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<MediaBean> datas = null;
    private Context context;
    /**
     * These three values only need to be distinct. getItemViewType returns them and
     * onCreateViewHolder uses them to choose a layout.
     */
    private int upload_add = 1;
    private int upload_img = 2;
    private int upload_vedio = 3;

    public PhotosImageAdapter(List<MediaBean> data, Context context) {
        this.datas = data;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        if (datas.get(position).getType() == MediaBean.Type.VEDIO) {
            return upload_vedio;
        } else if (datas.get(position).getThumbPath().startsWith("res://")) {
            return upload_add;
        } else {
            return upload_img;
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void addAll(List<MediaBean> list) {
        // Unlike the other adapters, this appends to the existing list, which is the same list
        // getList returns and may be the caller's, and then rebinds every cell.
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public List<MediaBean> getList() {
        return datas;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is chosen by view type, and each layout gets its own holder class, which
        // onBindViewHolder later tells apart with instanceof.
        if (viewType == upload_add) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_photos_image_item_add, parent, false);
            ViewHolderImgAdd viewHolder = new ViewHolderImgAdd(view);
            return viewHolder;
        } else if (viewType == upload_vedio) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_vedio_select_item, parent, false);
            ViewHolderVedio viewHolderVedio = new ViewHolderVedio(view);
            return viewHolderVedio;

        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_photos_image_item, parent, false);
            ViewHolderImg viewHolder = new ViewHolderImg(view);
            return viewHolder;
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try {
            // The add cell shows no data from its entry. It only posts the event when tapped.
            if (holder instanceof ViewHolderImgAdd) {
                ViewHolderImgAdd vImgHolder = (ViewHolderImgAdd) holder;
                vImgHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new PhotoEvent(datas.get(position), -1));
                    }
                });
            } else if (holder instanceof ViewHolderVedio) {
                ViewHolderVedio vVedioHolder = (ViewHolderVedio) holder;
                // The video cell is filled from its entry first, and then a tap posts the same
                // kind of event as the add cell.
                vVedioHolder.item.onReceiveData(datas.get(position), context);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new PhotoEvent(datas.get(position), -1));
                    }
                });
            } else {
                ViewHolderImg vImgHolder = (ViewHolderImg) holder;
                ((ViewHolderImg) holder).item.setPos(position);
                vImgHolder.item.onReceiveData(datas.get(position), context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class ViewHolderImgAdd extends RecyclerView.ViewHolder {
        RelativeLayout rl_root;

        public ViewHolderImgAdd(View itemView) {
            super(itemView);
            rl_root = itemView.findViewById(R.id.rl_root);
            // The cell side is (getDensityWidth minus fromDipToPx(4)) divided by 3, truncated as
            // an integer. For example, 1080 and 10 give 1070 / 3 = 356, so three cells fit across
            // with a few pixels left over.
            int width = (DeviceInfoUtils.getDensityWidth(itemView.getContext())
                    - DeviceInfoUtils.fromDipToPx(itemView.getContext(), 4)) / 3;
            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                    width, width);
            rl_root.setLayoutParams(lp1);
        }
    }

    public class ViewHolderImg extends RecyclerView.ViewHolder {
        PhotosImageItem item;

        public ViewHolderImg(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.root);
            // The same square size as the add cell is applied to the image item, so all cells in a
            // row line up.
            int width = (DeviceInfoUtils.getDensityWidth(itemView.getContext())
                    - DeviceInfoUtils.fromDipToPx(itemView.getContext(), 4)) / 3;
            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                    width, width);
            item.setLayoutParams(lp1);
        }

    }

    public class ViewHolderVedio extends RecyclerView.ViewHolder {
        VedioSelectItem item;

        public ViewHolderVedio(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.root);
            // The video item is given the same square side, so video cells match the image and add
            // cells.
            int width = (DeviceInfoUtils.getDensityWidth(itemView.getContext())
                    - DeviceInfoUtils.fromDipToPx(itemView.getContext(), 4)) / 3;
            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                    width, width);
            item.setLayoutParams(lp1);
        }
    }

}
