/*
 * Shows one user in a follow list, with avatar, nickname and a toggle button, and sends follow or
 * unfollow requests for that user. The list adapter hands each FriendInfo to onReceiveData, which
 * fills the views, styles the button from the followed flag and installs a click handler. The
 * handler reads the button's current text to choose the request in follow, whose success callback
 * restyles the button. onFinishAddView must have bound the three views first, and setShowUser has
 * to be called before onReceiveData, since the flag is only read there.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.http.CMJsonCallback;
import com.im.zhsy.http.HttpSender;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.FriendInfo;
import com.im.zhsy.util.BaseTools;

public class FollowItem extends BaseCustomLayout implements DataReceiver<FriendInfo> {
    protected Context context;
    SimpleDraweeView iv_user;
    TextView tv_edit, tv_name;

    /**
     * Only controls whether the toggle button is visible, and takes effect on the next
     * onReceiveData call.
     */
    public void setShowUser(boolean showUser) {
        this.showUser = showUser;
    }

    private boolean showUser;

    public FollowItem(Context context) {
        super(context);
        this.context = context;
    }

    public FollowItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FollowItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Last bound user; follow reads its uid, so follow can only run after onReceiveData has stored
     * one.
     */
    private FriendInfo friendInfo;

    @Override
    public void onReceiveData(FriendInfo info, Context context) {
        friendInfo = info;
        iv_user.setImageURI(Uri.parse(info.getHeadpic()));
        tv_name.setText(info.getNickname());
        if (showUser) {
            tv_edit.setVisibility(View.VISIBLE);
        } else {
            tv_edit.setVisibility(View.GONE);
        }
        // A followed value of 1 gives the grey "已关注" style; any other value gives the white "关注"
        // style.
        if (info.getFollowed() == 1) {
            tv_edit.setBackground(getResources().getDrawable(R.drawable.bg_mine_fans));
            tv_edit.setTextColor(getResources().getColor(R.color.tv_6b6b6b));
            tv_edit.setText("已关注");
        } else {
            tv_edit.setBackground(getResources().getDrawable(R.drawable.bg_mine_follow));
            tv_edit.setTextColor(getResources().getColor(R.color.white));
            tv_edit.setText("关注");
        }
        tv_edit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button text, not the stored FriendInfo, holds the state here, so once a
                // successful request has restyled the button, the next click sends the opposite
                // request.
                if (tv_edit.getText().toString().equals("关注")) {
                    follow(0);
                } else if (tv_edit.getText().toString().equals("已关注")) {
                    follow(1);
                }
            }
        });
    }

    /**
     * status is sent as the cancel flag: 0 follows the user and 1 cancels the follow. The button
     * is only restyled after the server answers with code 200; other codes and network errors show
     * a toast and leave the button as it was.
     */
    public void follow(final int status) {

        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setUid(AppInfo.getInstance().getUserInfo().getUid());
        baseRequest.setFuid(friendInfo.getUid());
        // String concatenation turns the int flag into text, so 1 is sent as "1".
        baseRequest.setCancel("" + status);
        HttpSender.getInstance(getContext()).post("https://service.example/index.php?s=/Api/UserFollow/store",
                ApiBaseInfo.class, baseRequest, new CMJsonCallback<ApiBaseInfo>() {
            @Override
            public void onSuccess(ApiBaseInfo response) {
                if (response.getCode() == 200) {
                    if (status == 0) {
                        tv_edit.setText("已关注");
                        tv_edit.setBackground(getResources().getDrawable(R.drawable.bg_mine_fans));
                        tv_edit.setTextColor(getResources().getColor(R.color.tv_6b6b6b));

                    } else {
                        tv_edit.setText("关注");
                        tv_edit.setBackground(getResources().getDrawable(R.drawable.bg_mine_follow));
                        tv_edit.setTextColor(getResources().getColor(R.color.white));

                    }
                } else {
                    BaseTools.showToast(response.getRetinfo());
                }
            }

            @Override
            public void onError(String errorCode) {
                BaseTools.showToast(errorCode);

            }


        });
    }

    @Override
    protected void onFinishAddView() {
        iv_user = findViewById(R.id.iv_user);
        tv_edit = findViewById(R.id.tv_edit);
        tv_name = findViewById(R.id.tv_name);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow_item_item;
    }
}
