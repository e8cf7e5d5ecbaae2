/*
 * Shows a list of LiveChatInfo entries in a RecyclerView, one row per entry, each inflated from
 * live_detail_chat_adapter with the nickname, the content text and an avatar loaded by URI.
 * Tapping the avatar builds an ActionInfo for that entry's user id and hands it to
 * JumpFragmentUtil when AppInfo reports a login; otherwise it starts LoginUtil's login with the
 * App instance. The list is held by reference and replaced whole through addAll.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.LiveChatInfo;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;

import java.util.List;

public class LiveDetaiChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list for getItemCount and every bind; it must be non-null once the adapter is
     * attached, because size() is called on it with no check.
     */
    public List<LiveChatInfo> datas = null;
    private Context context;

    public LiveDetaiChatAdapter(List<LiveChatInfo> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Replaces the held list rather than appending to it, then redraws every row.
     */
    public void addAll(List<LiveChatInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are built for it.
        View view = LayoutInflater.from(context).inflate(R.layout.live_detail_chat_adapter, parent, false);
        return new ViewHolder(view);


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        LiveChatInfo liveChatInfo = datas.get(position);
        viewHolder.tv_name.setText(liveChatInfo.getNickname());
        viewHolder.tv_content.setText(liveChatInfo.getContent());
        // The head picture string is parsed straight into a Uri, and the SimpleDraweeView loads
        // the image from it.
        viewHolder.iv_user.setImageURI(Uri.parse(liveChatInfo.getHeadpic()));
        viewHolder.iv_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests are sent to login instead of the profile, so the profile jump only runs
                // for a logged-in session.
                if (AppInfo.getInstance().isLogin()) {
                    ActionInfo actionInfo = new ActionInfo();
                    // The user id is read from datas when the tap happens, using the position
                    // captured when the row was bound.
                    actionInfo.setContentid(datas.get(position).getUserid());
                    actionInfo.setActiontype(ActionInfo.个人详情);
                    actionInfo.setType("0");
                    JumpFragmentUtil.instance.startActivity(context, actionInfo);
                } else {
                    LoginUtil.instance.login(App.getInstance());
                }
            }
        });
    }

    /**
     * Looks up the two text views and the avatar once per inflated row, so binds don't repeat
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name, tv_content;
        private SimpleDraweeView iv_user;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            iv_user = (SimpleDraweeView) view.findViewById(R.id.iv_user);
        }
    }


}
