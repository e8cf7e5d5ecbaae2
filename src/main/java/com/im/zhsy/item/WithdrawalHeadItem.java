/*
 * Header of a withdrawal screen that shows today's, cashable and total money from an ActivityInfo,
 * with a tappable area that opens the ActionInfo.我的红包 action. onFinishAddView finds the views and
 * sets the tap handler. onReceiveData fills the three amounts and relies on onFinishAddView having
 * run first.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ActivityInfo;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.view.ContentTextView;

public class WithdrawalHeadItem extends BaseCustomLayout {

    protected Context context;
    ContentTextView tv_money, tv_cashmoney, tv_totalmoney;

    RelativeLayout rl_cashmoney;

    public WithdrawalHeadItem(Context context) {
        super(context);
        this.context = context;
    }

    public WithdrawalHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public WithdrawalHeadItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    @Override
    protected void onFinishAddView() {

        tv_money = (ContentTextView) findViewById(R.id.tv_money);
        tv_cashmoney = (ContentTextView) findViewById(R.id.tv_cashmoney);
        tv_totalmoney = (ContentTextView) findViewById(R.id.tv_totalmoney);
        rl_cashmoney = (RelativeLayout) findViewById(R.id.rl_cashmoney);
        rl_cashmoney.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is checked at tap time. A logged-out user is sent to login instead, and no
                // action is started.
                if (AppInfo.getInstance().isLogin()) {
                    ActionInfo actionInfo = new ActionInfo();
                    actionInfo.setActiontype(ActionInfo.我的红包);

                    JumpFragmentUtil.instance.startActivity(getContext(), actionInfo);
                } else {
                    LoginUtil.instance.login(getContext());
                }
            }
        });

    }


    public void onReceiveData(ActivityInfo data, Context context) {
        // Adding an empty string turns each amount into text whatever its numeric type. This also
        // keeps an int amount from reaching the setText overload that takes a resource id.
        tv_money.setText(data.getTodaymoney() + "");
        tv_cashmoney.setText(data.getCashmoney() + "");
        tv_totalmoney.setText(data.getTotalmoney() + "");


    }


    @Override
    protected int getLayoutId() {
        return R.layout.head_withdrawal_item;
    }


}
