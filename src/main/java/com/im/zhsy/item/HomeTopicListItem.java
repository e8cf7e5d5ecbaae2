/*
 * Shows a horizontal strip of recommended topics with a "more" link. onFinishAddView gives the
 * RecyclerView a horizontal LinearLayoutManager. Each onReceiveData call builds a new
 * CircleTopicAdapter from the given list. The more link opens the topic list screen through
 * JumpFragmentUtil and logs an analytics event.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.adapter.CircleTopicAdapter;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.TopicInfo;
import com.im.zhsy.util.JumpFragmentUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class HomeTopicListItem extends BaseCustomLayout implements DataReceiver<List<TopicInfo>> {

    private TextView tv_more;
    private RecyclerView recyclerview;
    protected Context context;

    public HomeTopicListItem(Context context) {
        super(context);
        this.context = context;
    }

    public HomeTopicListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeTopicListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onReceiveData(List<TopicInfo> data, Context context) {
        // A new adapter is created and set on each bind, replacing the previous one rather than
        // updating it.
        CircleTopicAdapter circleTopicAdapter=new CircleTopicAdapter(data,context);
        recyclerview.setAdapter(circleTopicAdapter);
        // The listener is attached on bind, not in onFinishAddView, so the more link does nothing
        // until data has been received once.
        tv_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionInfo actionInfo = new ActionInfo();
                // Only the action type is set on this ActionInfo, and that alone selects the
                // destination.
                actionInfo.setActiontype(ActionInfo.话题列表);
                JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
                // Records the click under the event id "click_topic_recomment" with MobclickAgent.
                MobclickAgent.onEvent(context,"click_topic_recomment");
            }
        });
    }
    @Override
    protected void onFinishAddView() {
        tv_more=this.findViewById(R.id.tv_more);
        recyclerview=this.findViewById(R.id.recyclerview);
        // Returning false from canScrollVertically stops this strip from scrolling vertically, so
        // vertical drags are not consumed by this list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerview.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The orientation is set before the manager is attached, so the topics lay out side by
        // side from the first pass.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(layoutManager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_topiclist_item_item;
    }

}
