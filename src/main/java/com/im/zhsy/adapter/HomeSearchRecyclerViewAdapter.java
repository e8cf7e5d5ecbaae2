/*
 * Shows SearchDataInfo entries as simple rows of a title and a formatted creation time, and
 * reports clicks by position to an optional OnItemClickListener. setData replaces the whole list
 * and rebinds, and getList returns the current list. The listener is read only when a click
 * happens, so it can be set at any time.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.model.SearchDataInfo;
import com.im.zhsy.util.OnItemClickListener;
import com.im.zhsy.util.TimeUtil;

import java.util.List;

public class HomeSearchRecyclerViewAdapter extends RecyclerView.Adapter<HomeSearchRecyclerViewAdapter.MyViewHolder> {


    private List<SearchDataInfo> list;
    private Context mContext;

    public HomeSearchRecyclerViewAdapter(Context mContext, List<SearchDataInfo> list) {
        this.list = list;
        this.mContext = mContext;
    }

    /**
     * Only the reference is swapped; entries are not merged with the old list.
     */
    public void setData(List<SearchDataInfo> list) {
        this.list = list;//更新数据源
        notifyDataSetChanged();
    }
    public List<SearchDataInfo> getList(){
        return list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context instead of the parent's, with attachToRoot false
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_search_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tv_tilte.setText(list.get(position).getTitle());
        // The formatting of getCreatime is left to TimeUtil.getDateTime.
        holder.tv_time.setText(TimeUtil.getDateTime(list.get(position).getCreatime()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, clicks do nothing; the position passed on is the one
                // captured at bind time.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_tilte;
        private TextView tv_time;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_tilte = (TextView) itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);

        }
    }

}
