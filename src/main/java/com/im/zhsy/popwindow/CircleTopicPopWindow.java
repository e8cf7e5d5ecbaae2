/*
 * Shows a focusable popup with a three-column grid of TopicInfo items and hands the chosen topic
 * to a callback supplied by the caller. The constructor saves the list, the text and the callback
 * before init inflates the view, attaches a fresh adapter built from them and installs the tap
 * handler. updateText swaps in a new adapter built from different text but the same list, with an
 * identical tap handler. Each tap forwards list.get(position) to the callback and then closes the
 * popup.
 */
package com.im.zhsy.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.R;
import com.im.zhsy.adapter.CircleTopicAddCommunityListAdapter;
import com.im.zhsy.model.TopicInfo;

import java.util.List;

public class CircleTopicPopWindow extends PopupWindow {
    private Context mContext;
    private List<TopicInfo> list;
    private onItemClick onItemClick;
    private RecyclerView listView;
    private String text;
    CircleTopicAddCommunityListAdapter adapter;

    public CircleTopicPopWindow(Context context, List<TopicInfo> list, String text,
                                onItemClick onItemClick) {
        super(context);
        mContext = context;
        this.list = list;
        this.text = text;
        this.onItemClick = onItemClick;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popwindow_normal, null);
        setContentView(view);
        // A ColorDrawable of 0 is transparent, so the popup has no visible frame of its own.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        listView = (RecyclerView) view.findViewById(R.id.listView);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        listView.setLayoutManager(layoutManager);
        adapter = new CircleTopicAddCommunityListAdapter(list, text, mContext);

        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions come from the adapter built on this same list, so the index selects
                // the matching TopicInfo.
                onItemClick.onItem(list.get(position));
                dismiss();
            }
        });
    }

    public void updateText(String s) {
        // Only the adapter receives the new text; the text field still holds the constructor's
        // value.
        adapter = new CircleTopicAddCommunityListAdapter(list, s, mContext);
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClick.onItem(list.get(position));
                dismiss();
            }
        });
    }

    public interface onItemClick<T> {
        void onItem(T t);
    }

    public enum RecycleType {
        gridelayout, linearlayout;
    }
}
