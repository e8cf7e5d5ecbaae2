/*
 * Binds a list of chat conversations to RecyclerView rows. Each row's item view renders one
 * Conversation. A tap logs an analytics event and opens a chat screen for that conversation's
 * target user. A long press hands the row position to a listener supplied by the caller. All of
 * these read the shared datas list, and addAll swaps in a new list.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.fragment.ChatFragment;
import com.im.zhsy.item.ChatMessageListItem;
import com.im.zhsy.util.OnLongClickListener;
import com.im.zhsy.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ChatMessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	 /**
	  * Must be non-null before the first layout pass, because getItemCount calls size() on it.
	  */
	 public List<Conversation> datas=null;
	 private Context context;
	 private OnLongClickListener onLongClickListener;
	 public ChatMessageListAdapter(List<Conversation> datas,Context context,OnLongClickListener onLongClickListener) {
	  this.datas = datas;
	  this.context=context;
	  this.onLongClickListener=onLongClickListener;
	 }

	 @Override
	 public int getItemCount() {
	  return datas.size();
	 }
	 
	 /**
	  * Replaces the list reference rather than appending to it, then notifyDataSetChanged rebinds
	  * every visible row.
	  */
	 public void addAll(List<Conversation> datas){
		 this.datas = datas;
		 notifyDataSetChanged();
	 }

	 @Override
	 public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		 View view = LayoutInflater.from(parent.getContext())
		   .inflate(R.layout.fragment_chat_message_list_item, parent, false);
	  return new ViewHolder(view);
	 }


	 @Override
	 public void onBindViewHolder(final RecyclerView.ViewHolder holder,final int position) {
		  ((ViewHolder)holder).item.onReceiveData(datas.get(position),context);
		  ((ViewHolder)holder).item.setOnClickListener(new View.OnClickListener() {
				 @Override
				 public void onClick(View v) {
					 MobclickAgent.onEvent(context, "click_circle_message_chat");
					 // position is captured when the row is bound, so the tap reads whichever
					 // conversation sits at that index. The cast requires the target to be a
					 // UserInfo.
					 UserInfo userInfo=(UserInfo)datas.get(position).getTargetInfo();
					 Bundle bundle = new Bundle();
					 bundle.putString("uid", userInfo.getUserName());
					 bundle.putString("name", userInfo.getNickname());
					 // The headpic key is added only when the address is non-empty.
					 if(!StringUtils.isEmpty(userInfo.getAddress()))
						 bundle.putString("headpic", userInfo.getAddress());
					 SharedFragmentActivity.startFragmentActivity(context,ChatFragment.class, bundle);
				 }
		  });
		  ((ViewHolder)holder).item.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				onLongClickListener.onItemClick(position);
				// Returning true consumes the long press so the tap handler does not also fire.
				return true;
			}
		});
	}

	 public class ViewHolder extends RecyclerView.ViewHolder {
	  ChatMessageListItem item;
	  public ViewHolder(View v) {
	   super(v);
	   // The inflated layout's view with id root must be a ChatMessageListItem, or this cast
	   // throws.
	   item = (ChatMessageListItem) v.findViewById(R.id.root);
	  }
	 }
}
