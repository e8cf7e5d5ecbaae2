/*
 * Binds a list of CircleReplyInfo replies to rows of a single layout, each row handing its reply
 * and the context to a CircleCommentItem. addAll swaps in the whole list and redraws; there is one
 * view type and no click handling.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.CircleCommentItem;
import com.im.zhsy.model.CircleReplyInfo;

import java.util.List;

public class CircleCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public List<CircleReplyInfo> datas = null;

    private Context context;


    public CircleCommentAdapter(List<CircleReplyInfo> datas, Context context) {
        this.datas = datas;
        this.context = context;

    }

    @Override
    public int getItemCount() {
        // datas must be non-null, since a null list passed to the constructor or to addAll makes
        // this line throw.
        return datas.size();
    }


    public void addAll(List<CircleReplyInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_circle_comment_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.item.onReceiveData(datas.get(position), context);


    }

    /**
     * The inflated layout must hold a CircleCommentItem under the id root, because binding calls
     * it without a check.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleCommentItem item;

        public ViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.root);
        }
    }

}
