/*
 * Shows CommunityInfo posts in a single row layout, each drawn by a HomeAskGovernmentItem that
 * gets the adapter's showDisplay flag and keyword before its post. Tapping a row builds an
 * ActionInfo of type ActionInfo.论坛详情 that carries the post's tid. It hands that to
 * JumpFragmentUtil to open and logs a Umeng analytics event. addAll replaces the held list
 * wholesale and refreshes every row.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.HomeAskGovernmentItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.CommunityInfo;
import com.im.zhsy.util.JumpFragmentUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class HomeAskGovernmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<CommunityInfo> datas = null;
    private Context context;
    private boolean showDisplay;
    private String keyword;
    public HomeAskGovernmentAdapter(List<CommunityInfo> datas, boolean showDisplay, String keyword,
                                    Context context){
        this.datas = datas;
        this.showDisplay = showDisplay;
        this.keyword = keyword;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // datas must be non-null, since its size is read with no check.
        return datas.size();
    }

    public void addAll(List<CommunityInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_home_ask_government, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try{
            // The display flag and keyword are set before onReceiveData so they are in place when
            // the item receives its post. Any failure here, such as a bad position, is only
            // printed and leaves the row unbound.
            final ViewHolder viewHolder = (ViewHolder)holder;
            viewHolder.item.setShowDisplay(showDisplay);
            viewHolder.item.setKeyWord(keyword);
            viewHolder.item.onReceiveData(datas.get(position),context);
            viewHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActionInfo actionInfo = new ActionInfo();
                    actionInfo.setActiontype(ActionInfo.论坛详情);
                    actionInfo.setContentid(datas.get(position).getTid());
                    JumpFragmentUtil.instance.startActivity(context,actionInfo);
                    MobclickAgent.onEvent(context,"click_home_community_mingyizhitongche");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        HomeAskGovernmentItem item;

        public ViewHolder(View itemView) {
            super(itemView);
            // The layout's view with id root must be a HomeAskGovernmentItem, or this cast fails
            // when the holder is created.
            item = (HomeAskGovernmentItem) itemView.findViewById(R.id.root);
        }
    }
}
