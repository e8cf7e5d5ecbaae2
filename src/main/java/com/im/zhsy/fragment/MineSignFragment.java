/*
 * Runs a daily sign-in through a chain of ActivityPresenter calls, each started by the previous
 * step's success callback. loadData requests detail, and onGetSuccess shows the amounts and then
 * requests a sign. onSignSuccess may show a red-envelope dialog one second later, and in every
 * case requests signlist. onSignInfoSuccess then fills the seven day slots, the streak, today's
 * gain and a ranking list. Each call sends a fresh BaseRequest with id "5" and the current uid.
 * onError does nothing, so any failure ends the chain at that step.
 */
package com.im.zhsy.fragment;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.ActivitySignListAdapter;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ActivityInfo;
import com.im.zhsy.model.ActivityMoneyWithDrawalInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiSignInfo;
import com.im.zhsy.model.ApiTaskInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.ActivityPresenter;
import com.im.zhsy.presenter.view.ActivityView;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.RedEnvelopesDialog;
import com.im.zhsy.view.ContentTextView;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Acts as the ActivityView for ActivityPresenter. Only the detail, sign and signlist callbacks do
 * work here.
 */
public class MineSignFragment extends NewBaseFragment<ActivityPresenter> implements ActivityView {


    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;


    @BindView(R.id.tv_money)
    ContentTextView tv_money;
    @BindView(R.id.tv_totalmoney)
    ContentTextView tv_totalmoney;


    @BindView(R.id.rl_cashmoney)
    RelativeLayout rl_cashmoney;

    @BindView(R.id.tv_cashmoney)
    ContentTextView tv_cashmoney;


    @BindView(R.id.ll_totalmoney)
    LinearLayout ll_totalmoney;
    @BindView(R.id.ll_todaymoney)
    LinearLayout ll_todaymoney;

    /**
     * tv_one to tv_seveen and their _money partners show entries 0 to 6 of the signlist, in order.
     */
    @BindView(R.id.tv_one)
    ContentTextView tv_one;

    @BindView(R.id.tv_one_money)
    ContentTextView tv_one_money;

    @BindView(R.id.tv_two)
    ContentTextView tv_two;

    @BindView(R.id.tv_two_money)
    ContentTextView tv_two_money;

    @BindView(R.id.tv_three)
    ContentTextView tv_three;

    @BindView(R.id.tv_three_money)
    ContentTextView tv_three_money;

    @BindView(R.id.tv_four)
    ContentTextView tv_four;

    @BindView(R.id.tv_four_money)
    ContentTextView tv_four_money;

    @BindView(R.id.tv_five)
    ContentTextView tv_five;

    @BindView(R.id.tv_five_money)
    ContentTextView tv_five_money;

    @BindView(R.id.tv_six)
    ContentTextView tv_six;

    @BindView(R.id.tv_six_money)
    ContentTextView tv_six_money;

    @BindView(R.id.tv_seveen)
    ContentTextView tv_seveen;

    @BindView(R.id.tv_seveen_money)
    ContentTextView tv_seveen_money;

    /**
     * Shows the streak length and today's gain that come back from signlist.
     */
    @BindView(R.id.tv_totalday)
    ContentTextView tv_totalday;
    @BindView(R.id.tv_today_money)
    ContentTextView tv_today_money;





    @Override
    protected ActivityPresenter createPresenter() {
        return new ActivityPresenter(this);
    }

    @Override
    protected void loadData() {
        // Starts the chain. The uid is read with no null check, so AppInfo's user info must
        // already exist.
        final BaseRequest baseRequest = new BaseRequest();
        baseRequest.setId("5");
        baseRequest.setUid(AppInfo.getInstance().getUserInfo().getUid());
        mPresenter.getDetail(baseRequest);
    }

