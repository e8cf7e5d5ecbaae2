/*
 * Lists replies under a news detail in one layout, with each row drawn by a
 * HomeNewsDetailReplyItem. The adapter holds one GoodView and one ActionInfo given at
 * construction. On each bind it hands those same two objects to the row before passing the row's
 * ReplyInfo, so each row has them before it receives its data.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.HomeNewsDetailReplyItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ReplyInfo;
import com.im.zhsy.view.GoodView.GoodView;

import java.util.List;

public class HomeNewsReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ReplyInfo> datas = null;
    private Context context;
    GoodView goodView;
    ActionInfo actionInfo;

    public HomeNewsReplyAdapter(List<ReplyInfo> datas, Context context, ActionInfo actionInfo, GoodView goodView) {
        this.actionInfo = actionInfo;
        this.datas = datas;
        this.context = context;
        this.goodView = goodView;
    }

    /**
     * Replaces the list rather than appending to it, then redraws every row.
     */
    public void addAll(List<ReplyInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_news_detail_reply_item, parent, false);

        RecyclerView.ViewHolder holder = new ViewHolderOne(view);

        return holder;

    }

    /**
     * Both shared objects are set before onReceiveData runs. Any exception is printed, and the row
     * is left as it was last drawn.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try {
            ((ViewHolderOne) holder).item.setGoodView(goodView);
            ((ViewHolderOne) holder).item.setActionInfo(actionInfo);
            ((ViewHolderOne) holder).item.onReceiveData(datas.get(position), context);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    public class ViewHolderOne extends RecyclerView.ViewHolder {


        HomeNewsDetailReplyItem item;

        public ViewHolderOne(View view) {
            super(view);

            item = (HomeNewsDetailReplyItem) view.findViewById(R.id.root);

        }
    }

}
