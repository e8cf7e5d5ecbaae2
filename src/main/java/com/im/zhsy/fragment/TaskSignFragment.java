/*
 * Shows a sign-in task page with a header item, seven daily reward slots, a streak line, today's
 * total and a ranking list. loadData sends two requests through TaskSignPresenter, signTask and
 * getDetail with the fixed id "5", each carrying the uid when logged in. onSignTaskSuccess shows a
 * reward dialog when the sign-in returns code 200 and then always asks for the sign list.
 * onSignSuccess renders a SignInfo into the slot views and the ranking list, while onGetSuccess
 * fills the header. The ranking adapter and the fragment share one list, which is refilled in
 * place.
 */
package com.im.zhsy.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.ActivitySignRangeListAdapter;
import com.im.zhsy.item.WithdrawalHeadItem;
import com.im.zhsy.model.ActivityInfo;
import com.im.zhsy.model.ActivityLogInfo;
import com.im.zhsy.model.ApiActivityInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.SignDayInfo;
import com.im.zhsy.model.SignInfo;
import com.im.zhsy.presenter.TaskSignPresenter;
import com.im.zhsy.presenter.view.TaskSignView;
import com.im.zhsy.util.TaskSignDialog;
import com.im.zhsy.view.ContentTextView;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TaskSignFragment extends NewBaseFragment<TaskSignPresenter> implements TaskSignView {

    /**
     * Built in initView around list; it must exist before onSignSuccess refreshes it.
     */
    ActivitySignRangeListAdapter adapter;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.wh_item)
    WithdrawalHeadItem wh_item;
    @BindView(R.id.rv_dynamic)
    PowerfulRecyclerView rv_dynamic;
    @BindView(R.id.tv_day)
    ContentTextView tv_day;
    @BindView(R.id.tv_today_money)
    ContentTextView tv_today_money;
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
    @BindView(R.id.tv_sex)
    ContentTextView tv_sex;
    @BindView(R.id.tv_sex_money)
    ContentTextView tv_sex_money;
    @BindView(R.id.tv_seveen)
    ContentTextView tv_seveen;
    @BindView(R.id.tv_seveen_money)
    ContentTextView tv_seveen_money;

    /**
     * Shared with the adapter; change it in place and notify, because a reassigned list would
     * leave the adapter showing the old one.
     */
    List<ActivityLogInfo> list=new ArrayList<>();
    @Override
    protected TaskSignPresenter createPresenter() {
        return new TaskSignPresenter(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_task_sign;
    }

    @Override
    protected void loadData() {
        BaseRequest baseRequest=new BaseRequest();
        if(AppInfo.getInstance().isLogin())
            baseRequest.setUid(AppInfo.getInstance().getUserInfo().getUid());
        // signTask's reply leads on to a third request, for the sign list, in onSignTaskSuccess.
        mPresenter.signTask(baseRequest);

        BaseRequest baseRequest2 = new BaseRequest();
        baseRequest2.setId("5");
        if (AppInfo.getInstance().isLogin()) {
            baseRequest2.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        // Sends the same fixed id as TaskPostCircleFragment's detail request.
        mPresenter.getDetail(baseRequest2);
    }

    @Override
    public void onGetSuccess(ActivityInfo data, String msg) {
         // Only the header uses this response.
         wh_item.onReceiveData(data, getActivity());
    }

    @Override
    public void onSuccess(ApiActivityInfo data, String msg) {

    }

    @Override
    public void onSignSuccess(SignInfo data, String msg) {
        // For example, totalday 3 and todaymoney 0.5 show as 已连续签到3天 and 今日已获0.5元.
        tv_day.setText("已连续签到"+data.getTotalday()+"天");
        tv_today_money.setText("今日已获"+data.getTodaymoney()+"元");

        // Expects at least seven SignDayInfo entries, with indices 0 to 6 mapped to the slots in
        // order; fewer entries throw IndexOutOfBoundsException. Status 1 replaces the label, and
        // any other status leaves it as it was, so a label set once is not reset by a later
        // response.
        if(((SignDayInfo) data.getSignlist().get(0)).getStatus()==1){
            tv_one.setText("已领取");
        }
        // Money is shown with a leading plus whatever the status; for example, 0.2 becomes +0.2.
        tv_one_money.setText("+"+((SignDayInfo) data.getSignlist().get(0)).getMoney());

        if(((SignDayInfo) data.getSignlist().get(1)).getStatus()==1){
            tv_two.setText("已领取");
        }
        tv_two_money.setText("+"+((SignDayInfo) data.getSignlist().get(1)).getMoney());

        if(((SignDayInfo) data.getSignlist().get(2)).getStatus()==1){
            tv_three.setText("已领取");
        }
        tv_three_money.setText("+"+((SignDayInfo) data.getSignlist().get(2)).getMoney());

        if(((SignDayInfo) data.getSignlist().get(3)).getStatus()==1){
            tv_four.setText("已领取");
        }
        tv_four_money.setText("+"+((SignDayInfo) data.getSignlist().get(3)).getMoney());

        if(((SignDayInfo) data.getSignlist().get(4)).getStatus()==1){
            tv_five.setText("已领取");
        }
        tv_five_money.setText("+"+((SignDayInfo) data.getSignlist().get(4)).getMoney());

        if(((SignDayInfo) data.getSignlist().get(5)).getStatus()==1){
            tv_sex.setText("已领取");
        }
        tv_sex_money.setText("+"+((SignDayInfo) data.getSignlist().get(5)).getMoney());

        if(((SignDayInfo) data.getSignlist().get(6)).getStatus()==1){
            tv_seveen.setText("已领取");
        }
        tv_seveen_money.setText("+"+((SignDayInfo) data.getSignlist().get(6)).getMoney());

        // An empty ranking list keeps the rows from an earlier response.
        if(data.getRankinglist().size()>0){
            list.clear();
            list.addAll(data.getRankinglist());
            // A full refresh, because the whole list content was replaced.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Errors are ignored and the views keep their previous content.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onSignTaskSuccess(ApiBaseInfo data, String msg) {
        // The dialog appears only for code 200; other codes show nothing, but the sign list is
        // still requested below.
        if (data.getCode() == 200) {
            // String concatenation turns the money into dialog text; for example, 1.5 becomes
            // "1.5".
            TaskSignDialog detailDialog = new TaskSignDialog("" + data.getMoney(), getActivity(), R.style.dialog_center);
            detailDialog.show();
        }
        BaseRequest baseRequest=new BaseRequest();
        if(AppInfo.getInstance().isLogin())
            baseRequest.setUid(AppInfo.getInstance().getUserInfo().getUid());
        mPresenter.getActivitySignlistInfo(baseRequest);
    }

    @Override
    protected void initView(View view) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_dynamic.setLayoutManager(linearLayoutManager);

        // The adapter shares list, so onSignSuccess refills it without building a new adapter.
        adapter = new ActivitySignRangeListAdapter(list,getActivity());
        rv_dynamic.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
    }

    @Override
    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        // Only the back text is bound to this handler, and it closes the hosting activity.
        if(view.getId()==R.id.tv_back){
            getActivity().finish();
        }
    }
}
