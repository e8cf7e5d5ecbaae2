/*
 * Backs a RecyclerView of cities and forwards taps to an OnItemClickListener as adapter positions;
 * callers map a position back to a city through getList. On every bind the current city is read
 * from the AppInfo cache under the simple class name of LocalCityInfo and compared by name, so
 * changing the cached city only recolors rows after the adapter is notified.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.model.ApiLocalCityInfo;
import com.im.zhsy.util.OnItemClickListener;

import java.util.List;

/**
 * 城市切换列表: one name per row; the city cached as the current one is drawn in red.
 */
public class LocalCityAdapter extends RecyclerView.Adapter<LocalCityAdapter.MyViewHolder> {
    private List<ApiLocalCityInfo.LocalCityInfo> list;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public LocalCityAdapter(List<ApiLocalCityInfo.LocalCityInfo> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    public List<ApiLocalCityInfo.LocalCityInfo> getList() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.local_city_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        ApiLocalCityInfo.LocalCityInfo info = list.get(position);
        // Read once per bound row, not once per list, so the highlight always follows the cache at
        // bind time.
        ApiLocalCityInfo.LocalCityInfo current = (ApiLocalCityInfo.LocalCityInfo) AppInfo.getInstance()
                .getCacheData(ApiLocalCityInfo.LocalCityInfo.class.getSimpleName());
        // Matches by name only; a row or cached city with a null name is never highlighted.
        boolean selected = current != null && info.getName() != null && info.getName().equals(current.getName());
        holder.tv_title.setText(info.getName());
        holder.tv_title.setTextColor(mContext.getResources().getColor(selected ? R.color.red : R.color.tv_282828));
        // Each bind installs a fresh listener that replaces the one set on the recycled view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at click time rather than captured at bind, so it stays
                    // correct after items move; it is -1 (NO_POSITION) while the holder is being
                    // removed.
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items.
        return list == null ? 0 : list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;

        public MyViewHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
        }
    }
}
