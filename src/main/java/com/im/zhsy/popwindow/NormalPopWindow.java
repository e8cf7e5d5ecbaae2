/*
 * Shows a focusable popup that lists any kind of item as text, in either a two-column grid or a
 * single vertical column, and hands the tapped original item to a callback. init inflates the
 * layout, picks the layout manager from RecycleType, turns each item into a string with toString,
 * and binds those strings and the text to the adapter. A tap maps the position back into the typed
 * list, calls the callback and dismisses the popup.
 */
package com.im.zhsy.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.adapter.NormalPopRecyclerViewAdapter;
import com.im.zhsy.util.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class NormalPopWindow<T> extends PopupWindow {
    private Context mContext;
    private List<T> list;
    private onItemClick onItemClick;
    RecycleType recycleType;
    private RecyclerView listView;
    private String text;

    public NormalPopWindow(Context context, RecycleType recycleType, List<T> list, String text,
                           onItemClick onItemClick) {
        super(context);
        mContext = context;
        this.list = list;
        this.text = text;
        this.recycleType = recycleType;
        this.onItemClick = onItemClick;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popwindow_normal, null);
        setContentView(view);
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        listView = (RecyclerView) view.findViewById(R.id.listView);
        // Any value other than gridelayout, including null, takes the single-column branch.
        if (recycleType == RecycleType.gridelayout) {
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            listView.setLayoutManager(layoutManager);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            listView.setLayoutManager(linearLayoutManager);
        }
        // The adapter works on strings, so each item's toString is what appears; the order is
        // kept, so positions still match the original items.
        List<String> list1=new ArrayList<>();
        for(T t:list){
            list1.add(t.toString());
        }

        NormalPopRecyclerViewAdapter adapter=new NormalPopRecyclerViewAdapter(mContext,list1,text);
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Passes the original item of type T rather than its string, so the caller gets
                // the full object.
                onItemClick.onItem(list.get(position));
                dismiss();
            }
        });
    }



    public interface onItemClick<T> {
        void onItem(T t);
    }

    public enum RecycleType {
        //两种recycleview样式,网格包含两列,list只有一列显示
        gridelayout, linearlayout;
    }
}
