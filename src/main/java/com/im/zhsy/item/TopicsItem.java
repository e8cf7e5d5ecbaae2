/*
 * Binds one TopicInfo into a single row of the topic list, showing its thumbnail, plain title and
 * participant count. onFinishAddView assigns the three private view fields, and it must come
 * before onReceiveData, which only writes to them.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.TopicInfo;

/**
 * 帖子列表单行组件
 */
public class TopicsItem extends BaseCustomLayout implements DataReceiver<TopicInfo> {

    private SimpleDraweeView iv_logo;
    private TextView tv_title;
    private TextView tv_num;
    protected Context context;

    public TopicsItem(Context context) {
        super(context);
        this.context = context;
    }

    public TopicsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TopicsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cirle_topic_item_item;
    }

    @Override
    protected void onFinishAddView() {
        iv_logo = (SimpleDraweeView) findViewById(R.id.iv_logo);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_num = (TextView) findViewById(R.id.tv_num);
    }

    @Override
    public void onReceiveData(final TopicInfo data, Context context) {
        iv_logo.setImageURI(Uri.parse(data.getThumbs()));
        // Shows the title as given, without the hash marks TopicListItem adds.
        tv_title.setText(data.getTitle());
        // Reply count plus the "people taking part" suffix; e.g. a count of 5 reads "5人正在参与".
        tv_num.setText(data.getReplycount() + "人正在参与");
    }


}
