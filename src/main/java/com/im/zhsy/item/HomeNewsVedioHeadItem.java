/*
 * Shows a horizontal strip of video channels taken from the app-wide cache. onFinishAddView finds
 * the RecyclerView, gives it a horizontal LinearLayoutManager and then calls getData. getData
 * wraps the cached ApiTableVedioListInfo data in a HomeNewsVedioHeaderAdapter.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.HomeNewsVedioHeaderAdapter;
import com.im.zhsy.model.ApiTableVedioListInfo;

public class HomeNewsVedioHeadItem extends  BaseCustomLayout implements View.OnClickListener {
    protected Context context;
    private RecyclerView recyclerview_title;
    public HomeNewsVedioHeadItem(Context context) {
        super(context);
        this.context = context;
    }

    public HomeNewsVedioHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeNewsVedioHeadItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public void getData() {
        // The cache entry is looked up by the simple class name. If nothing is cached, no adapter
        // is set and the strip stays empty, because this class makes no network request.
        ApiTableVedioListInfo apiChainListInfo = (ApiTableVedioListInfo) AppInfo.getInstance().getCacheData(ApiTableVedioListInfo.class.getSimpleName());
        if (apiChainListInfo != null) {

            HomeNewsVedioHeaderAdapter cateAdapter = new HomeNewsVedioHeaderAdapter(apiChainListInfo.getData(),this.getContext());
            recyclerview_title.setAdapter(cateAdapter);
        }
    }


    @Override
    protected void onFinishAddView() {
        recyclerview_title = findViewById(R.id.recyclerview_title);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview_title.setLayoutManager(linearLayoutManager);

        // getData runs last because it uses recyclerview_title, which is assigned only a few lines
        // earlier.
        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            default:break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_news_vedio_title;
    }
}
