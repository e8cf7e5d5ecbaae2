/*
 * Lists users with one PersonOtherItem row each, inflated from fragment_person_other_item. It
 * otherwise works as PersonAdapter does: each row fills itself from its UserInfo, and a tap opens
 * the user's detail screen when logged in or starts login when not.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.item.PersonOtherItem;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.UserInfo;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;

import java.util.List;

public class PersonOtherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<UserInfo> datas = null;
    private Context context;
    private boolean showUser;

    public PersonOtherAdapter(List<UserInfo> data, Context context) {
        this.datas = data;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // This throws if datas is null, because no null check is made.
        return datas.size();
    }

    public void addAll(List<UserInfo> list) {
        // The list is swapped wholesale instead of merged, and the full-set notify rebinds every
        // row so the captured indices stay valid.
        this.datas = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_person_other_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A failure during the cast or the data bind is only printed, and the row keeps whatever
        // it showed before.
        try {
            ViewHolder vHolder = (ViewHolder) holder;
            vHolder.item.onReceiveData(datas.get(position), context);
            vHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Whether the user is logged in is decided at tap time.
                    if (AppInfo.getInstance().isLogin()) {
                        ActionInfo action = new ActionInfo();
                        // The uid comes from datas at the position fixed when the row was bound,
                        // and it is sent with action type 个人详情 and type "0".
                        action.setContentid(datas.get(position).getUid());
                        action.setActiontype(ActionInfo.个人详情);
                        action.setType("0");
                        JumpFragmentUtil.instance.startActivity(context, action);
                    } else {
                        // When logged out, login starts from the application instance.
                        LoginUtil.instance.login(App.getInstance());
                    }
                }
            });
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The id root in the row layout must be a PersonOtherItem, because findViewById result is
     * assigned to that type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        PersonOtherItem item;

        public ViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.root);
        }
    }
}
