/*
 * Header view that shows a three-column grid of LocalCommunityInfo entries and reports which entry
 * was tapped through an optional OnItemClick callback. onFinishAddView finds the grid and gives it
 * its layout manager. showData has to come after that, since it sets a new adapter on that grid
 * each time it is called.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewCircleFollowAdapter;
import com.im.zhsy.model.LocalCommunityInfo;

import java.util.List;

public class CircleFollowHeadItem extends BaseCustomLayout {


    private RecyclerView recyclerview;
    protected Context context;
    /**
     * Optional; taps are ignored while it is null.
     */
    private OnItemClick onItemClick;


    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public CircleFollowHeadItem(Context context) {
        super(context);
        this.context = context;
    }

    public CircleFollowHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    public CircleFollowHeadItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.circle_follow_head_item;
    }
    @Override
    protected void onFinishAddView() {

        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        recyclerview.setLayoutManager(manager);
    }


    /**
     * Each call builds a new adapter that replaces the previous one. The click handler looks up
     * the tapped position in the list passed here, so that list has to stay in step with the
     * adapter's data.
     */
    public void showData(List<LocalCommunityInfo> list) {
        NewCircleFollowAdapter adapter = new NewCircleFollowAdapter(list,getContext());
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(onItemClick!=null){
                    onItemClick.onClick(list.get(position));
                }
            }
        });


    }
    public interface OnItemClick{
        void onClick(LocalCommunityInfo info);
    }
}
