/*
 * Lists short-video NewsContent entries with one row layout and opens a video screen when a row is
 * tapped. Each click wraps the whole current list together with the tapped position in an
 * ApiNewsContentPositionListInfo. That object is stored under the key data in a Bundle, and
 * VedioViewPagerFragment is started inside SharedFragmentActivity, so the new screen receives both
 * the list and the starting position.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.fragment.VedioViewPagerFragment;
import com.im.zhsy.item.MainVedioSmallItem;
import com.im.zhsy.model.ApiNewsContentPositionListInfo;
import com.im.zhsy.model.NewsContent;

import java.util.List;

/**
 * 功能  短视频适配器
 */

public class HomeVedioSmallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<NewsContent> datas = null;
    private Context context;
    private String TAG;


    public HomeVedioSmallAdapter(List<NewsContent> datas, Context context,String tag) {
        this.TAG=tag;
        this.datas = datas;
        this.context = context;
    }

    /**
     * Replaces the list reference and rebinds every row; clicks made after this pass the new list
     * on.
     */
    public void addAll(List<NewsContent> datas) {
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_main_vedio_small_item, parent, false);
            ViewHolderFour viewHolder = new ViewHolderFour(view);
            return viewHolder;


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try{
        NewsContent newsContent = datas.get(position);
            ViewHolderFour holder4= (ViewHolderFour) holder;
            holder4.item.onReceiveData(newsContent, context);
            holder4.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApiNewsContentPositionListInfo apiNewsContentPositionListInfo=new ApiNewsContentPositionListInfo();

                    // The bundle carries the full list, not just the tapped entry; putSerializable
                    // requires ApiNewsContentPositionListInfo to be Serializable.
                    apiNewsContentPositionListInfo.setList(datas);
                    // This is the bind-time index; for example, tapping the third row sends pos 2
                    // along with the whole list.
                    apiNewsContentPositionListInfo.setPos(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", apiNewsContentPositionListInfo);

                    SharedFragmentActivity.startFragmentActivity(context, VedioViewPagerFragment.class, bundle);

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public class ViewHolderFour extends RecyclerView.ViewHolder {
        MainVedioSmallItem item;
        public ViewHolderFour(View itemView) {
            super(itemView);
            item = (MainVedioSmallItem) itemView.findViewById(R.id.root);
        }
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }
}
