/*
 * Shows a list of strings as rows of a popup and highlights in red and bold the row or rows that
 * match the current selection text. The caller can install a click listener, which receives the
 * tapped index. The adapter holds the caller's list by reference, so replacing or clearing the
 * list through this adapter changes what getItemCount and the bind step see.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.util.OnItemClickListener;

import java.util.List;

public class NormalPopRecyclerViewAdapter extends RecyclerView.Adapter<NormalPopRecyclerViewAdapter.MyViewHolder> {
    private List<String> list;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * The selection text is compared against row labels at bind time and must not be null, because
     * equals is called on it.
     */
    private String selectText;
    public NormalPopRecyclerViewAdapter(Context mContext, List<String> list,String selectText){
        this.mContext  = mContext;
        this.list = list;
        this.selectText = selectText;
    }
    /**
     * 添加数据,并更新
     */
    public void addAll(List<String> list){
        // This replaces the list reference instead of appending to it, then redraws every row.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 删除所有
     */
    public void clear(){
        // This empties the current list in place and does not notify the RecyclerView, so the
        // caller must trigger a redraw.
        this.list.clear();
    }

    public List<String> getList(){
        return list;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popwindow_normal_item,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // If selectText is one of the seven fixed labels, only the "不限" row is highlighted.
        // Otherwise a row is highlighted when selectText ends with its label, so more than one row
        // can match: selectText "abc" highlights both "bc" and "c", but not "x".
        if (selectText.equals("区域") || selectText.equals("户型") || selectText.equals("单价") ||
                selectText.equals("总价") ||selectText.equals("租金") ||selectText.equals("面积") ||
                 selectText.equals("房源")){
            if(list.get(position).toString().equals("不限")){
                holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.red));
                holder.tv_title.getPaint().setFakeBoldText(true);
            }else {
                // Both colour and bold are set in every branch, because a recycled holder would
                // otherwise keep the highlight from its previous row.
                holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.tv_282828));
                holder.tv_title.getPaint().setFakeBoldText(false);
            }
        }else {
            if(selectText.endsWith(list.get(position).toString())){
                holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.red));
                holder.tv_title.getPaint().setFakeBoldText(true);
            }else {
                holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.tv_282828));
                holder.tv_title.getPaint().setFakeBoldText(false);
            }
        }
        holder.tv_title.setText(list.get(position).toString());
        // The handler is attached only if a listener was set before this row was bound. It reports
        // the position captured at bind time.
        if(mOnItemClickListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Holds the single title TextView, which is looked up once when the holder is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_title;
        public MyViewHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
        }
    }
}
