/*
 * Lists TouristRoute entries in a RecyclerView with a single row layout, each row drawn by a
 * TouristRouteItem view. Tapping a row builds an ActionInfo of type ActionInfo.网页 whose URL
 * carries the route's content id, and passes it to JumpFragmentUtil. addAll replaces the list and
 * rebinds it, and getList returns the current list.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.TouristRouteItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.TouristRoute;
import com.im.zhsy.util.JumpFragmentUtil;

import java.util.List;

public class HomeTouristRouteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<TouristRoute> datas = null;
    private Context context;



    public HomeTouristRouteAdapter(List<TouristRoute> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    public List<TouristRoute> getList(){
        return datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void addAll(List<TouristRoute> datas) {
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    /**
     * There is one view type, so viewType is ignored and every row inflates the same layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_touristroute_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Exceptions from the cast or from onReceiveData are caught and printed instead of
            // reaching the RecyclerView.
            try{
            ViewHolder holder1= (ViewHolder) holder;
            holder1.item.onReceiveData(datas.get(position), context);
                holder1.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActionInfo actionInfo=new ActionInfo();
                        // The URL is built at click time from the route at the captured position,
                        // with a fixed page address followed by its content id as the id query
                        // parameter.
                        actionInfo.setUrl("http://www.route.example/wap/zhly/index/xl_show?id="+datas.get(position).getContentid());
                        actionInfo.setActiontype(ActionInfo.网页);
                        JumpFragmentUtil.instance.startActivity(context,actionInfo);
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
    }




    public static class ViewHolder extends RecyclerView.ViewHolder {
        TouristRouteItem item;


        public ViewHolder(View itemView) {
            super(itemView);
            item = (TouristRouteItem) itemView.findViewById(R.id.root);

        }
    }
}
