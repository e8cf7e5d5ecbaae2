package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.common.image.ImageItem;
import com.im.zhsy.event.ImageAddEvent;
import com.im.zhsy.item.CircleAddImageItem;
import com.im.zhsy.item.CircleAddPhotoItem;
import com.im.zhsy.model.MediaBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CircleImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public List<MediaBean> datas = null;

    private Context context;
    private boolean upload;

    public CircleImageAdapter(List<MediaBean> datas, Context context) {

        this.datas = datas;
        this.upload = upload;
        this.context = context;
    }

    /**
     * Only this constructor sets upload from an argument; the two-argument one leaves it at its
     * default of false.
     */
    public CircleImageAdapter(List<MediaBean> datas, Context context, boolean upload) {

        this.datas = datas;
        this.upload = upload;
        this.context = context;
    }

    public void addAll(List<MediaBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * These two codes are the only ones getItemViewType returns, and onCreateViewHolder branches
     * on the same values.
     */
    private final int ADD = 1;
    private final int IMAGE = 2;

    @Override
    public int getItemViewType(int position) {
        if (datas.get(position).getThumbPath().startsWith("res://")) {
            return ADD;
        } else {
            return IMAGE;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderAdd) {
            ViewHolderAdd viewHolderAdd = (ViewHolderAdd) holder;
            viewHolderAdd.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The event carries no data, so its subscriber decides what adding an image
                    // means.
                    EventBus.getDefault().post(new ImageAddEvent());
                }
            });
        } else if (holder instanceof ViewHolderImage) {
            ViewHolderImage viewHolderImage = (ViewHolderImage) holder;
            // Image tiles get the upload flag and their picture on each bind.
            viewHolderImage.item.setUpload(upload);
            // A fresh ImageItem is built on each bind and carries only the thumb path.
            ImageItem imageItem = new ImageItem();
            imageItem.path = datas.get(position).getThumbPath();
            viewHolderImage.item.onReceiveData(imageItem, context);
        }
    }

    @Override
    public int getItemCount() {

        return datas.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ADD) {
            // Inflates with the stored context rather than the parent's.
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_circle_add_photo_item, parent, false);
            return new ViewHolderAdd(view);
        } else if (viewType == IMAGE) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_circle_add_image_item, parent, false);

            return new ViewHolderImage(view);
        }
        return null;
    }

    public static class ViewHolderImage extends RecyclerView.ViewHolder {
        CircleAddImageItem item;

        public ViewHolderImage(@NonNull View itemView) {
            super(itemView);
            // The image layout must hold a CircleAddImageItem under the id root.
            item = itemView.findViewById(R.id.root);


        }
    }

    public class ViewHolderAdd extends RecyclerView.ViewHolder {
        CircleAddPhotoItem item;

        public ViewHolderAdd(@NonNull View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.root);


        }
    }


}
