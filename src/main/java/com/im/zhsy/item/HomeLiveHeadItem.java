/*
 * Builds the header of a live section: a vertical list of streams that are live now and a rotating
 * strip of notices for announced streams. onFinishAddView finds the views and gives the live list
 * a layout manager that cannot scroll vertically. onReceiveData then shows or hides each part
 * depending on whether its list is empty. A tap on either part passes that item's actions to
 * JumpFragmentUtil to open the matching screen.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.adapter.NewHomeLivingAdapter;
import com.im.zhsy.model.ApiLiveListInfo;
import com.im.zhsy.model.LiveInfo;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.MarqueeCardView;

public class HomeLiveHeadItem extends BaseCustomLayout implements DataReceiver<ApiLiveListInfo>,View.OnClickListener {

    RelativeLayout rl_notice;
    MarqueeCardView tv_title;
    private RecyclerView rv_living;
    protected Context context;

    public HomeLiveHeadItem(Context context) {
        super(context);
        this.context = context;
    }

    public HomeLiveHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeLiveHeadItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void onReceiveData(final ApiLiveListInfo data, final Context context) {
        // An empty live list hides the RecyclerView with GONE, so it takes no space. A non-empty
        // list gets a new adapter and is set visible again, which matters when a view hidden
        // earlier is rebound.
        if (data.getList_living().size()>0){
            NewHomeLivingAdapter adapter=new NewHomeLivingAdapter(data.getList_living(),context);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes data.getList_living(), the same list the adapter was
                    // built from.
                    JumpFragmentUtil.instance.startActivity(context,data.getList_living().get(position).getActions());
                }
            });
            rv_living.setAdapter(adapter);
            rv_living.setVisibility(VISIBLE);
        }else{
            rv_living.setVisibility(GONE);
        }
        // The notice strip follows the same rule: its container is shown only when there is at
        // least one notice, and startWithList receives the whole notice list.
        if (data.getList_notice().size() > 0) {
            rl_notice.setVisibility(VISIBLE);
            tv_title.startWithList(data.getList_notice());
            tv_title.setOnItemClickListener(new MarqueeCardView.OnItemClickListener() {
                @Override
                public void onItemClick(LiveInfo info, HomeLiveNoticeItem item) {
                    // The listener receives the tapped notice's LiveInfo directly, so no index
                    // lookup is needed here.
                    JumpFragmentUtil.instance.startActivity(context, info.getActions());
                }
            });
        }else {
            rl_notice.setVisibility(GONE);
        }
    }

    @Override
    protected void onFinishAddView() {
        rl_notice = (RelativeLayout) findViewById(R.id.rl_notice);
        tv_title = (MarqueeCardView) findViewById(R.id.tv_title);

        rv_living=(RecyclerView) findViewById(R.id.rv_living);
        // With vertical scrolling turned off on a vertical list, the list does not scroll by
        // itself and vertical drags are left to its parent.
        LinearLayoutManager manager=new LinearLayoutManager(rv_living.getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_living.setLayoutManager(manager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_live_head;
    }

    @Override
    public void onClick(View v) {
    }
}
