/*
 * Binds a list of strings, one per CircleNineImageItem tile, and reports taps by position to the
 * supplied listener. addAll swaps in the whole list and redraws. There is one layout and one view
 * type.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.CircleNineImageItem;
import com.im.zhsy.util.OnItemClickListener;

import java.util.List;

public class CircleNineImageAdapter extends RecyclerView.Adapter<CircleNineImageAdapter.ViewHolder> {


    public List<String> datas = null;

    private Context context;

    private OnItemClickListener onItemClickListener;

    public CircleNineImageAdapter(List<String> datas, Context context, OnItemClickListener onItemClickListener) {
        this.datas = datas;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    public void addAll(List<String> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.item.onReceiveData(datas.get(position), context);
        // The listener passes the position captured at bind time, so a tile moved without a rebind
        // reports its old position. onItemClickListener must be non-null.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(position);

            }
        });
    }


    @Override
    public int getItemCount() {

        // datas must be non-null, because its size is read directly.
        return datas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context; the layout must hold a CircleNineImageItem under the
        // id root.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_circle_nineimage_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleNineImageItem item;

        public ViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.root);


        }
    }





}
