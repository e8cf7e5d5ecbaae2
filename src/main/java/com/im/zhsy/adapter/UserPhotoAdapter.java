/*
 * Shows at most eight photo URLs from a string list in a grid. When the list holds nine or more
 * URLs, the eighth cell uses a separate "more" layout. Tapping any cell opens ImageListFragment
 * through SharedFragmentActivity. The Bundle it passes holds the tapped URL and the whole list, so
 * the viewer gets every photo, not only the visible eight.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.fragment.ImageListFragment;
import com.im.zhsy.item.UserPhotoItem;
import com.im.zhsy.item.UserPhotoMoreItem;

import java.util.ArrayList;

public class UserPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public ArrayList<String> datas = null;
    private Context context;
    /**
     * Size of the list at construction time, used only to decide whether the eighth cell is the
     * "more" cell; later changes to datas do not update it.
     */
    private int count;
    private int NORMAL = 1;
    private int MORE = 2;

    public UserPhotoAdapter(ArrayList<String> showList, Context context) {
        datas = showList;
        this.context = context;
        count = showList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 12 URLs getItemCount returns 8, and position 7, the last cell, gets
        // MORE; with 8 URLs all eight cells are NORMAL.
        if (count >= 9 && position == 7) {
            return MORE;
        } else {
            return NORMAL;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // ViewHolderHead is the NORMAL holder and ViewHolderHeadMore is the MORE one; both do the
        // same thing on click and differ only in layout and item class.
        if (holder instanceof ViewHolderHead) {
            final ViewHolderHead viewHolderHead = (ViewHolderHead) holder;
            viewHolderHead.item.onReceiveData(datas.get(position), context);
            viewHolderHead.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", datas.get(position));
                    // The full list is passed under the key data, including URLs beyond the eighth
                    // that have no cell here.
                    bundle.putStringArrayList("data", datas);
                    SharedFragmentActivity.startFragmentActivity(context, ImageListFragment.class, bundle);
                }
            });
        } else if (holder instanceof ViewHolderHeadMore) {
            final ViewHolderHeadMore viewHolderHead = (ViewHolderHeadMore) holder;
            viewHolderHead.item.onReceiveData(datas.get(position), context);
            viewHolderHead.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", datas.get(position));
                    bundle.putStringArrayList("data", datas);
                    SharedFragmentActivity.startFragmentActivity(context, ImageListFragment.class, bundle);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // Caps the grid at eight cells once there are nine or more photos; with fewer, every photo
        // gets its own cell.
        if (datas.size() >= 9) {
            return 8;
        } else {
            return datas.size();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == NORMAL) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_user_photo_image_item, viewGroup, false);
            return new ViewHolderHead(view);
        } else if (viewType == MORE) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_user_photo_image_more_item, viewGroup, false);
            return new ViewHolderHeadMore(view);
        } else {
            // Not reached while getItemViewType returns only NORMAL or MORE.
            return null;
        }
    }

    public class ViewHolderHead extends RecyclerView.ViewHolder {
        UserPhotoItem item;

        public ViewHolderHead(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.root);
        }
    }
    public class ViewHolderHeadMore extends RecyclerView.ViewHolder {
        UserPhotoMoreItem item;

        public ViewHolderHeadMore(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.root);
        }
    }
}
