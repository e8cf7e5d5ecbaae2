/*
 * Shows a list of VedioChainnelInfo entries, all in the same title layout. Each entry and the
 * context are passed to the item view found in the layout. There is no click handling here. The
 * list is public and held by reference, so it can only be changed from outside.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.HomeNewsVedioHeadItemItem;
import com.im.zhsy.model.VedioChainnelInfo;

import java.util.List;

public class HomeNewsVedioHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<VedioChainnelInfo> datas = null;
    private Context context;


    public HomeNewsVedioHeaderAdapter(List<VedioChainnelInfo> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    /**
     * The list must be non-null, because its size is read without a check.
     */
    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_news_vedio_title_item, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Any bind error is printed, and the row keeps whatever it showed before.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try {
            ((ViewHolder) holder).item.onReceiveData(datas.get(position), context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        HomeNewsVedioHeadItemItem item;

        public ViewHolder(View view) {
            super(view);

            item = (HomeNewsVedioHeadItemItem) view.findViewById(R.id.root);

        }
    }

}
