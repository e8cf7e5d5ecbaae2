/*
 * Builds the header of an information feed: a horizontal strip of topic cards and two text buttons
 * that switch between two columns. The strip can be filled in two ways. onReceiveData binds a list
 * handed in by the caller, while getTopicData fetches the list over HTTP and binds it in the
 * callback. In both cases a tap on a card opens that topic's detail screen through
 * JumpFragmentUtil. The buttons do not restyle themselves; they post an InformationColumnEvent on
 * the default EventBus, and setCheck is the separate call that repaints them. onFinishAddView must
 * run first, because it assigns every view these methods use.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.R;
import com.im.zhsy.adapter.ColumnTopicAdapter;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.event.InformationColumnEvent;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiTopicListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.TopicInfo;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeInformationHeadItem extends BaseCustomLayout implements DataReceiver<List<TopicInfo>>, View.OnClickListener {

    PowerfulRecyclerView rv_column;
    TextView rb_circle, rb_news;

    protected Context context;

    public HomeInformationHeadItem(Context context) {
        super(context);
        this.context = context;
    }

    public HomeInformationHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeInformationHeadItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void onReceiveData(final List<TopicInfo> data, final Context context) {
        ColumnTopicAdapter adapter = new ColumnTopicAdapter(data, context);
        rv_column.setAdapter(adapter);
        // A tap builds an ActionInfo from the tapped topic's id with action type 话题详情 and hands it
        // to JumpFragmentUtil to start the matching screen.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActionInfo actionInfo=new ActionInfo();
                // The click position indexes the list passed to this call, the same list the
                // adapter was built from.
                actionInfo.setContentid(data.get(position).getId());
                actionInfo.setActiontype(ActionInfo.话题详情);
                JumpFragmentUtil.instance.startActivity(context, actionInfo);
            }
        });
    }

    @Override
    protected void onFinishAddView() {
        rv_column = (PowerfulRecyclerView) findViewById(R.id.rv_column);
        // Uses the context stored by the constructor; the horizontal orientation makes the topic
        // cards scroll sideways.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_column.setLayoutManager(manager);

        rb_circle = (TextView) findViewById(R.id.rb_circle);
        rb_circle.setOnClickListener(this);
        rb_news = (TextView) findViewById(R.id.rb_news);
        rb_news.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_information_head_item_item;
    }

    /**
     * A configFlag of 0 highlights the circle button (red background, white text) and greys the
     * news button. Any other value, for example 1, does the reverse. The method only restyles the
     * buttons and posts no event.
     */
    public void setCheck(int configFlag) {
        if (configFlag == 0) {
            rb_circle.setBackground(getResources().getDrawable(R.drawable.button_red_radio_48));
            rb_circle.setTextColor(getResources().getColor(R.color.white));
            rb_news.setBackground(getResources().getDrawable(R.drawable.button_8_radio_48));
            rb_news.setTextColor(getResources().getColor(R.color.tv8));
        } else {
            rb_circle.setBackground(getResources().getDrawable(R.drawable.button_8_radio_48));
            rb_circle.setTextColor(getResources().getColor(R.color.tv8));
            rb_news.setBackground(getResources().getDrawable(R.drawable.button_red_radio_48));
            rb_news.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void onClick(View v) {
        // The posted values follow setCheck's convention, 0 for the circle button and 1 for the
        // news button, so a handler can pass the received value straight back to setCheck.
        if (v.getId() == R.id.rb_circle) {
            EventBus.getDefault().post(new InformationColumnEvent(0));
        } else if (v.getId() == R.id.rb_news) {
            EventBus.getDefault().post(new InformationColumnEvent(1));
        }
    }

    public void getTopicData() {
        // Sends a GET with a fixed cid of "62". The adapter is replaced only when the response
        // code is 200, so any other code leaves the strip as it was.
        BaseRequest request = new BaseRequest();
        request.setCid("62");
        HttpSender.getInstance(getContext()).get("https://api.example/index.php?s=/Api/Topic", ApiTopicListInfo.class, request, new CMJsonCallback<ApiTopicListInfo>() {
            @Override
            public void onSuccess(ApiTopicListInfo data) {
                if (data.getCode() == 200) {
                    ColumnTopicAdapter adapter = new ColumnTopicAdapter(data.getData(), context);
                    rv_column.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            ActionInfo actionInfo=new ActionInfo();
                            // Looks up the tapped topic in the response object at click time,
                            // using the adapter position as the index.
                            actionInfo.setContentid(data.getData().get(position).getId());
                            actionInfo.setActiontype(ActionInfo.话题详情);
                            JumpFragmentUtil.instance.startActivity(context, actionInfo);
                        }
                    });
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }
}
