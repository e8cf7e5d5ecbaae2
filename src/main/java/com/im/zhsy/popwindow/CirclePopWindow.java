/*
 * Shows a focusable popup with a three-column grid of LocalCommunityInfo items and hands the
 * tapped item to a callback supplied by the caller. The constructor stores the list, the text and
 * the callback, then calls init. init inflates the layout, builds the adapter from the list and
 * the text, and wires the tap handler. updateText builds a fresh adapter from new text over the
 * same list and wires the same handler again. A tap passes list.get(position) to the callback and
 * then dismisses the popup.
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
import com.im.zhsy.adapter.CircleAddCommunityListAdapter;
import com.im.zhsy.model.LocalCommunityInfo;

import java.util.List;

public class CirclePopWindow extends PopupWindow {
    private Context mContext;
    private List<LocalCommunityInfo> list;
    private onItemClick onItemClick;
    private RecyclerView listView;
    private String text;
    CircleAddCommunityListAdapter adapter;

    public CirclePopWindow(Context context, List<LocalCommunityInfo> list, String text,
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
        // Color 0 has zero alpha, so the window background is fully transparent and only the
        // inflated content shows.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        listView = (RecyclerView) view.findViewById(R.id.listView);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        listView.setLayoutManager(layoutManager);
        adapter = new CircleAddCommunityListAdapter(list, text, mContext);

        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same list the adapter was built from, so the callback
                // receives the matching LocalCommunityInfo.
                onItemClick.onItem(list.get(position));
                dismiss();
            }
        });
    }

    public void updateText(String s) {
        // The text field keeps the constructor's value; only the new adapter sees s.
        adapter = new CircleAddCommunityListAdapter(list, s, mContext);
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
