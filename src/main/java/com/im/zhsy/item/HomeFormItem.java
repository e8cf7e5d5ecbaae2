/*
 * Shows a horizontal row of recommended community posts and a "more" area that opens the full
 * board list. onFinishAddView finds the two views and gives the list a horizontal layout manager.
 * onReceiveData relies on those views being set: it builds a new adapter from the given list and
 * attaches the click handler for the "more" area.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.adapter.HomeRecommendFormAdapter;
import com.im.zhsy.fragment.FormPlateListFragment;
import com.im.zhsy.model.CommunityInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class HomeFormItem extends BaseCustomLayout implements DataReceiver<List<CommunityInfo>> {
    private RelativeLayout rl_more;
    private RecyclerView recyclerview;

    protected Context context;

    public HomeFormItem(Context context) {
        super(context);
        this.context = context;
    }

    public HomeFormItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeFormItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void onReceiveData(List<CommunityInfo> data, final Context context) {
        // A fresh adapter is created on every call, so binding new data replaces the previous row
        // entirely instead of appending to it.
        HomeRecommendFormAdapter adapter = new HomeRecommendFormAdapter(data, context);
        recyclerview.setAdapter(adapter);
        // The listener is replaced on each bind and captures the context passed to this call, not
        // the field set by the constructor.
        rl_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Passes show=true to the opened board list fragment; what the flag changes is
                // decided by that fragment.
                bundle.putBoolean("show", true);
                SharedFragmentActivity.startFragmentActivity(context, FormPlateListFragment.class,bundle);
                // Records an analytics event with the id click_community_recomment after the
                // screen is launched.
                MobclickAgent.onEvent(context, "click_community_recomment");
            }
        });
    }

    @Override
    protected void onFinishAddView() {
        rl_more = (RelativeLayout) findViewById(R.id.rl_more);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        // Returning false from canScrollVertically stops the list from taking vertical drags, so
        // they are left to any scrolling parent while horizontal swipes still move the row.
        LinearLayoutManager manager = new LinearLayoutManager(recyclerview.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerview.setLayoutManager(manager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_form_item_item;
    }
}