    /**
     * Does nothing, so a failure at any step leaves the screen as it was and ends the chain there.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onGetSuccess(final ActivityInfo data, String message) {

        // These totals come from the detail response, before the sign request below is sent, and
        // nothing shown here refreshes them afterwards.
        tv_money.setText(data.getTodaymoney()+"");
        tv_cashmoney.setText(data.getCashmoney()+"");
        tv_totalmoney.setText(data.getTotalmoney()+"");

        // The sign request is only sent after detail has loaded, so the sign-in happens each time
        // this screen loads successfully.
        final BaseRequest baseRequest = new BaseRequest();
        baseRequest.setId("5");
        baseRequest.setUid(AppInfo.getInstance().getUserInfo().getUid());
        mPresenter.sign(baseRequest);


    }

    @Override
    public void onSignSuccess(final ApiTaskInfo data, String msg) {
        // The dialog needs code 200 and a money value above 0. For example, code 200 with money 0
        // shows no dialog, but signlist is still requested.
        if(data.getCode() == 200){
            if(data.getMoney()>0 && data.getMoney()>0){
                // A Handler built with no arguments posts to the calling thread's Looper, so this
                // callback must run on a thread that has one. The runnable fires after 1000 ms.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The fragment may have left its activity during the delay, so the dialog
                        // is skipped when there is no activity or it is finishing.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        new RedEnvelopesDialog(data.getMoney() + "", getActivity(), R.style.dialog_center).show();

                    }
                }, 1000);
            }
        }

        // This runs whatever the sign result was, so the day slots load even when the sign was
        // refused.
        final BaseRequest baseRequest = new BaseRequest();
        baseRequest.setId("5");
        baseRequest.setUid(AppInfo.getInstance().getUserInfo().getUid());
        mPresenter.signlist(baseRequest);

    }

    @Override
    public void onSignInfoSuccess(final ApiSignInfo data, String msg) {

        // Expects signlist to hold at least seven entries; fewer throws IndexOutOfBoundsException
        // partway through, leaving only the earlier slots updated. Status 1 replaces the slot
        // label, and any other status keeps the layout text. The amount is always written with a
        // "+" prefix, so money 0.5 gives "+0.5".
        if(data.getData().getSignlist().get(0).getStatus()==1){
            tv_one.setText("已领取");
        }
        tv_one_money.setText("+"+data.getData().getSignlist().get(0).getMoney());
        if(data.getData().getSignlist().get(1).getStatus()==1){
            tv_two.setText("已领取");
        }
        tv_two_money.setText("+"+data.getData().getSignlist().get(1).getMoney());
        if(data.getData().getSignlist().get(2).getStatus()==1){
            tv_three.setText("已领取");
        }
        tv_three_money.setText("+"+data.getData().getSignlist().get(2).getMoney());
        if(data.getData().getSignlist().get(3).getStatus()==1){
            tv_four.setText("已领取");
        }
        tv_four_money.setText("+"+data.getData().getSignlist().get(3).getMoney());
        if(data.getData().getSignlist().get(4).getStatus()==1){
            tv_five.setText("已领取");
        }
        tv_five_money.setText("+"+data.getData().getSignlist().get(4).getMoney());

        if(data.getData().getSignlist().get(5).getStatus()==1){
            tv_six.setText("已领取");
        }
        tv_six_money.setText("+"+data.getData().getSignlist().get(5).getMoney());
        if(data.getData().getSignlist().get(6).getStatus()==1){
            tv_seveen.setText("已领取");
        }
        tv_seveen_money.setText("+"+data.getData().getSignlist().get(6).getMoney());
        // For example, a totalday of 3 produces "已连续签到3天".
        tv_totalday.setText("已连续签到"+data.getData().getTotalday()+"天");

        tv_today_money.setText("今日收获"+data.getData().getTodaymoney()+"元");


        // Each signlist result builds a new adapter from the ranking list, replacing the previous
        // one.
        adapter = new ActivitySignListAdapter(data.getData().getRankinglist(),getActivity());
        mRvNews.setAdapter(adapter);
        adapter.setEnableLoadMore(true);


    }

    ActivitySignListAdapter adapter;

    /**
     * The callbacks from here down to onLoginSuccess are required by ActivityView, and this screen
     * ignores them.
     */
    @Override
    public void onPostSuccess(ApiBaseInfo data, String msg) {

    }

    @Override
    public void onWithDrawalListSuccess(List<ActivityMoneyWithDrawalInfo> data, String msg) {

    }


    @Override
    public void onLoginSuccess(ApiBaseInfo data, String msg) {

    }

    /**
     * Only sets up the status bar, the analytics event and a vertical layout. The list adapter
     * arrives later, in onSignInfoSuccess.
     */
    @Override
    protected void initView(View view) {
        DeviceInfoUtils.setStatusBar(getActivity(), Color.BLACK);
        MobclickAgent.onEvent(getActivity(),"click_money");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNews.setLayoutManager(layoutManager);
    }


    /**
     * Same behaviour as the circle task screen: back finishes the activity, and the cash area
     * opens 我的红包 when logged in, or login otherwise.
     */
    @OnClick({R.id.iv_back, R.id.rl_cashmoney})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {



            getActivity().finish();

        } else if (view.getId() == R.id.rl_cashmoney) {

            if (AppInfo.getInstance().isLogin()) {
                ActionInfo info = new ActionInfo();
                info.setActiontype(ActionInfo.我的红包);
                JumpFragmentUtil.instance.startActivity(getContext(), info);
            } else {
                LoginUtil.instance.login(getContext());
            }
        }
    }


    @Override
    protected int getContentResId() {
        return R.layout.fragment_mine_sign;
    }

}
