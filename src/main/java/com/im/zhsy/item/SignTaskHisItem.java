/*
 * Shows a seven-day sign-in streak panel: the streak length, today's reward and, for each day, its
 * reward amount with a claimed label. onFinishAddView looks up the panel and its sixteen text
 * views. onSignSuccess fills them from a SignInfo and only then makes the panel visible.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.im.zhsy.R;
import com.im.zhsy.model.SignDayInfo;
import com.im.zhsy.model.SignInfo;
import com.im.zhsy.view.ContentTextView;

public class SignTaskHisItem extends BaseCustomLayout {

    protected Context context;
    LinearLayout ll_sign;

    /**
     * Per-day views come in pairs, a status label and a money label, for days one to seven across
     * these two declarations.
     */
    ContentTextView tv_totalday, tv_today, tv_one, tv_one_money, tv_two, tv_two_money, tv_three, tv_three_money, tv_four, tv_four_money;

    ContentTextView tv_five, tv_five_money, tv_six, tv_six_money, tv_seveen, tv_seveen_money;

    public SignTaskHisItem(Context context) {
        super(context);
        this.context = context;
    }

    public SignTaskHisItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SignTaskHisItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    public void onSignSuccess(SignInfo signInfo) {
        // The texts are built by concatenation, so a total of 3 places 3 between the two literal
        // parts. Today's money is inserted the same way in the second label.
        tv_totalday.setText("已连续签到" + signInfo.getTotalday() + "天");
        tv_today.setText("今日已获" + signInfo.getTodaymoney() + "元");

        // signlist entries 0 to 6 map to days one to seven, so the list needs at least seven
        // entries or get fails. A status of 1 sets the claimed label. Any other status leaves the
        // label's existing text as it is, so an earlier claimed text is never cleared by a later
        // call.
        if (signInfo.getSignlist().get(0).getStatus() == 1) {
            tv_one.setText("已领取");
        }
        // The money label is always set and prefixed with a plus sign, so an amount of 0.5 shows
        // +0.5.
        tv_one_money.setText("+" + signInfo.getSignlist().get(0).getMoney());
        if (signInfo.getSignlist().get(1).getStatus() == 1) {
            tv_two.setText("已领取");
        }
        tv_two_money.setText("+" + signInfo.getSignlist().get(1).getMoney());


        if (signInfo.getSignlist().get(2).getStatus() == 1) {
            tv_three.setText("已领取");
        }
        tv_three_money.setText("+" + signInfo.getSignlist().get(2).getMoney());


        if (signInfo.getSignlist().get(3).getStatus() == 1) {
            tv_four.setText("已领取");
        }
        tv_four_money.setText("+" + signInfo.getSignlist().get(3).getMoney());


        if (signInfo.getSignlist().get(4).getStatus() == 1) {
            tv_five.setText("已领取");
        }
        tv_five_money.setText("+" + signInfo.getSignlist().get(4).getMoney());


        if (signInfo.getSignlist().get(5).getStatus() == 1) {
            tv_six.setText("已领取");
        }
        tv_six_money.setText("+" + signInfo.getSignlist().get(5).getMoney());


        if (signInfo.getSignlist().get(6).getStatus() == 1) {
            tv_seveen.setText("已领取");
        }
        tv_seveen_money.setText("+" + signInfo.getSignlist().get(6).getMoney());


        // The panel becomes visible only after every label has been filled, so a failure above
        // leaves its visibility as it was.
        ll_sign.setVisibility(VISIBLE);
    }


    @Override
    protected void onFinishAddView() {
        ll_sign = (LinearLayout) findViewById(R.id.ll_sign);
        tv_totalday = (ContentTextView) findViewById(R.id.tv_totalday);
        tv_today = (ContentTextView) findViewById(R.id.tv_today);
        tv_one = (ContentTextView) findViewById(R.id.tv_one);
        tv_one_money = (ContentTextView) findViewById(R.id.tv_one_money);
        tv_two = (ContentTextView) findViewById(R.id.tv_two);
        tv_two_money = (ContentTextView) findViewById(R.id.tv_two_money);
        tv_three = (ContentTextView) findViewById(R.id.tv_three);
        tv_three_money = (ContentTextView) findViewById(R.id.tv_three_money);
        tv_four = (ContentTextView) findViewById(R.id.tv_four);
        tv_four_money = (ContentTextView) findViewById(R.id.tv_four_money);

        tv_five = (ContentTextView) findViewById(R.id.tv_five);
        tv_five_money = (ContentTextView) findViewById(R.id.tv_five_money);
        tv_six = (ContentTextView) findViewById(R.id.tv_six);
        tv_six_money = (ContentTextView) findViewById(R.id.tv_six_money);
        tv_seveen = (ContentTextView) findViewById(R.id.tv_seveen);
        tv_seveen_money = (ContentTextView) findViewById(R.id.tv_seveen_money);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.sign_taskhis_item;
    }

}
