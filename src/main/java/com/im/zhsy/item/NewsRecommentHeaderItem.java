/*
 * Header block that lists recommended news in a vertical RecyclerView that does not scroll itself.
 * The layout manager is installed once, when the views are added. Each data delivery builds a
 * fresh adapter around the given list, so a later call fully replaces the earlier content.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.adapter.HomeNewsRecommentAdapter;
import com.im.zhsy.model.NewsContent;

import java.util.List;

public class NewsRecommentHeaderItem extends BaseCustomLayout implements DataReceiver<List<NewsContent>> {
    protected Context context;
    RecyclerView recyclerview;

    public NewsRecommentHeaderItem(Context context) {
        super(context);
        this.context = context;
    }

    public NewsRecommentHeaderItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public NewsRecommentHeaderItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_detail_recomment_news_item;
    }

    @Override
    protected void onFinishAddView() {
        recyclerview = findViewById(R.id.recyclerview);
        // Returning false from canScrollVertically keeps this inner list from taking vertical
        // scrolling, so vertical drags are left to the parent view.
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerview.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // LinearLayoutManager is already vertical by default, so this call only makes the
        // orientation explicit.
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
    }

    @Override
    public void onReceiveData(List<NewsContent> data, Context context) {
        // A new adapter is built on every call and replaces the old one. The context passed in as
        // a parameter, not the stored field, is handed to the adapter.
        HomeNewsRecommentAdapter businessPackageListAdapter = new HomeNewsRecommentAdapter(data, context);
        recyclerview.setAdapter(businessPackageListAdapter);
    }
}
