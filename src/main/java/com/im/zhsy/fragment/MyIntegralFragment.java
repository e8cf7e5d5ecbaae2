/*
 * Shows the signed-in user's point totals and, for each activity, the points per action, the daily
 * cap and a progress bar, and lets the user sign in for the day. initView puts the user's uid into
 * the shared request. When the fragment first becomes visible, the base class calls loadData, and
 * the presenter answers through onSuccess, which fills the views and keeps the response in data.
 * Clicks read that stored response to decide whether to sign in or open the profile screen. A
 * successful sign-in re-sends the same request so the page redraws with the new state.
 */
package com.im.zhsy.fragment;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiScoreListInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.ScoreListPresenter;
import com.im.zhsy.presenter.view.ScoreListView;
import com.im.zhsy.util.DeviceInfoUtils;

public class MyIntegralFragment extends NewBaseFragment<ScoreListPresenter> implements ScoreListView {
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_today)
    TextView tv_today;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.tv_integral_today)
    TextView tv_integral_today;
    @BindView(R.id.tv_circle_today)
    TextView tv_circle_today;
    @BindView(R.id.tv_circle_today_reply)
    TextView tv_circle_today_reply;
    @BindView(R.id.tv_circle_today_zan)
    TextView tv_circle_today_zan;
    @BindView(R.id.tv_news_today)
    TextView tv_news_today;
    @BindView(R.id.tv_user_today)
    TextView tv_user_today;
    @BindView(R.id.tv_circle_add)
    TextView tv_circle_add;
    @BindView(R.id.tv_news_today_reply)
    TextView tv_news_today_reply;
    @BindView(R.id.tv_user_add)
    TextView tv_user_add;
    @BindView(R.id.pb_circle)
    ProgressBar pb_circle;
    @BindView(R.id.pb_circle_reply)
    ProgressBar pb_circle_reply;
    @BindView(R.id.pb_circle_zan)
    ProgressBar pb_circle_zan;
    @BindView(R.id.pb_news)
    ProgressBar pb_news;
    @BindView(R.id.pb_news_reply)
    ProgressBar pb_news_reply;
    @BindView(R.id.pb_user)
    ProgressBar pb_user;
    @Override
    protected ScoreListPresenter createPresenter() {
        return new ScoreListPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.getList(request);
    }

    /**
     * Last response received, kept whatever its code; onClick reads its sign-in and profile
     * status, so those taps act only after this is set.
     */
    ApiScoreListInfo data;
    @Override
    public void onSuccess(ApiScoreListInfo data, String error) {
        this.data = data;
        // Only code 200 updates the views; any other code still replaces data but leaves the
        // screen as it was.
        if (data.getCode() == 200){
            tv_total.setText(data.getTotalscore() + "");
            tv_today.setText(Html.fromHtml("今日已获得<font color='" + getResources().getColor(R.color.red) + "'>" + data.getTodayscore() + "</font>积分"));
            // Status 0 gives the button the submit background and red text, and onClick then acts
            // on a tap; any other status greys the text and removes the background.
            if (data.getQiandao().getStatus() == 0) {
                tv_integral.setText("签到");
                tv_integral.setBackground(getResources().getDrawable(R.drawable.bg_integral_submit));
                tv_integral.setTextColor(getResources().getColor(R.color.red));
            }else{
                tv_integral.setText("已签到");
                tv_integral.setBackground(null);
                tv_integral.setTextColor(getResources().getColor(R.color.tv_6b6b6b));
            }
            // Builds the text from score1 then score2, so score1 5 and score2 10 give 今日+5,明日+10.
            tv_integral_today.setText("今日+" + data.getQiandao().getScore1() + ",明日+" + data.getQiandao().getScore2());
            // Each activity row below follows one pattern: score1 and score2 fill the text, e.g.
            // 每次+2,每日最高+20 for 2 and 20, and percentage goes straight to the matching bar's
            // setProgress.
            tv_news_today.setText("每次+" + data.getYuedu().getScore1() + ",每日最高+" + data.getYuedu().getScore2());
            pb_news.setProgress(data.getYuedu().getPercentage());
            tv_news_today_reply.setText("每次+" + data.getXinwenpinglun().getScore1() + ",每日最高+" + data.getXinwenpinglun().getScore2());
            pb_news_reply.setProgress(data.getXinwenpinglun().getPercentage());
            tv_circle_today.setText("每次+" + data.getFabudongtai().getScore1() + ",每日最高+" + data.getFabudongtai().getScore2());
            pb_circle.setProgress(data.getFabudongtai().getPercentage());
            tv_circle_today_reply.setText("每次+" + data.getDongtaipinglun().getScore1() + ",每日最高+" + data.getDongtaipinglun().getScore2());
            pb_circle_reply.setProgress(data.getDongtaipinglun().getPercentage());
            tv_circle_today_zan.setText("每次+" + data.getDianzandongtai().getScore1() + ",每日最高+" + data.getDianzandongtai().getScore2());
            pb_circle_zan.setProgress(data.getDianzandongtai().getPercentage());
            // The profile row uses only score2 in its text, and its status picks the button look
            // the same way as the sign-in button above.
            tv_user_today.setText("完善用户资料最高得+" + data.getWanshanziliao().getScore2());
            pb_user.setProgress(data.getWanshanziliao().getPercentage());
            if (data.getWanshanziliao().getStatus() == 0) {
                tv_user_add.setText("完善资料");
                tv_user_add.setBackground(getResources().getDrawable(R.drawable.bg_integral_submit));
                tv_user_add.setTextColor(getResources().getColor(R.color.red));
            }else{
                tv_user_add.setText("已完善");
                tv_user_add.setBackground(null);
                tv_user_add.setTextColor(getResources().getColor(R.color.tv_6b6b6b));
            }
        }
    }

    /**
     * Failures leave the screen untouched; no message or retry is shown.
     */
    @Override
    public void onError() {

    }

    @Override
    protected void initView(View view) {
        // Sets the uid on the shared request before loadData sends it; getUid is called directly
        // on the stored user info, so a user is expected here.
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        DeviceInfoUtils.setStatusBar(getActivity(), Color.BLACK);
        // rl_title is already bound when initView runs, because the base class binds views first.
        DeviceInfoUtils.setPaddingSmart(getContext(), rl_title);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_myintegral;
    }

    @OnClick({R.id.tv_integral, R.id.tv_circle_add, R.id.tv_user_add, R.id.iv_back})
    @Override
    public void onClick(View v) {
        // Any exception, such as a tap on tv_integral or tv_user_add before onSuccess has stored
        // data, is caught and ignored, so the tap simply does nothing.
        try {
            if (v.getId() == R.id.tv_integral) {
                // Only an open sign-in sends a request; a fresh BaseRequest carries just the uid
                // and leaves the shared list request unchanged.
                if (data.getQiandao().getStatus() == 0) {
                    BaseRequest request = new BaseRequest();
                    request.setUid(AppInfo.getInstance().getUserInfo().getUid());
                    mPresenter.sign(request);
                }
            } else if (v.getId() == R.id.tv_circle_add) {
                SharedFragmentActivity.startFragmentActivity(getContext(), NewCircleAddFragment.class, null);
            } else if (v.getId() == R.id.tv_user_add) {
                // The profile screen opens only while the profile status is 0.
                if (data.getWanshanziliao().getStatus() == 0) {
                    SharedFragmentActivity.startFragmentActivity(getContext(), UserInfoFragment.class, null);
                }
            } else if (v.getId() == R.id.iv_back) {
                getActivity().finish();
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onSignSuccess(ApiBaseInfo data, String error) {
        // Reloads with the shared request so onSuccess redraws the sign-in button and the new
        // totals.
        mPresenter.getList(request);
    }

    /**
     * Shared by loadData and onSignSuccess; it is created with the instance, so it exists before
     * initView sets its uid.
     */
    BaseRequest request = new BaseRequest();
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
}
