/*
 * Binds one TopicInfo row in a topic list, showing its thumbnail, its title framed in hash marks
 * and a participant count. It sets no click handling of its own. onFinishAddView must run before
 * onReceiveData, which writes to the views it looks up.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.TopicInfo;

public class TopicListItem extends BaseCustomLayout implements DataReceiver<TopicInfo> {

    SimpleDraweeView iv_logo;
    TextView tv_title;
    TextView tv_num;
    private RelativeLayout rl_root;
    protected Context context;

    public TopicListItem(Context context) {
        super(context);
        this.context = context;
    }

    public TopicListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TopicListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topiclist_item_item;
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
        // Wraps the title in hash marks, e.g. "Travel" shows as "#Travel#".
        tv_title.setText("#" + data.getTitle() + "#");
        // Appends the Chinese suffix for "people taking part" to the reply count, e.g. 12 shows as
        // "12人正在参与".
        tv_num.setText(data.getReplycount() + "人正在参与");
    }

}
