/*
 * Shows a reporter's avatar, nickname and signature from a UserInfo and wires up two taps, both of
 * which need a logged-in user. Tapping the card opens that user's detail page through
 * JumpFragmentUtil. Tapping the report button opens NewCircleAddFragment preset to a fixed circle,
 * with this user attached. When AppInfo reports no login, either tap sends the user to LoginUtil
 * instead. onFinishAddView must have found the views before onReceiveData uses them.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.fragment.NewCircleAddFragment;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.LocalCommunityInfo;
import com.im.zhsy.model.UserInfo;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;

public class ReporterItem extends BaseCustomLayout implements
        DataReceiver<UserInfo> {
    protected Context context;
    public ReporterItem(Context context) {
        super(context);
        this.context = context;
    }

    public ReporterItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ReporterItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    SimpleDraweeView iv_user;
    TextView tv_name;
    TextView tv_des;
    TextView tv_report;
    private RelativeLayout rl_root;
    @Override
    public void onReceiveData(final UserInfo data, Context context) {
        iv_user.setImageURI(Uri.parse(data.getHeadpic()));
        tv_name.setText(data.getNickname());
        tv_des.setText(data.getSignature());

        rl_root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is checked when the card is tapped, not when it is bound, so logging in
                // after the card is shown takes effect on the next tap.
                if(AppInfo.getInstance().isLogin()) {
                    ActionInfo actionInfo = new ActionInfo();
                    // The action carries this user's uid as its content id with the 个人详情 action
                    // type, so the jump opens this reporter's own page.
                    actionInfo.setContentid(
                            data.getUid());
                    actionInfo.setActiontype(ActionInfo.个人详情);
                    JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
                }else{
                    LoginUtil.instance.login(getContext());
                }
            }
        });

        tv_report.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(AppInfo.getInstance().isLogin()) {
                    Bundle bundle = new Bundle();
                    LocalCommunityInfo info = new LocalCommunityInfo();
                    // The circle id and title are fixed, so every report made from this card
                    // targets the same circle. showTopic is set to true, and the reporter is
                    // passed under "reportuser".
                    info.setId("62");
                    info.setTitle("有奖报料");
                    bundle.putSerializable("data", info);
                    bundle.putBoolean("showTopic", true);
                    bundle.putSerializable("reportuser", data);
                    SharedFragmentActivity.startFragmentActivity(getContext(), NewCircleAddFragment.class, bundle);
                }else{
                    LoginUtil.instance.login(getContext());
                }
            }
        });
    }

    @Override
    protected void onFinishAddView() {
        tv_report=findViewById(R.id.tv_report);
        rl_root=findViewById(R.id.rl_root);
        tv_name=findViewById(R.id.tv_name);
        tv_des=findViewById(R.id.tv_des);
        iv_user=findViewById(R.id.iv_user);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reporter_item;
    }
}
