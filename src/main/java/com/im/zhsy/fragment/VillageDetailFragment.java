/*
 * Shows one community area's detail screen, with a header filled from a detail request and one tab
 * per tag from a tag-list request, each tab a VillageNewsListFragment in detail mode. The fragment
 * registers on EventBus in onCreate and unregisters in onDestroy. The share, delete and reply
 * handlers act only while this fragment is visible and resumed. A ReplyEvent stores the reply
 * target and opens the input dialog, and sending text runs replyData, which builds the request
 * from that stored target. A collapsing app bar shows the toolbar title only when fully collapsed.
 */
package com.im.zhsy.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.FragmentAdapter;
import com.im.zhsy.event.CircleShareEvent;
import com.im.zhsy.event.DeleteEvent;
import com.im.zhsy.event.MobleEvent;
import com.im.zhsy.event.RefreshEvent;
import com.im.zhsy.event.ReplyEvent;
import com.im.zhsy.event.SexEvent;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiLocalCommunityInfo;
import com.im.zhsy.model.ApiTaskInfo;
import com.im.zhsy.model.BaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.TableHome;
import com.im.zhsy.model.VillageInfo;
import com.im.zhsy.presenter.VillagePresenter;
import com.im.zhsy.presenter.view.VillageView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.HttpUtil;
import com.im.zhsy.util.InputTextMsgDialog;
import com.im.zhsy.util.ShareDialog;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.CustomViewPager;
import com.im.zhsy.view.xrecyclerview.AppBarStateChangeListener;
import com.im.zhsy.view.xtablelayout.XTabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VillageDetailFragment extends NewBaseFragment<VillagePresenter> implements VillageView {
    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R.id.pager)
    CustomViewPager pager;
    @BindView(R.id.rl_header)
    RelativeLayout rl_header;
    @BindView(R.id.tv_header)
    TextView tv_header;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    FragmentAdapter adatper;
    @BindView(R.id.fl_tab)
    FrameLayout fl_tab;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsing_toolbar_layout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    ActionInfo actionInfo;
    /**
     * Index of the page last selected, kept current by the page-change listener set in initView.
     */
    int pos;
    /**
     * Reused for the detail request; loadData sets its code before sending.
     */
    BaseRequest request = new BaseRequest();

    /**
     * One entry per tab; villageTagList only appends to it and never clears it.
     */
    private List<TableHome> tableHomeList = new ArrayList<>();
    private String type = "";
    /**
     * Target of the next reply: set by the ReplyEvent handler, read by replyData, and set to null
     * after a reply succeeds.
     */
    private ReplyEvent replyEvent;
    private ApiLocalCommunityInfo data;

    @Override
    protected VillagePresenter createPresenter() {
        return new VillagePresenter(this);
    }

    /**
     * Sends two independent requests whose results arrive in villagedetail and villageTagList;
     * they fill different views, so either may arrive first.
     */
    @Override
    protected void loadData() {
        request.setCode("420302");
        mPresenter.getDetail(request);
        mPresenter.getTagList(new BaseRequest());
    }

    /**
     * Each tag becomes one tab whose list fragment gets the tag's code and isDetail true, so those
     * lists skip their header item; the adapter is built only after the loop so the pager receives
     * every tab at once.
     */
    @Override
    public void villageTagList(List<VillageInfo> data, String errMsg) {
        for (VillageInfo villageInfo : data) {
            tableHomeList.add(new TableHome(VillageNewsListFragment.getInstance(villageInfo.getCode(), true), villageInfo.getTitle()));
        }
        adatper = new FragmentAdapter(getChildFragmentManager(), tableHomeList);
        pager.setAdapter(adatper);
        xTabLayout.setupWithViewPager(pager);
    }

    @Override
    public void villagedetail(VillageInfo data, String errMsg) {
        // Fills the header with the area's name and description from the detail response.
        tv_header.setText(data.getName());
        tv_des.setText(data.getDescription());
    }

    @Override
    protected void initView(View view) {
        MobclickAgent.onEvent(getActivity(), "click_new_local_community_detail");
        // Reads the "action" argument, so the fragment expects arguments to have been set before
        // initView runs.
        actionInfo = (ActionInfo) getArguments().getSerializable("action");
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        DeviceInfoUtils.setPaddingSmart(getContext(), toolbar);
        DeviceInfoUtils.setPaddingSmart(getContext(), rl_header);
        DeviceInfoUtils.setStatusBar(getActivity(), Color.BLACK);
        // Only the two end states change the title; while partly collapsed it keeps whatever
        // visibility it last had.
        app_bar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    tv_title.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    tv_title.setVisibility(View.VISIBLE);
                }
            }
        });
        // The dialog is created once, and its send listener hands the typed text to replyData.
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(getContext(), R.style.dialog_center);

            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    replyData(msg);
                }
            });
        }
    }
    InputTextMsgDialog inputTextMsgDialog;

    /**
     * An empty message shows a toast and returns before any request is built.
     */
    public void replyData(String msg) {
        if (StringUtils.isEmpty(msg)) {
            BaseTools.showToast("请输入回复内容");
            return;
        }

        BaseRequest request = new BaseRequest();

        // Reply type 2 sends only pid, type 1 adds rid and ruid (taken from getRruid), type 3 adds
        // rid, and any other type sends no ids at all.
        if (replyEvent.getType() == 2) {
            request.setPid(replyEvent.getPid());
        } else if (replyEvent.getType() == 1) {
            request.setPid(replyEvent.getPid());
            request.setRid(replyEvent.getRid());
            request.setRuid(replyEvent.getRruid());
        } else if (replyEvent.getType() == 3) {
            request.setPid(replyEvent.getPid());
            request.setRid(replyEvent.getRid());
        }
        request.setContent(msg);
        // The user's uid is attached only when logged in; otherwise the request goes out without
        // one.
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        HttpUtil.instance.replyData(request, new HttpUtil.TaskResultInterface() {
            @Override
            public void success(ApiTaskInfo taskInfo) {
                // Code 200 clears the reply target, so the next send needs a new ReplyEvent. It
                // also posts RefreshEvent so subscribers can reload. Any other code shows the
                // server's retinfo; network errors show the error text.
                if (taskInfo.getCode() == 200) {
                    replyEvent = null;
                    EventBus.getDefault().post(new RefreshEvent());
                } else {
                    BaseTools.showToast(taskInfo.getRetinfo());
                }
            }

            @Override
            public void error(String error) {
                BaseTools.showToast(error);
            }
        });
    }

    /**
     * The back button finishes the host activity rather than popping this fragment.
     */
    @OnClick(R.id.iv_back)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            getActivity().finish();
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_village_detail;
    }

    @Override
    public void onError() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy so no event reaches this fragment after it is
        // destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Dismisses the reply dialog if it is still showing when the fragment goes away.
        if (inputTextMsgDialog != null)
            inputTextMsgDialog.dismiss();
    }

    /**
     * EventBus delivers each event to every registered subscriber, so the visibility and resumed
     * check makes sure only the on-screen fragment opens a share dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CircleShareEvent circleShareEvent) {
        if (getUserVisibleHint() && isResumed()) {
            ShareDialog shareDialog = new ShareDialog(getActivity(), circleShareEvent.getTitle(),
                    circleShareEvent.getDes(), circleShareEvent.getImage(), circleShareEvent.getUrl(),
                    circleShareEvent.getTuid(), circleShareEvent.getContentid(), R.style.dialog_center);
            shareDialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteEvent deleteEvent) {
        // Only the visible, resumed instance acts on the event.
        // Content whose tuid matches the current user is deleted; anything else is reported. The
        // delete result is ignored.
        if (!getUserVisibleHint() || !isResumed()) {
            return;
        }
        // Compares the content owner's tuid with the logged-in user's uid to choose between
        // deleting and reporting.
        if (deleteEvent.getTuid().equals(AppInfo.getInstance().getUserInfo().getUid())) {
            HttpUtil.instance.deleteCircle(deleteEvent.getContentid(), new HttpUtil.ResultInterface() {
                @Override
                public void error(String e) {

                }

                @Override
                public void success(BaseInfo response) {
                }
            });
        } else {
            HttpUtil.instance.reportCircle(deleteEvent.getContentid(), deleteEvent.getTuid());
        }

    }

    /**
     * Keeps the event as the reply target, shows the input dialog and puts the replied-to name
     * from getRname into its hint.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReplyEvent replyEvent) {
        if (getUserVisibleHint() && isResumed()) {
            this.replyEvent = replyEvent;
            inputTextMsgDialog.show();
            inputTextMsgDialog.setHint("回复:" + replyEvent.getRname());
        }
    }

    /**
     * Re-posts the event's data as a MobleEvent only when its type equals SexEvent.拨打电话; other
     * types are ignored, and unlike the handlers above there is no visibility check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SexEvent sexEvent) {

        if (sexEvent.getType() == SexEvent.拨打电话) {
            EventBus.getDefault().post(new MobleEvent(sexEvent.getData()));

        }

    }

}
