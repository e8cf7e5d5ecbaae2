/*
 * Shows an activity detail screen with a header item and a list of daily tasks. loadData asks
 * RedEnvelopesPresenter for detail id "5", adding the user's uid when logged in. onGetSuccess
 * fills the WithdrawalHeadItem and, when the task array is non-empty, shows the task section
 * through a RedEnvelopesAdapter whose item clicks open the task's actions or start login. The
 * fragment is registered with EventBus from onCreate to onDestroy and reloads on every onResume
 * and every MoneyUpdate event.
 */
package com.im.zhsy.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.RedEnvelopesAdapter;
import com.im.zhsy.event.MoneyUpdate;
import com.im.zhsy.item.WithdrawalHeadItem;
import com.im.zhsy.model.ActivityInfo;
import com.im.zhsy.model.ApiActivityInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.presenter.RedEnvelopesPresenter;
import com.im.zhsy.presenter.view.RedEnevlopesView;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.view.ContentTextView;
import com.im.zhsy.view.powerfulrecyclerview.PowerfulRecyclerView;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskFragment extends NewBaseFragment<RedEnvelopesPresenter> implements RedEnevlopesView {


    @BindView(R.id.tv_back)
    TextView tv_back;


    @BindView(R.id.ll_money)
    LinearLayout ll_money;

    @BindView(R.id.rv_dynamic)
    PowerfulRecyclerView rv_dynamic;



    @BindView(R.id.ll_dynamic)
    LinearLayout ll_dynamic;




    @BindView(R.id.tv_dynamic_title)
    ContentTextView tv_dynamic_title;


    @BindView(R.id.wh_item)
    WithdrawalHeadItem wh_item;






    @Override
    protected int getContentResId() {
        return R.layout.fragment_task;
    }

    @Override
    protected RedEnvelopesPresenter createPresenter() {
        return new RedEnvelopesPresenter(this);
    }

    @Override
    protected void loadData() {



        BaseRequest request = new BaseRequest();
        // The id is fixed; the uid is added only when logged in, so a logged-out user's request
        // carries none.
        request.setId("5");
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        mPresenter.getDetail(request);
    }

    /**
     * data.getTaskmorearray() must not be null; an empty array leaves ll_dynamic's visibility and
     * any adapter from an earlier load untouched.
     */
    @Override
    public void onGetSuccess(final ActivityInfo data, String msg) {
        // 头部元素
        wh_item.onReceiveData(data, getContext());

        // 动态列表信息
        if (data.getTaskmorearray().size() > 0) {
            ll_dynamic.setVisibility(View.VISIBLE);
            tv_dynamic_title.setText("日常任务");
            // A new adapter is installed on each non-empty response, reusing the layout manager
            // set in initView.
            RedEnvelopesAdapter adapter = new RedEnvelopesAdapter(data.getTaskmorearray(), getContext());
            rv_dynamic.setAdapter(adapter);
            // The click reads positions from the data captured in this call; login is checked at
            // click time because it may have changed since the load.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (AppInfo.getInstance().isLogin()) {
                        JumpFragmentUtil.instance.startActivity(getContext(), data.getTaskmorearray().get(position).getActions());
                    } else {
                        LoginUtil.instance.login(getContext());
                    }
                }
            });
        }

    }

    @Override
    protected void initView(View view) {
        DeviceInfoUtils.setStatusBar(getActivity(), Color.BLACK);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The layout manager is set once here, so every adapter installed later in onGetSuccess
        // uses it.
        rv_dynamic.setLayoutManager(manager);
    }

    @Override
    @OnClick({R.id.tv_back})
    public void onClick(View v) {
        // Only tv_back is wired to this method, and a tap on it finishes the host activity.
        int id = v.getId();
        switch (id) {
            case R.id.tv_back:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keeps the subscription across
        // pauses, so MoneyUpdate events still trigger reloads while the fragment is in the
        // background.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onEvent(getActivity(), "click_redenvelopes_detail");
        // Each return to the foreground sends a fresh detail request, so the header and tasks
        // reflect changes made elsewhere.
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MoneyUpdate event) {

        // ThreadMode.MAIN makes the reload start on the main thread whatever thread posted the
        // event.
        loadData();
    }





    /**
     * ApiActivityInfo results are ignored; the screen keeps what onGetSuccess last showed.
     */
    @Override
    public void onSuccess(ApiActivityInfo data, String msg) {


    }

    /**
     * Errors are ignored, leaving the last loaded content on screen.
     */
    @Override
    public void onError() {

    }


}
