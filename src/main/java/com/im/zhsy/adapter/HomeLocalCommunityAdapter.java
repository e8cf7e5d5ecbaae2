/*
 * Shows RecommentInfo entries as cards in one layout, each drawn by a CircleLocalCommunityItem. A
 * tap logs two Umeng events, a general one and one tagged with the row position. It then hands the
 * entry's own actions to JumpFragmentUtil, so the target comes from the data. addAll replaces the
 * list and refreshes every row.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.CircleLocalCommunityItem;
import com.im.zhsy.model.RecommentInfo;
import com.im.zhsy.util.JumpFragmentUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class HomeLocalCommunityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<RecommentInfo> datas = null;
    private Context context;

    public HomeLocalCommunityAdapter(List<RecommentInfo> datas, Context context){
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // datas must be non-null, as its size is read unchecked.
        return datas.size();
    }

    public void addAll(List<RecommentInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_circle_local_community_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try{
            // A failed cast or bad position is only printed, leaving the row unbound.
            final ViewHolder viewHolder = (ViewHolder)holder;
            viewHolder.item.onReceiveData(datas.get(position),context);
            viewHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RecommentInfo info = datas.get(position);
                    MobclickAgent.onEvent(context,"click_recomment_circle_recomment");
                    // The position is appended to the event id, so a tap on the third row logs
                    // click_recomment_circle_recomment_2.
                    MobclickAgent.onEvent(context,"click_recomment_circle_recomment_"+position);
                    JumpFragmentUtil.instance.startActivity(context,info.getActions());

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleLocalCommunityItem item;

        public ViewHolder(View itemView) {
            super(itemView);
            // The view with id root must be a CircleLocalCommunityItem, or this cast fails when
            // the holder is created.
            item = (CircleLocalCommunityItem) itemView.findViewById(R.id.root);
        }
    }
}
