/*
 * Shows MessageInfo entries in a RecyclerView, each row giving the title, the formatted creation
 * time and the description, and sends a tap on the row to a screen chosen by the entry's suburl
 * code. Codes "5", "11" and "2" open LiveDetailFragment, LiveTextDetailFragment and PhotoFragment
 * in SharedFragmentActivity with the code and content id in a bundle. Code "-1" opens
 * ActionInfo.个人详情 for the entry's uid, and any other value opens ActionInfo.新闻详情 for the content
 * id. The list is replaced whole by addAll.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.fragment.LiveDetailFragment;
import com.im.zhsy.fragment.LiveTextDetailFragment;
import com.im.zhsy.fragment.PhotoFragment;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.MessageInfo;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.TimeUtil;

import java.util.List;

/**
 *
 *系统消息
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list; it must be non-null, since getItemCount calls size() on it directly.
     */
    public List<MessageInfo> datas = null;
    private Context context;


    public MessageAdapter(List<MessageInfo> datas,Context context) {
        this.datas = datas;
        this.context=context;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Replaces the held list rather than appending to it, then redraws every row.
     */
    public void addAll(List<MessageInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; the parent supplies
        // the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_message_item, parent, false);
        return new ViewHolder(view);


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Any exception while binding, for example from turning create_time into a Long, is
        // printed and not rethrown, and the steps after the failing one are skipped for that row.
        try {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_title.setText(datas.get(position).getTitle());
        // create_time goes through Long.valueOf first, and TimeUtil.getDateTime turns that number
        // into the displayed text.
        viewHolder.tv_time.setText(TimeUtil.getDateTime(Long.valueOf(datas.get(position).getCreate_time())));
        viewHolder.tv_des.setText(datas.get(position).getDescription());
        viewHolder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // suburl must be non-null here, because equals is called on it and this handler
                // runs outside the bind's try block.
                if (datas.get(position).getSuburl().equals("5")){
                    // Each of the three fragment branches builds the same bundle: the code itself
                    // under "type" and the content id under "id"; only the fragment class differs.
                    Bundle bundle = new Bundle();
                    bundle.putString("type","" + datas.get(position).getSuburl() );
                    bundle.putString("id",datas.get(position).getContentid());
                    SharedFragmentActivity.startFragmentActivity(context, LiveDetailFragment.class, bundle);
                }else if (datas.get(position).getSuburl().equals("11")){
                    Bundle bundle = new Bundle();
                    bundle.putString("type","" + datas.get(position).getSuburl() );
                    bundle.putString("id",datas.get(position).getContentid());
                    SharedFragmentActivity.startFragmentActivity(context, LiveTextDetailFragment.class, bundle);
                } else if (datas.get(position).getSuburl().equals("2")){
                    Bundle bundle = new Bundle();
                    bundle.putString("type","" + datas.get(position).getSuburl() );
                    bundle.putString("id",datas.get(position).getContentid());
                    SharedFragmentActivity.startFragmentActivity(context, PhotoFragment.class, bundle);
                } else if (datas.get(position).getSuburl().equals("-1")){//会员消息
                    ActionInfo actionInfo = new ActionInfo();
                    // Member messages use the uid field, not contentid, as the profile id, with
                    // type "0".
                    actionInfo.setContentid(datas.get(position).getUid());
                    actionInfo.setActiontype(ActionInfo.个人详情);
                    actionInfo.setType("0");
                    JumpFragmentUtil.instance.startActivity(context,actionInfo);
                } else{//其他消息全部跳转新闻详情
                    ActionInfo actionInfo = new ActionInfo();
                    // The content id is turned into a string by concatenation, and every message
                    // that reaches this fallback is sent with type "local", whatever its own code.
                    actionInfo.setContentid(datas.get(position).getContentid()+"");
                    actionInfo.setType("local");
                    actionInfo.setActiontype(ActionInfo.新闻详情);
                    JumpFragmentUtil.instance.startActivity(context,actionInfo);
                }
            }
        });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the clickable root and the three text views once per inflated row, so binds don't
     * repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_root;
        TextView tv_title,tv_time,tv_des;

        public ViewHolder(View view) {
            super(view);
            rl_root = (RelativeLayout)view.findViewById(R.id.rl_root);
            tv_title = (TextView)view.findViewById(R.id.tv_title);
            tv_time = (TextView)view.findViewById(R.id.tv_time);
            tv_des = (TextView)view.findViewById(R.id.tv_des);

        }
    }


}
