/*
 * Shows the signed-in user's friend-making summary and routes its taps. Each tap area checks login
 * at click time and opens login when signed out. The user row opens the info form. The visits,
 * loving and follow counters open PersonLoveFragment with type "2", "1" and "0". The message
 * counter jumps to the chat list. Avatar and name are filled once, when the layout is added.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.fragment.PersonLoveFragment;
import com.im.zhsy.fragment.UserInfoLoveFragment;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.view.ContentTextView;

public class LoveUserHeadItem extends BaseCustomLayout {

    SimpleDraweeView iv_user;

    RelativeLayout rl_user;

    ContentTextView tv_name, tv_visits, tv_loving, tv_follow, tv_message;

    public LoveUserHeadItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LoveUserHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoveUserHeadItem(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_love_user_head_item;
    }

    @Override
    protected void onFinishAddView() {
        iv_user = (SimpleDraweeView) findViewById(R.id.iv_user);
        rl_user = (RelativeLayout) findViewById(R.id.rl_user);
        tv_name = (ContentTextView) findViewById(R.id.tv_name);
        tv_visits = (ContentTextView) findViewById(R.id.tv_visits);
        tv_loving = (ContentTextView) findViewById(R.id.tv_loving);
        tv_follow = (ContentTextView) findViewById(R.id.tv_follow);
        tv_message = (ContentTextView) findViewById(R.id.tv_message);
        // The user row opens the same info form that the parent header's prompt row opens.
        rl_user.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (AppInfo.getInstance().isLogin()) {
                    SharedFragmentActivity.startFragmentActivity(getContext(), UserInfoLoveFragment.class, null);
                } else {
                    LoginUtil.instance.login(getContext());
                }
            }
        });
        // Visits open the person list with type "2"; loving below uses "1" and follow uses "0".
        tv_visits.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (AppInfo.getInstance().isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "2");
                    SharedFragmentActivity.startFragmentActivity(getContext(), PersonLoveFragment.class, bundle);
                } else {
                    LoginUtil.instance.login(getContext());
                }
            }
        });
        tv_loving.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (AppInfo.getInstance().isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "1");
                    SharedFragmentActivity.startFragmentActivity(getContext(), PersonLoveFragment.class, bundle);
                } else {
                    LoginUtil.instance.login(getContext());
                }
            }
        });
        tv_follow.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (AppInfo.getInstance().isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "0");
                    SharedFragmentActivity.startFragmentActivity(getContext(), PersonLoveFragment.class, bundle);
                } else {
                    LoginUtil.instance.login(getContext());
                }
            }
        });
        // Builds an ActionInfo in place of a fragment class, so JumpFragmentUtil picks the
        // chat-list screen from its actiontype.
        tv_message.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (AppInfo.getInstance().isLogin()) {
                    ActionInfo info = new ActionInfo();
                    info.setType("1");
                    info.setActiontypename("私信");
                    info.setActiontype(ActionInfo.聊天列表);
                    JumpFragmentUtil.instance.startActivity(getContext(), info);
                } else {
                    LoginUtil.instance.login(getContext());
                }
            }
        });
        // Avatar and name are set only when logged in at layout time. A later login does not
        // refill them from here.
        if (AppInfo.getInstance().isLogin()) {
            // Requests a 50-pixel-wide OSS fill crop of the user's head picture.
            iv_user.setImageURI(Uri.parse(AppInfo.getInstance().getUserInfo().getHeadpic() + "?x-oss-process=image/resize,m_fill,w_50"));
            tv_name.setText(AppInfo.getInstance().getUserInfo().getNickname() + "的交友信息");
        }
    }

}
