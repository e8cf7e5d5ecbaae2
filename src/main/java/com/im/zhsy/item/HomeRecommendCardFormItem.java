/*
 * Binds one CommunityInfo post into a card row: avatar, author, subject, reply count and view
 * count. onFinishAddView must run before onReceiveData, because onReceiveData writes to the view
 * fields it sets.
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
import com.im.zhsy.model.CommunityInfo;

public class HomeRecommendCardFormItem extends BaseCustomLayout implements DataReceiver<CommunityInfo> {

    private RelativeLayout rl_root;
    SimpleDraweeView iv_user;
    TextView tv_title;
    TextView tv_name, tv_reply, tv_views;
    protected Context context;

    public HomeRecommendCardFormItem(Context context){
        super(context);
        this.context = context;
    }

    public HomeRecommendCardFormItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeRecommendCardFormItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void onReceiveData(CommunityInfo data, Context context) {
        iv_user.setImageURI(Uri.parse(data.getAvatar()));
        tv_name.setText(data.getAuthor());
        tv_title.setText(data.getSubject());
        // The counts are joined with a suffix as they are. For example, 12 replies show "12人跟帖"
        // and 0 replies still show "0人跟帖".
        tv_reply.setText(data.getReplies()+"人跟帖");
        tv_views.setText(data.getViews()+"人看过");
    }

    /**
     * Only the five views that onReceiveData writes to are looked up.
     */
    @Override
    protected void onFinishAddView() {
        iv_user = findViewById(R.id.iv_user);
        tv_title = findViewById(R.id.tv_title);
        tv_name = findViewById(R.id.tv_name);
        tv_reply = findViewById(R.id.tv_reply);
        tv_views = findViewById(R.id.tv_views);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_recommend_card_form_item_item;
    }
}
