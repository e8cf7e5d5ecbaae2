/*
 * Shows a focusable popup with a three-column grid of FormTagInfo items and passes the tapped tag
 * to a callback supplied by the caller. The constructor keeps the list, the text and the callback,
 * then init inflates the layout and builds the adapter from the list and text. updateText replaces
 * the adapter with one built from new text over the same list. In both paths the handler sends
 * list.get(position) to the callback and dismisses the popup.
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
import com.im.zhsy.adapter.CommunityFormPopListAdapter;
import com.im.zhsy.model.FormTagInfo;

import java.util.List;

public class CommunityFormPopWindow extends PopupWindow {
    private Context mContext;
    private List<FormTagInfo> list;
    private onItemClick onItemClick;
    private RecyclerView listView;
    private String text;
    CommunityFormPopListAdapter adapter;

    public CommunityFormPopWindow(Context context, List<FormTagInfo> list, String text,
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
        // Zero is a fully transparent color, so nothing is drawn behind the content view.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        listView = (RecyclerView) view.findViewById(R.id.listView);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        listView.setLayoutManager(layoutManager);
        adapter = new CommunityFormPopListAdapter(list, text, mContext);
        // Here the handler is attached before the adapter is bound, while updateText binds first;
        // either way the list ends up showing an adapter that has the handler.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The index refers to the list the adapter was created with, so the callback gets
                // the tapped FormTagInfo.
                onItemClick.onItem(list.get(position));
                dismiss();
            }
        });
        listView.setAdapter(adapter);
    }

    public void updateText(String s) {
        // The text field keeps its first value; s reaches only the new adapter.
        adapter = new CommunityFormPopListAdapter(list, s, mContext);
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
