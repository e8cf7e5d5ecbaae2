/*
 * Shows one topic's detail page. initView reads the ActionInfo argument and sets up the app bar,
 * status bar and reply input dialog. loadData asks TopicDetailPresenter for the topic, and
 * onSuccess fills the header and share dialog and builds a one-tab pager holding the topic's feed.
 * Replies run over EventBus: a ReplyEvent stores the target and opens the input dialog, whose send
 * callback posts the reply and broadcasts a RefreshEvent on success. Bus registration lasts from
 * onCreate to onDestroy.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.FragmentAdapter;
import com.im.zhsy.event.CircleShareEvent;
import com.im.zhsy.event.RefreshEvent;
import com.im.zhsy.event.ReplyEvent;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.TableHome;
import com.im.zhsy.model.TopicInfo;
import com.im.zhsy.presenter.TopicDetailPresenter;
import com.im.zhsy.presenter.view.TopicDetailView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.HttpUtil;
import com.im.zhsy.util.InputTextMsgDialog;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.ShareDialog;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.xrecyclerview.AppBarStateChangeListener;
import com.im.zhsy.view.xtablelayout.XTabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicDetailNewFragment extends NewBaseFragment<TopicDetailPresenter> implements TopicDetailView {

    @BindView(R.id.root)
    CoordinatorLayout root;
    @BindView(R.id.rl_header)
    RelativeLayout rl_header;
    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R.id.pager)
    ViewPager pager;

    @BindView(R.id.rl_add)
    RelativeLayout rl_add;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_des)
    TextView tv_des;

    @BindView(R.id.tv_title)
    TextView tv_title;


    @BindView(R.id.tv_detail)
    TextView tv_detail;

    @BindView(R.id.fl_tab)
    FrameLayout fl_tab;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsing_toolbar_layout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;


    /**
     * Screen width minus 20 dp and 24 dp, both converted to pixels; if getDensityWidth returns
     * 1080 and the conversions give 60 and 72, width is 948.
     */
    int width;
    /**
     * Detail request kept as a field and reused on every loadData call, so values set on it
     * earlier stay on it.
     */
    BaseRequest request = new BaseRequest();

    /**
     * Built on the first successful load and then reused; while it is null the share button does
     * nothing.
     */
    private ShareDialog shareDialog;
    /**
     * Last loaded topic; it is null until onSuccess, which is why onClick checks it before putting
     * it in a bundle.
     */
    private TopicInfo topicInfo;
    /**
     * Target of this screen, read from the "action" argument in initView; its content id is the
     * topic id sent to the server and given to the feed tab.
     */
    private ActionInfo actionInfo;


    @Override
    public View getStateViewRoot() {
        return root;
    }

    /**
     * Stores the ActionInfo under the "action" key that initView reads back, so the fragment needs
     * this method or an equivalent bundle.
     */
    public static TopicDetailNewFragment getInstance(ActionInfo actionInfo) {
        TopicDetailNewFragment circleCommentDetailNewFragment = new TopicDetailNewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("action", actionInfo);
        circleCommentDetailNewFragment.setArguments(bundle);
        return circleCommentDetailNewFragment;
    }


    @Override
    protected TopicDetailPresenter createPresenter() {
        return new TopicDetailPresenter(this);
    }

    /**
     * Requests version 2.0 of the detail for actionInfo's content id and adds the uid only when
     * logged in; the presenter answers through onSuccess or onError.
     */
    @Override
    protected void loadData() {
        request.setVersion("2.0");
        request.setId(actionInfo.getContentid());
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }

        mPresenter.getDetail(request);
    }

    @Override
    public void onSuccess(TopicInfo data, String msg) {
        topicInfo = data;
        showPageFragment(data);
        // Only the first success creates the share dialog, so a later reload keeps the share
        // title, text, image and link from the first load.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(getActivity(), topicInfo.getShare_tit(), topicInfo.getShare_des(), topicInfo.getShare_img(), topicInfo.getShare_url(), R.style.dialog_center, actionInfo);
        }
        // Both the collapsed toolbar title and the header text show the topic title; the app bar
        // listener in initView then toggles tv_title's visibility.
        tv_title.setText(topicInfo.getTitle());
        tv_content.setText(topicInfo.getTitle());
        // An empty description hides the line completely rather than leaving a blank row.
        if (!StringUtils.isEmpty(topicInfo.getDesc())) {
            tv_des.setVisibility(View.VISIBLE);
            tv_des.setText(topicInfo.getDesc());
        } else {
            tv_des.setVisibility(View.GONE);
        }

        // Only type 3 topics show the link that opens the full content in TopicDetailWebFragment.
        if (topicInfo.getType() == 3) {
            tv_detail.setVisibility(View.VISIBLE);
        } else {
            tv_detail.setVisibility(View.GONE);
        }

    }

    @Override
    public void onError() {
        // Replaces the page with the state view's retry layout.
        mStateView.showRetry();
    }

    /**
     * Tab list for the pager; it is cleared before each rebuild, so a repeated load does not stack
     * duplicate tabs.
     */
    private List<TableHome> tableHomeList = new ArrayList<>();

    /**
     * Rebuilds the pager from scratch with a single tab, the topic's newest-post feed from
     * NewCircleDynamicFragment, and binds the tab strip to it.
     */
    public void showPageFragment(TopicInfo data) {

        tableHomeList.clear();
        tableHomeList.add(new TableHome(NewCircleDynamicFragment.getInstance(NewCircleDynamicFragment.TOPIC, actionInfo.getContentid(), "1"), "最新"));
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), tableHomeList);
        pager.setAdapter(adapter);
        xTabLayout.setupWithViewPager(pager);
        pager.setCurrentItem(1);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 hides the add-post button and any other page shows it.
                if (position == 0) {
                    rl_add.setVisibility(View.GONE);
                } else {
                    rl_add.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A single tab needs no tab strip, so its container is hidden; the list built above always
        // holds exactly one tab.
        if (tableHomeList.size() == 1) {
            fl_tab.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView(View view) {
        // actionInfo must be set here before loadData or showPageFragment read its content id.
        actionInfo = (ActionInfo) getArguments().getSerializable("action");

        MobclickAgent.onEvent(getActivity(), "click_new_local_community_detail");

        // Adjusts toolbar and header padding through DeviceInfoUtils and makes the status bar
        // black.
        DeviceInfoUtils.setPaddingSmart(getContext(), toolbar);
        DeviceInfoUtils.setPaddingSmart(getContext(), rl_header);
        DeviceInfoUtils.setStatusBar(getActivity(), Color.BLACK);

        width = DeviceInfoUtils.getDensityWidth(getContext()) - DeviceInfoUtils.fromDipToPx(getContext(), 20) - DeviceInfoUtils.fromDipToPx(getContext(), 24);

        // The collapsing layout's own title is white when collapsed and uses the nocolor resource
        // when expanded; tv_title appears only when collapsed, and intermediate states leave it as
        // it was.
        collapsing_toolbar_layout.setCollapsedTitleTextColor(getResources().getColor(R.color.white));
        collapsing_toolbar_layout.setExpandedTitleColor(getResources().getColor(R.color.nocolor));
        app_bar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    tv_title.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    tv_title.setVisibility(View.VISIBLE);
                }
            }
        });
        // Created once per instance; its send callback hands the text to replyData, which depends
        // on a ReplyEvent having set replyEvent first.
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

    /**
     * Dismissed in onDestroy so it does not outlive the fragment.
     */
    InputTextMsgDialog inputTextMsgDialog;
    /**
     * Reply target from the last ReplyEvent; cleared after a reply succeeds.
     */
    private ReplyEvent replyEvent;

    /**
     * Picks the ids from replyEvent's type: type 2 sends only pid, type 1 adds rid and ruid (from
     * getRruid), type 3 adds rid without ruid, and any other type sends no ids. Empty text stops
     * with a toast before any request is built.
     */
    public void replyData(String content) {
        if (StringUtils.isEmpty(content)) {
            BaseTools.showToast("请输入回复内容");
            return;
        }
        BaseRequest request = new BaseRequest();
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
        request.setContent(content);
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        // On code 200 the target is cleared and a RefreshEvent is posted so lists reload; any
        // other code shows the server's retinfo, and network errors are ignored.
        HttpUtil.instance.replyData(request, new HttpUtil.ResultInterface() {
            @Override
            public void success(BaseInfo baseInfo) {
                ApiBaseInfo apiBaseInfo = (ApiBaseInfo) baseInfo;
                if (apiBaseInfo.getCode() == 200) {
                    replyEvent = null;
                    EventBus.getDefault().post(new RefreshEvent());
                } else {
                    BaseTools.showToast(apiBaseInfo.getRetinfo());
                }

            }

            @Override
            public void error(String msg) {

            }
        });
    }


    /**
     * Back finishes the host activity; share opens the dialog only once the topic has loaded.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.rl_add, R.id.tv_detail})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            getActivity().finish();
        } else if (view.getId() == R.id.iv_share) {
            if (shareDialog != null) {
                shareDialog.show();
            }
        } else if (view.getId() == R.id.rl_add) {//添加
            // Adding a post requires login, and without it the login flow starts instead; the
            // topic goes under "data" only if it has already loaded.
            MobclickAgent.onEvent(getContext(), "click_circle_topic_add");
            if (AppInfo.getInstance().isLogin()) {
                Bundle bundle = new Bundle();
                if (topicInfo != null) {
                    bundle.putSerializable("data", topicInfo);
                }
                SharedFragmentActivity.startFragmentActivity(getContext(), NewCircleAddFragment.class, bundle);
            } else {
                LoginUtil.instance.login(getContext());
            }

        } else if (view.getId() == R.id.tv_detail) {//详细
            // TopicDetailWebFragment reads the HTML from the "data" string argument; before the
            // topic loads, the bundle is empty.
            Bundle bundle = new Bundle();
            if (topicInfo != null) {
                bundle.putString("data", topicInfo.getContent());
            }
            SharedFragmentActivity.startFragmentActivity(getContext(), TopicDetailWebFragment.class, bundle);
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_topic_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate until onDestroy, so hidden instances receive events too; the
        // handlers below filter on visibility.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (inputTextMsgDialog != null)
            inputTextMsgDialog.dismiss();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CircleShareEvent info) {
        // Only the visible, resumed instance reacts, so one share event opens one dialog even if
        // several of these fragments are registered; each event builds a fresh ShareDialog for the
        // post.
        if (getUserVisibleHint() && isResumed()) {
            ActionInfo actionInfo = new ActionInfo();
            actionInfo.setActiontype(ActionInfo.动态详情);
            actionInfo.setContentid(info.getContentid());
            ShareDialog postShareDialog = new ShareDialog(getActivity(), info.getTitle(), info.getDes(), info.getImage(), info.getUrl(), info.getTuid(), info.getContentid(), info.getRecomment(), R.style.dialog_center, actionInfo);
            postShareDialog.show();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReplyEvent replyEvent) {
        if (getUserVisibleHint() && isResumed()) {
            // The target is stored before the dialog opens so that replyData, called on send, can
            // read it; the hint names the user being replied to.
            this.replyEvent = replyEvent;
            inputTextMsgDialog.show();
            inputTextMsgDialog.setHint("回复:" + replyEvent.getRname());

        }

    }

}
