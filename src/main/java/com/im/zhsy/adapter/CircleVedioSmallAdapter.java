/*
 * Shows CircleInfo entries as small video tiles from fragment_circle_vedio_small_item, each drawn
 * by a CircleVedioSmallItem. A tap packs the whole datas list together with the tapped index into
 * an ApiNewsContentPositionListInfo. It then opens CircleVedioViewPagerFragment inside
 * SharedFragmentActivity with that object in a Bundle. Binding runs inside a try block, so a
 * failure is printed and the row keeps whatever it showed before.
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
import com.im.zhsy.fragment.CircleVedioViewPagerFragment;
import com.im.zhsy.item.CircleVedioSmallItem;
import com.im.zhsy.model.ApiNewsContentPositionListInfo;
import com.im.zhsy.model.CircleInfo;

import java.util.List;

public class CircleVedioSmallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public List<CircleInfo> datas = null;
    private Context context;

    public CircleVedioSmallAdapter(List<CircleInfo> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }


    /**
     * Replaces the list reference and redraws all tiles; the new list is what later taps hand to
     * the pager.
     */
    public void addAll(List<CircleInfo> lists) {
        datas = lists;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_circle_vedio_small_item, parent, false);
        return new ViewHolderFour(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Any exception from the lookup, the cast or the item's binding is caught below, so one
        // failing entry does not stop the rest of the list from binding.
        try {
            final CircleInfo circleInfo = datas.get(position);
            ViewHolderFour viewHolder = (ViewHolderFour) holder;

            viewHolder.item.onReceiveData(circleInfo, context);
            viewHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ApiNewsContentPositionListInfo apiNewsContentPositionListInfo = new ApiNewsContentPositionListInfo();
                    apiNewsContentPositionListInfo.setCircleInfoList(datas);
                    // For example, tapping the third tile sends the full list with pos 2, so the
                    // fragment receives every entry plus the index of the tapped one.
                    apiNewsContentPositionListInfo.setPos(position);


                    Bundle bundle = new Bundle();
                    // Stored under the key "data", which the opened fragment has to read back;
                    // putSerializable requires the object to be Serializable.
                    bundle.putSerializable("data", apiNewsContentPositionListInfo);
                    SharedFragmentActivity.startFragmentActivity(context, CircleVedioViewPagerFragment.class, bundle);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolderFour extends RecyclerView.ViewHolder {

        CircleVedioSmallItem item;

        public ViewHolderFour(@NonNull View itemView) {
            super(itemView);
            // The layout's root view must be a CircleVedioSmallItem, or this cast throws when the
            // holder is created.
            item = (CircleVedioSmallItem) itemView.findViewById(R.id.root);
        }
    }
}
