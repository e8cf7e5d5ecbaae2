/*
 * Shows FormInfo plates as community_plate rows drawn by a CommunityPlateItem and routes taps to
 * one of two fragments hosted by SharedFragmentActivity. A plate with fid "0" opens
 * FormPlateListFragment with show set and logs an analytics event. Otherwise a plate of type "0"
 * opens CommunityListFragment for its fid and name. Any other plate ignores taps.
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
import com.im.zhsy.fragment.CommunityListFragment;
import com.im.zhsy.fragment.FormPlateListFragment;
import com.im.zhsy.item.CommunityPlateItem;
import com.im.zhsy.model.FormInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class CommunityPlateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public List<FormInfo> datas = null;
    private Context context;

    public CommunityPlateAdapter(List<FormInfo> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Replaces the plate list instead of appending to it, then redraws all rows; the list must be
     * non-null.
     */
    public void addAll(List<FormInfo> lists) {
        datas = lists;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.community_plate, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Exceptions from the cast, the lookup or the item's binding are caught and printed, so
        // one bad plate does not stop the others from binding.
        try {

            final ViewHolder viewHolder = (ViewHolder) holder;

            viewHolder.item.onReceiveData(datas.get(position), context);

            // The listener is set on the holder's itemView, the inflated row, unlike the other
            // adapters here, which set it on the item found at root.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // fid is tested before type, so a plate with fid "0" and type "0" always opens
                    // FormPlateListFragment. For example, fid "12" with type "0" reaches the
                    // second branch, while fid "12" with type "1" does nothing. fid must be
                    // non-null.
                    if (datas.get(position).getFid().equals("0")) {
                        Bundle data = new Bundle();
                        data.putBoolean("show", true);

                        SharedFragmentActivity.startFragmentActivity(context,
                                FormPlateListFragment.class, data);
                        // The analytics event is logged after the screen starts, and only in this
                        // branch.
                        MobclickAgent.onEvent(context, "click_community_recomment");
                    } else if (datas.get(position).getType().equals("0")) {
                        Bundle data = new Bundle();
                        // The list fragment receives the plate's fid under the key id and its
                        // display name under name.
                        data.putString("id", datas.get(position).getFid());
                        data.putString("name", datas.get(position).getName());
                        SharedFragmentActivity.startFragmentActivity(context,
                                CommunityListFragment.class, data);
                    }


                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        CommunityPlateItem item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item = (CommunityPlateItem) itemView.findViewById(R.id.root);
        }
    }
}
