/*
 * Shows one forum board with logo, name, fan count and a follow or unfollow icon, and toggles the
 * user's follow state for that board. onReceiveData fills the views from a MainCommunityTableInfo
 * and keeps it in data. The icon's click handler picks the request from that object's isfollow
 * flag, and follow sends it. On success, follow writes the new flag back into the same object,
 * posts a FormFollowEvent and swaps the icon. setShow must be called before onReceiveData for the
 * icon visibility to apply.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.event.FormFollowEvent;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.MainCommunityTableInfo;
import com.im.zhsy.util.LoginUtil;

import org.greenrobot.eventbus.EventBus;

public class FormPlateContentItem extends BaseCustomLayout implements DataReceiver<MainCommunityTableInfo> {
    protected Context context;
    SimpleDraweeView iv_logo;
    TextView tv_title, tv_follow;
    MainCommunityTableInfo data;
    ImageView iv_follow;
    /**
     * Whether the follow icon is shown; it is read only while data is being bound.
     */
    private boolean show;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public FormPlateContentItem(Context context) {
        super(context);
        this.context = context;
    }

    public FormPlateContentItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FormPlateContentItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onReceiveData(final MainCommunityTableInfo info, Context context) {
        data = info;
        tv_title.setText(info.getName());
        iv_logo.setImageURI(Uri.parse(info.getThumb()));
        // A follow count of 12, for example, shows as "粉丝：12人".
        tv_follow.setText("粉丝：" + info.getFollow() + "人");
        if (info.getIsfollow() == 1) {
            iv_follow.setImageResource(R.drawable.icon_community_follow_reduce);
        } else {
            iv_follow.setImageResource(R.drawable.icon_community_follow_add);

        }
        iv_follow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // info is the same object as data, which follow updates on success, so a second
                // click after a successful follow sends unfollow.
                if (info.getIsfollow() == 1) {
                    follow(0);
                } else {
                    follow(1);
                }
            }
        });
        if(show){
            iv_follow.setVisibility(VISIBLE);
        }else{
            iv_follow.setVisibility(GONE);
        }
    }
    /**
     * Here status 1 means follow and 0 means unfollow, and the value becomes the new isfollow
     * flag. A user who is not logged in is sent to the login flow and no request is made.
     */
    public void follow(final int status) {
        if(!AppInfo.getInstance().isLogin()){
            LoginUtil.instance.login(App.getInstance());
            return;
        }
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setFid(data.getFid());
        baseRequest.setBbsuid(AppInfo.getInstance().getUserInfo().getBbsuid());
        baseRequest.setName(data.getName());
        if (status == 1) {
            baseRequest.setType("follow");
        } else {
            baseRequest.setType("unfollow");
        }
        // Sent as a GET carrying the request fields; a non-200 code or an error leaves the flag
        // and the icon unchanged.
        HttpSender.getInstance(context).get("https://forum.example/appapiv2/joinfollow.php",
                ApiBaseInfo.class, baseRequest, new CMJsonCallback<ApiBaseInfo>() {
            @Override
            public void onSuccess(ApiBaseInfo response) {
                if (response.getCode() == 200) {
                    // Tells other EventBus subscribers that a board's follow state changed; the
                    // event carries no data, and the fan count text in this row is not updated.
                    EventBus.getDefault().post(new FormFollowEvent());
                    data.setIsfollow(status);
                    if (data.getIsfollow() == 1) {
                        iv_follow.setImageResource(R.drawable.icon_community_follow_reduce);
                    } else {
                        iv_follow.setImageResource(R.drawable.icon_community_follow_add);

                    }

                }
            }

            @Override
            public void onError(String errorCode) {
            }
        });
    }
    @Override
    protected void onFinishAddView() {
        iv_logo = findViewById(R.id.iv_logo);
        tv_title = findViewById(R.id.tv_title);
        tv_follow = findViewById(R.id.tv_follow);
        iv_follow = findViewById(R.id.iv_follow);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.form_plate_content_item;
    }
}
