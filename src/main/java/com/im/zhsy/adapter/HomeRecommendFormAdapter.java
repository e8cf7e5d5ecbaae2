/*
 * Shows CommunityInfo entries as form cards and opens a detail page when one is tapped. Each bind
 * passes the entry to a HomeRecommendCardFormItem and sets a tap handler. The handler builds an
 * ActionInfo with the ActionInfo.论坛详情 action type and the entry's tid as content id, starts it,
 * and then logs an analytics event for one specific fid only.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.HomeRecommendCardFormItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.CommunityInfo;
import com.im.zhsy.util.JumpFragmentUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class HomeRecommendFormAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<CommunityInfo> datas = null;
    private Context context;

    public HomeRecommendFormAdapter(List<CommunityInfo> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Only swaps the list reference and sends no change notice, so rows already on screen are
     * redrawn only after the caller notifies the adapter.
     */
    public void addAll(List<CommunityInfo> datas) {
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_recommend_card_form_item, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * The tap handler reads the entry at the bound position when the tap happens, not when the row
     * is bound.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try {
            ((ViewHolder) holder).item.onReceiveData(datas.get(position), context);
            ((ViewHolder) holder).item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A fresh ActionInfo is built on each tap, so no action object is shared
                    // between rows or taps.
                    ActionInfo actionInfo = new ActionInfo();
                    actionInfo.setActiontype(ActionInfo.论坛详情);
                    actionInfo.setContentid(datas.get(position).getTid());
                    JumpFragmentUtil.instance.startActivity(context, actionInfo);
                    // The page is started before this check. If fid is null, the page still opens,
                    // and no event is recorded.
                    if ("362".equals(datas.get(position).getFid())) {
                        MobclickAgent.onEvent(context, "click_home_community_mingyizhitongche");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the view with id root in the card layout and casts it to HomeRecommendCardFormItem;
     * the cast throws if that view is of another class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        HomeRecommendCardFormItem item;

        public ViewHolder(View view) {
            super(view);
            item = (HomeRecommendCardFormItem) view.findViewById(R.id.root);
        }
    }
}
