/*
 * Shows a vertical list of text phrases. onFinishAddView gives rv_news a vertical
 * LinearLayoutManager. showData then puts a PostChatLantAdapter over the given strings, and
 * tapping an item posts that string as a ChatSendTextEvent on the default EventBus. showData needs
 * onFinishAddView to have run first, and each call replaces the previous adapter.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.R;
import com.im.zhsy.adapter.PostChatLantAdapter;
import com.im.zhsy.event.ChatSendTextEvent;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatLantItem extends BaseCustomLayout {
    protected Context context;

    public ChatLantItem(Context context) {
        super(context);
    }

    public ChatLantItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatLantItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    PowerfulRecyclerView rv_news;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycleview_new;
    }

    @Override
    protected void onFinishAddView() {
        rv_news = findViewById(R.id.rv_news);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_news.setLayoutManager(layoutManager);
    }

    public void showData(final List<String> datas) {
        PostChatLantAdapter adapter = new PostChatLantAdapter(datas, getContext());
        rv_news.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the list passed to showData, not from the adapter, so position must
                // still match an index in that same list.
                String str = datas.get(position);
                EventBus.getDefault().post(new ChatSendTextEvent(str));
            }
        });
    }
}
