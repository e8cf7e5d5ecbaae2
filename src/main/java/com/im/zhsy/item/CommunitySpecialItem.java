/*
 * Binds a MainCommunityInfo entry to a row with an avatar, author name, subject, post date and
 * view count. It uses a different set of getters from the normal community row. onFinishAddView
 * finds the views, and onReceiveData must come after it because it writes straight into those
 * fields. The Fresco view loads the avatar from its URI with no resize options.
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
import com.im.zhsy.model.MainCommunityInfo;

public class CommunitySpecialItem extends BaseCustomLayout implements DataReceiver<MainCommunityInfo> {
    SimpleDraweeView iv_logo;

    TextView tv_content;

    TextView tv_count;

    TextView tv_time;

    TextView tv_name;

    private RelativeLayout rl_root;
    protected Context context;

    public CommunitySpecialItem(Context context) {
        super(context);
        this.context = context;
    }

    public CommunitySpecialItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CommunitySpecialItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onReceiveData(MainCommunityInfo data, Context context) {

        // The avatar string is parsed as a URI and handed to Fresco directly; nothing here checks
        // for null or an empty value.
        iv_logo.setImageURI(Uri.parse(data.getAvatar()));
        tv_name.setText(data.getAuthur());
        tv_content.setText(data.getSubject());
        // postdate is shown as the string it arrives as, with no time formatting, unlike the
        // creation time in the normal row.
        tv_time.setText(data.getPostdate());
        // The view count gets the "浏览" suffix, for example 7 becomes "7浏览".
        tv_count.setText(data.getViews()+"浏览");

    }

    protected void onFinishAddView() {
        rl_root = findViewById(R.id.rl_root);
        iv_logo = findViewById(R.id.iv_logo);
        tv_content = findViewById(R.id.tv_content);
        tv_time = findViewById(R.id.tv_time);
        tv_count = findViewById(R.id.tv_count);
        tv_name = findViewById(R.id.tv_name);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_communtiy_special_item_item;
    }
}
