/*
 * Feeds a RecyclerView of collected news items. Each row is a MineCollectItem that draws itself
 * from its NewsContent. Tapping a row opens its actions through JumpFragmentUtil.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.MineCollectItem;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.JumpFragmentUtil;

import java.util.List;

public class MineCollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<NewsContent> datas = null;
    private Context context;

    public MineCollectAdapter(List<NewsContent> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    public void addAll(List<NewsContent> infos) {
        // Only the reference is replaced; no notify call is made, so the caller must refresh the
        // RecyclerView itself.
        this.datas = infos;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_mine_collect_item, parent, false);
        return new myViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holderNomal, final int p) {

        // Any exception during binding is printed, and the row keeps whatever it showed before.
        try {
            myViewHolder holder = (myViewHolder) holderNomal;
            holder.item.onReceiveData(datas.get(p), context);
            // The position is fixed when the row is bound, so a later insert or removal without a
            // rebind makes the click read a different item.
            final int position = p;
            holder.item.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Items without actions ignore clicks.
                    if (datas.get(position).getActions() != null) {

                        JumpFragmentUtil.instance.startActivity(context, datas.get(position).getActions());
                    }

                }
            });

        } catch (
                Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class myViewHolder extends RecyclerView.ViewHolder {
        MineCollectItem item;


        public myViewHolder(View view) {
            super(view);
            // The view with id root in the row layout must be a MineCollectItem.
            item = (MineCollectItem) view.findViewById(R.id.root);

        }
    }
}
