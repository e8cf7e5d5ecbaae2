/*
 * Binds one local community entry to a row: logo, title, follower count and an optional follow
 * checkbox. onFinishAddView looks up the child views, and onReceiveData fills them from a
 * LocalCommunityInfo and wires the checkbox. A checkbox click sends a follow request through
 * HttpUtil. It then keeps the box, the data's followed flag and an EventBus notice in step with
 * the reply.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.event.CircleLocalFollowEvent;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseInfo;
import com.im.zhsy.model.LocalCommunityInfo;
import com.im.zhsy.util.HttpUtil;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.BaseTools;

import org.greenrobot.eventbus.EventBus;

public class LocalCommunityItem extends BaseCustomLayout implements DataReceiver<LocalCommunityInfo> {

    private SimpleDraweeView iv_logo;

    private TextView tv_title;

    private CheckBox cb_follow;

    private TextView tv_follow;

    /**
     * Read only inside onReceiveData, so it must be set before data is bound for the checkbox to
     * appear.
     */
    private boolean showfollow;

    public boolean isShowfollow() {
        return showfollow;
    }

    public void setShowfollow(boolean showfollow) {
        this.showfollow = showfollow;
    }

    protected Context context;

    public LocalCommunityItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public LocalCommunityItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public LocalCommunityItem(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onReceiveData(final LocalCommunityInfo data, Context mcontext) {
        // Logo, title and count take no null checks, so the info must carry a logo string and a
        // title.
        iv_logo.setImageURI(Uri.parse(data.getLogo()));
        tv_title.setText(data.getTitle());
        tv_follow.setText(StringUtils.getFormCount(data.getFollowcount()) + "人关注");
        // The checkbox shows only when the owner enabled it and the entry's selected value is 0.
        // For example, showfollow true with selected 1 hides it.
        if (showfollow && data.getSelected() == 0) {
            cb_follow.setVisibility(View.VISIBLE);
            cb_follow.setChecked(data.getFollowed() == 1);
        } else {
            cb_follow.setVisibility(View.GONE);
        }
        // The listener is attached on every bind, even when the box is hidden, and it closes over
        // this bind's data object.
        cb_follow.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (AppInfo.getInstance().isLogin()) {
                    // Sends the current followed value and the circle id. Until success flips it,
                    // data.getFollowed() still holds the state from before the click.
                    HttpUtil.instance.followCircle(data.getFollowed(), data.getId(), new HttpUtil.ResultInterface() {

                        @Override
                        public void success(BaseInfo model) {
                            // A CheckBox toggles itself on click, so a rejected request resets it
                            // from the unchanged followed flag and shows the server's message.
                            if (((ApiBaseInfo) model).getCode() != 200) {
                                BaseTools.showToast(((ApiBaseInfo) model).getRetinfo());
                                cb_follow.setChecked(data.getFollowed() > 0);
                                return;
                            }
                            // The event is posted before the local flag flips, so any subscriber
                            // that reads this data object at once still sees the old value.
                            EventBus.getDefault().post(new CircleLocalFollowEvent());
                            // Flips the stored state so the next click sends the new value. For
                            // example, 1 becomes 0 and 0 becomes 1; any value above 0 counts as
                            // followed.
                            data.setFollowed(data.getFollowed() > 0 ? 0 : 1);
                            if (data.getFollowed() == 1) {
                                cb_follow.setChecked(true);
                            } else {
                                cb_follow.setChecked(false);
                            }
                        }

                        @Override
                        public void error(String msg) {
                            // A network error leaves followed untouched and only resets the box to
                            // match it.
                            cb_follow.setChecked(data.getFollowed() == 1);
                        }
                    });
                } else {
                    // Login is opened with the application instance rather than this view's
                    // context.
                    LoginUtil.instance.login(App.getInstance());
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_local_community_item_item;
    }

    @Override
    protected void onFinishAddView() {
        cb_follow = (CheckBox) findViewById(R.id.cb_follow);
        iv_logo = (SimpleDraweeView) findViewById(R.id.iv_logo);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_follow = (TextView) findViewById(R.id.tv_follow);
    }

}
