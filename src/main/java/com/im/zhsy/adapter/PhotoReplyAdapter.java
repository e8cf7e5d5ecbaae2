/*
 * Shows reply entries in a RecyclerView, one ReplyItem per row, and each row fills itself from its
 * ReplyInfo together with the adapter's context. Rows have no click handling here.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.ReplyItem;
import com.im.zhsy.model.ReplyInfo;

import java.util.List;

public class PhotoReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ReplyInfo> datas = null;
    private Context context;

    public PhotoReplyAdapter(List<ReplyInfo> data, Context context) {
        this.datas = data;
        this.context = context;
    }

    public void addAll(List<ReplyInfo> list) {
        // The list is replaced, not appended, and all rows are redrawn.
        this.datas = list;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_photo_reply_item, parent, false);
        myViewHolder holder = new myViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Errors from the cast or from binding are printed and ignored, so that row keeps its old
        // content.
        try {
            myViewHolder vHolder = (myViewHolder) holder;
            vHolder.item.onReceiveData(datas.get(position), context);
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // datas must be set, because its size is used without a null check.
        return datas.size();
    }

    /**
     * The view with id root in fragment_photo_reply_item is held as a ReplyItem.
     */
    public class myViewHolder extends RecyclerView.ViewHolder {
        ReplyItem item;

        public myViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.root);
        }
    }

}
