/*
 * Header row with three tappable areas, rl_look, rl_reply and rl_zan, each opening
 * NewCircleUserLookListFragment through SharedFragmentActivity with a different "type" string in
 * the Bundle. onFinishAddView wires all three to this object's onClick, which checks login state
 * on every tap and sends a user who is not logged in to LoginUtil instead.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.fragment.NewCircleUserLookListFragment;
import com.im.zhsy.util.LoginUtil;

/**
 * 用户头部设置
 */
public class ChatUserHeadItem extends BaseCustomLayout implements View.OnClickListener {

    protected Context context;

    public ChatUserHeadItem(Context context) {
        super(context);
        this.context = context;
    }

    public ChatUserHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ChatUserHeadItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }


    private RelativeLayout rl_look, rl_reply, rl_zan;

    @Override
    protected void onFinishAddView() {
        rl_look = (RelativeLayout) findViewById(R.id.rl_look);
        // Each listener is set right after its lookup; if an id is missing from fragment_relevant,
        // findViewById returns null and this line throws NullPointerException during setup.
        rl_look.setOnClickListener(this);
        rl_reply = (RelativeLayout) findViewById(R.id.rl_reply);
        rl_reply.setOnClickListener(this);
        rl_zan = (RelativeLayout) findViewById(R.id.rl_zan);
        rl_zan.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Branches on the clicked view's id; taps from any other view match none of the three
        // checks and do nothing. Login is checked per tap, so a user who logs in later gets the
        // list on the next tap without rewiring.
        if (view.getId() == R.id.rl_look) {
            if (AppInfo.getInstance().isLogin()) {
                Bundle bundle = new Bundle();
                // The three branches differ only in this "type" value: dynamicview here,
                // dynamicreply and dynamicpraise below, with the same fragment class and activity.
                bundle.putString("type", "dynamicview");
                SharedFragmentActivity.startFragmentActivity(getContext(), NewCircleUserLookListFragment.class,bundle);
            } else {
                LoginUtil.instance.login(getContext());
            }
        } else if (view.getId() == R.id.rl_reply) {
            if (AppInfo.getInstance().isLogin()) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "dynamicreply");
                SharedFragmentActivity.startFragmentActivity(getContext(), NewCircleUserLookListFragment.class,bundle);
            } else {
                LoginUtil.instance.login(getContext());
            }
        } else if (view.getId() == R.id.rl_zan) {
            if (AppInfo.getInstance().isLogin()) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "dynamicpraise");
                SharedFragmentActivity.startFragmentActivity(getContext(), NewCircleUserLookListFragment.class,bundle);
            } else {
                LoginUtil.instance.login(getContext());
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_relevant;
    }

}
