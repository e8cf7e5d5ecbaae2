/*
 * Shows a vertical list of related NewsContent entries and sends a tap on any row to that entry's
 * action. onFinishAddView finds the RecyclerView and gives it a vertical LinearLayoutManager.
 * onReceiveData then attaches a fresh ExtendNewsAdapter over the given list, so the view lookup
 * must come first.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.App;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.adapter.ExtendNewsAdapter;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.JumpFragmentUtil;

import java.util.List;

public class RecommentItem extends BaseCustomLayout implements
        DataReceiver<List<NewsContent>> {
    protected Context context;
    public RecommentItem(Context context) {
        super(context);
        this.context = context;
    }

    public RecommentItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public RecommentItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onReceiveData(final List<NewsContent> data, Context context) {
        // A new adapter is built on every bind and replaces whatever list was shown before.
        ExtendNewsAdapter extendNewsAdapter = new ExtendNewsAdapter(data,
                context);
        recyclerview_title.setAdapter(extendNewsAdapter);

        extendNewsAdapter
                .setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter,
                                            View view, int i) {
                        // The clicked position indexes straight into the bound list, so a tap on
                        // row 2 passes data.get(2).getActions() to JumpFragmentUtil, along with
                        // the context given to onReceiveData.
                        JumpFragmentUtil.instance.startActivity(context, data
                                .get(i).getActions());
                    }
                });
    }

    RecyclerView recyclerview_title;

    @Override
    protected void onFinishAddView() {
        recyclerview_title = findViewById(R.id.recyclerview_title);

        // The layout manager is created with the application instance rather than this view's
        // context.
        LinearLayoutManager manager = new LinearLayoutManager(App.getInstance());
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerview_title.setLayoutManager(manager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_detail_recomment_header_item;
    }
}
