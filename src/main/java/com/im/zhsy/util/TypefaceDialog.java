/*
 * Offers four fixed sizes, 16 to 22 in steps of 2, in one grid row. It marks the entry whose size
 * equals the stored "websize". A tap saves the entry, posts it and closes the dialog. A stored
 * value that matches no entry falls back to the first one.
 */
package com.im.zhsy.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.R;
import com.im.zhsy.adapter.TypefaceListAdapter;
import com.im.zhsy.common.SharedPreferencesUtils;
import com.im.zhsy.event.TypefaceEvent;
import com.im.zhsy.model.TextSizeInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom picker of the article text size. The choice is stored ("textsize", "websize") and posted
 * as a TypefaceEvent.
 */
public class TypefaceDialog extends AppCompatDialog {

    public TypefaceDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_infra_typeface);
        final List<TextSizeInfo> sizes = new ArrayList<>();
        sizes.add(new TextSizeInfo("16", "小"));
        sizes.add(new TextSizeInfo("18", "中"));
        sizes.add(new TextSizeInfo("20", "大"));
        sizes.add(new TextSizeInfo("22", "特大"));
        // When nothing is stored, "16" is used, which is the first entry's size.
        String size = SharedPreferencesUtils.getParam("websize", "16").toString();
        TextSizeInfo current = sizes.get(0);
        // There is no break, so the last match wins. The sizes are distinct, so at most one
        // matches: a stored "20" selects 大, and no match keeps sizes.get(0).
        for (TextSizeInfo info : sizes) {
            if (info.getSize().equals(size)) {
                current = info;
            }
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_infra_typeface);
        // The span count equals the number of sizes, so all four sit in a single row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, sizes.size()));
        TypefaceListAdapter adapter = new TypefaceListAdapter(sizes, current, context);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // position indexes sizes, the same list given to the adapter.
                TextSizeInfo info = sizes.get(position);
                // "textsize" stores the label, e.g. "大", while "websize" stores the number as
                // text, e.g. "20".
                SharedPreferencesUtils.setParam("textsize", info.getName());
                SharedPreferencesUtils.setParam("websize", info.getSize());
                // Posted after both saves, so a subscriber that reads the preferences sees the new
                // values.
                EventBus.getDefault().post(new TypefaceEvent(info));
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }
}
