/*
 * Lays out a user's images as three kinds of row, chosen from each ImageItem. An entry with an
 * empty path becomes an add tile. A filled entry at index 0 becomes a head image, which also
 * receives the status given to the constructor. Every other filled entry is a plain image. Tapping
 * an add tile posts an ImageAddEvent on the default EventBus, so whichever subscriber is
 * registered handles it. addAll replaces the backing list and redraws all rows.
 */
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
import com.im.zhsy.item.UserTopImageItem;
import com.im.zhsy.util.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public List<ImageItem> datas = null;
    private Context context;
    /**
     * Passed unchanged to the head row through setStatus each time that row binds.
     */
    private int status;

    public UserImageAdapter(List<ImageItem> showList, int status, Context context) {
        datas = showList;
        this.status = status;
        this.context = context;
    }

    public void addAll(List<ImageItem> list) {
        datas = list;
        this.notifyDataSetChanged();
    }

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; they only
     * need to be distinct from each other.
     */
    private final int ADD = 1;
    private final int IMAGE = 2;
    private final int HEAD = 3;

    @Override
    public int getItemViewType(int position) {
        // The empty-path check comes first, so index 0 with no path is an add tile, not a head.
        // For example, paths a, b and empty give HEAD, IMAGE and ADD.
        if (StringUtils.isEmpty(datas.get(position).path)) {
            return ADD;
        } else if (position == 0) {
            return HEAD;
        } else {
            return IMAGE;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int i) {
        // Holders are told apart by class, and the class follows from the type code handled in
        // onCreateViewHolder.
        if (holder instanceof ViewHolderAdd) {
            final ViewHolderAdd viewHolderAdd = (ViewHolderAdd) holder;
            viewHolderAdd.item.onReceiveData(datas.get(i), context);
            viewHolderAdd.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event carries no position or item, so subscribers cannot tell which add
                    // tile was tapped.
                    EventBus.getDefault().post(new ImageAddEvent());
                }
            });
        } else if (holder instanceof ViewHolderImage) {
            final ViewHolderImage viewHolderImage = (ViewHolderImage) holder;
            // Plain image rows get no click handler in this adapter.
            viewHolderImage.item.onReceiveData(datas.get(i), context);

        }else if (holder instanceof ViewHolderHead) {
            final ViewHolderHead viewHolderHead = (ViewHolderHead) holder;
            viewHolderHead.item.onReceiveData(datas.get(i), context);
            viewHolderHead.item.setStatus(status);
        }
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == ADD) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_circle_add_photo_item, viewGroup, false);
            return new ViewHolderAdd(view);
        } else if (viewType == IMAGE) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_circle_add_image_item, viewGroup, false);
            return new ViewHolderImage(view);
        } else if (viewType == HEAD) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_user_top_image_item, viewGroup, false);
            return new ViewHolderHead(view);
        } else {
            // Not reached while getItemViewType returns only the three codes above.
            return null;
        }
    }

    public class ViewHolderAdd extends RecyclerView.ViewHolder {
        CircleAddPhotoItem item;

        public ViewHolderAdd(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.root);
        }
    }

    /**
     * Declared static, so unlike the other two holders it keeps no reference to the enclosing
     * adapter.
     */
    public static class ViewHolderImage extends RecyclerView.ViewHolder {
        CircleAddImageItem item;
        public ViewHolderImage(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.root);
        }
    }

    public class ViewHolderHead extends RecyclerView.ViewHolder {
        UserTopImageItem item;
        public ViewHolderHead(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.root);
        }
    }
}
