/*
 * Shows a list of ActivityInfo1 entries, one CircleActivityItem per row, and opens an entry's URL
 * as a web page when its row is tapped. addAll swaps in a new list and redraws every row. The list
 * must be non-null, because getItemCount reads its size directly.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.CircleActivityItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ActivityInfo1;
import com.im.zhsy.util.JumpFragmentUtil;

import java.util.List;

public class CircleActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public List<ActivityInfo1> datas = null;

    private Context context;

    public CircleActivityAdapter(List<ActivityInfo1> datas, Context context) {
        this.datas = datas;
        this.context = context;

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    /**
     * The reference is replaced rather than appended to, so the list passed in becomes the
     * adapter's backing data.
     */
    public void addAll(List<ActivityInfo1> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_circle_activity_item, parent, false);
        return new CircleActivityAdapter.ViewHolderActivity(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        CircleActivityAdapter.ViewHolderActivity viewHolderActivity = (CircleActivityAdapter.ViewHolderActivity) holder;
        viewHolderActivity.item.onReceiveData(datas.get(position), context);

        // The listener is attached again on every bind. It looks up datas at click time using the
        // position captured at bind time, so a list swapped between bind and click is the one that
        // gets read.
        viewHolderActivity.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActionInfo actionInfo = new ActionInfo();
                actionInfo.setUrl(datas.get(position).getUrl());
                actionInfo.setActiontype(ActionInfo.网页);
                JumpFragmentUtil.instance.startActivity(context, actionInfo);
            }
        });


    }

    public class ViewHolderActivity extends RecyclerView.ViewHolder {
        CircleActivityItem item;

        public ViewHolderActivity(View itemView) {
            super(itemView);
            // Binding depends on the row layout holding a CircleActivityItem under the id root.
            item = itemView.findViewById(R.id.root);
        }
    }
}
