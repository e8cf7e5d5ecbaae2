/*
 * Lists the user's replies as UserReplyItem rows and turns a tap into navigation through
 * JumpFragmentUtil. If a reply carries its own actions, those are used as they are. Otherwise a
 * new ActionInfo is built from the reply's content id, with an action type picked from the reply's
 * numeric type. Binding is wrapped in a try, so a failing row is logged instead of stopping the
 * list.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.UserReplyItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.UserReplyInfo;
import com.im.zhsy.util.JumpFragmentUtil;

import java.util.List;

public class UserReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Shared with the caller by reference; addAll replaces it and redraws all rows.
     */
    public List<UserReplyInfo> datas = null;
    private Context context;

    public UserReplyAdapter(List<UserReplyInfo> showList, Context context) {
        datas = showList;
        this.context = context;
    }

    public int getItemCount() {
        return datas.size();
    }

    public void addAll(List<UserReplyInfo> list) {
        datas = list;
        this.notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_userreply_item, parent, false);
        return new ViewHolderItem(view);
    }

    public class ViewHolderItem extends RecyclerView.ViewHolder {
        UserReplyItem item;

        public ViewHolderItem(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.root);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Exceptions thrown while binding, such as a failed cast or an error inside onReceiveData,
        // are printed and the row is left unbound. The click handler runs later, outside this try,
        // so its exceptions are not caught here.
        try {
            ViewHolderItem viewHolderItem = (ViewHolderItem) holder;
            viewHolderItem.item.onReceiveData(datas.get(position), context);
            viewHolderItem.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reply's own actions take priority; the type mapping below is read only
                    // when getActions returns null.
                    if(datas.get(position).getActions()!=null){
                        JumpFragmentUtil.instance.startActivity(context, datas.get(position).getActions());
                    }else if(datas.get(position).getType()== 1){
                        //1 帖子
                        ActionInfo info = new ActionInfo();
                        // String concatenation turns the content id into the string form that
                        // setContentid takes; every branch below does the same.
                        info.setContentid(""+datas.get(position).getContentid());
                        info.setActiontype(ActionInfo.论坛详情);
                        JumpFragmentUtil.instance.startActivity(context, info);
                    }else if(datas.get(position).getType()== 2){
                        //2 图库
                        ActionInfo info = new ActionInfo();
                        info.setContentid(""+datas.get(position).getContentid());
                        info.setActiontype(ActionInfo.图库详情);
                        JumpFragmentUtil.instance.startActivity(context, info);
                    }else if(datas.get(position).getType()== 3){
                        //3 专题
                        ActionInfo info = new ActionInfo();
                        info.setContentid(""+datas.get(position).getContentid());
                        info.setActiontype(ActionInfo.专题列表);
                        JumpFragmentUtil.instance.startActivity(context, info);
                    }else if(datas.get(position).getType()== 5){
                        //5 直播
                        ActionInfo info = new ActionInfo();
                        info.setContentid(""+datas.get(position).getContentid());
                        // Types 5 and 11 both map to ActionInfo.横屏直播详情, while type 12 maps to
                        // ActionInfo.竖屏直播详情.
                        info.setActiontype(ActionInfo.横屏直播详情);
                        JumpFragmentUtil.instance.startActivity(context, info);
                    }else if(datas.get(position).getType()== 11){
                        //11 直播
                        ActionInfo info = new ActionInfo();
                        info.setContentid(""+datas.get(position).getContentid());
                        info.setActiontype(ActionInfo.横屏直播详情);
                        JumpFragmentUtil.instance.startActivity(context, info);
                    }else if(datas.get(position).getType()== 12){
                        //12 直播
                        ActionInfo info = new ActionInfo();
                        info.setContentid(""+datas.get(position).getContentid());
                        info.setActiontype(ActionInfo.竖屏直播详情);
                        JumpFragmentUtil.instance.startActivity(context, info);
                    } else{
                        //新闻
                        ActionInfo info = new ActionInfo();
                        // This fallback covers every type not matched above, including 0, 4 and
                        // negative values, and it is the only branch that sets a type of local.
                        // For example, type 7 with content id 42 opens ActionInfo.新闻详情 with
                        // contentid "42".
                        info.setContentid(""+datas.get(position).getContentid());
                        info.setType("local");
                        info.setActiontype(ActionInfo.新闻详情);
                        JumpFragmentUtil.instance.startActivity(context, info);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
