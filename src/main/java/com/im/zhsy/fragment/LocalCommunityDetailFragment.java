/*
 * Shows one local community's detail page: a collapsing header with title, logo, counts and a join
 * button, above a tab strip and pager of content lists. loadData sends the id argument, plus the
 * uid when logged in, to the presenter. onSuccess fills the header, appends one tab per topic and
 * calls setCircleFragment, which may add house tabs and then attaches the adapter. The fragment
 * stays registered on EventBus from onCreate to onDestroy, and its share, delete and reply
 * handlers act only while it is visible and resumed. A ReplyEvent stores the reply target that
 * replyData reads later, when the input dialog sends text.
 */
package com.im.zhsy.fragment;

import android.net.Uri;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.FragmentAdapter;
import com.im.zhsy.event.CircleLocalFollowEvent;
import com.im.zhsy.event.CircleShareEvent;
import com.im.zhsy.event.DeleteEvent;
import com.im.zhsy.event.MobleEvent;
import com.im.zhsy.event.RefreshEvent;
import com.im.zhsy.event.ReplyEvent;
import com.im.zhsy.event.SexEvent;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiLocalCommunityInfo;
import com.im.zhsy.model.BaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.TableHome;
import com.im.zhsy.model.TopicInfo;
import com.im.zhsy.presenter.LocalCommunityDetailPresenter;
import com.im.zhsy.presenter.view.LocalCommunityDetailView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.HttpUtil;
import com.im.zhsy.util.InputTextMsgDialog;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.SelectNormalDialog;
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

public class LocalCommunityDetailFragment extends NewBaseFragment<LocalCommunityDetailPresenter> implements LocalCommunityDetailView{

    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R.id.pager)
    CustomViewPager pager;

    /**
     * Built only in setCircleFragment from tableHomeList, so it stays null until that method runs.
     */
    FragmentAdapter adatper;

    /**
     * Holds the id and uid that loadData sends with the detail request.
     */
    BaseRequest request = new BaseRequest();

    @BindView(R.id.rl_header)
    RelativeLayout rl_header;
    @BindView(R.id.iv_logo)
    SimpleDraweeView iv_logo;
    @BindView(R.id.tv_header)
    TextView tv_header;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.tv_follow)
    TextView tv_follow;

    @BindView(R.id.rl_add)
    RelativeLayout rl_add;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fl_tab)
    FrameLayout fl_tab;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsing_toolbar_layout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;

    @BindView(R.id.tv_tel)
    TextView tv_tel;

    /**
     * Tab order is pager order: index 0 is the 全部 tab added in initView, then one tab per topic in
     * response order, then, for type hourseonline, the three house tabs. onClick relies on this
     * order to map a pager position to a topic.
     */
    private List<TableHome> tableHomeList = new ArrayList<>();

    /**
     * Read from the type argument in initView; it picks the search target and is forwarded to the
     * add screen. The response's own type, not this field, drives the house tabs and the phone
     * button.
     */
    private String type = "";
    /**
     * Last detail response, stored even when its code is not 200; onClick reads it for the add
     * screen and the follow request.
     */
    private ApiLocalCommunityInfo data;

    /**
     * Created once in initView; its send callback goes to replyData, and onDestroy dismisses it.
     */
    InputTextMsgDialog inputTextMsgDialog;

    // Numbers offered in the call dialog
    private String[] tel_data = new String[]{"0000-0000000","10000000000"};


    @Override
    protected LocalCommunityDetailPresenter createPresenter() {
        return new LocalCommunityDetailPresenter(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_local_community_detail;
    }

    @Override
    protected void loadData() {
        // The arguments must hold an id; the same id is also passed to the 全部 tab and to each
        // topic tab.
        request.setId(getArguments().getString("id"));
        if(AppInfo.getInstance().isLogin()){
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        mPresenter.getDetail(request);
    }

    /**
     * Finishes the tab set and binds it to the pager. Only for type hourseonline is the search
     * icon shown and are three house-list tabs appended after any topic tabs. With 2 topics that
     * gives 6 tabs: 全部, topic 1, topic 2, 新房, 二手房, 租房. The tab strip is hidden only when 全部 is the
     * sole tab.
     */
    public void setCircleFragment(String type) {
        if (type != null && type.equals("hourseonline")) {
            iv_search.setVisibility(View.VISIBLE);
            iv_search.setImageDrawable(getResources().getDrawable(R.drawable.icon_search_white));
            tableHomeList.add(new TableHome(NewHouseListFragment.getInstance(1,""),"新房"));
            tableHomeList.add(new TableHome(NewHouseListFragment.getInstance(2,""),"二手房"));
            tableHomeList.add(new TableHome(NewHouseListFragment.getInstance(3,""),"租房"));
        }
        adatper = new FragmentAdapter(getChildFragmentManager(), tableHomeList);
        pager.setAdapter(adatper);
        xTabLayout.setupWithViewPager(pager);
        if(tableHomeList.size()==1){
            fl_tab.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(ApiLocalCommunityInfo data, String msg) {
        // Stored before the code check, so a failed response still replaces the data that onClick
        // reads.
        this.data = data;
        if(data.getCode()==200){
            collapsing_toolbar_layout.setTitle(data.getData().getTitle());
            iv_logo.setImageURI(Uri.parse(data.getData().getLogo()));
            tv_header.setText(data.getData().getTitle());
            tv_title.setText(data.getData().getTitle());
            tv_des.setText(data.getData().getContent());
            tv_count.setText(data.getData().getDynamiccount()+"人参与");
            tv_fans.setText(StringUtils.getFormCount(data.getData().getFollowcount()) + "人加入");
            // A selected value of 0 shows the join button, labelled by followed: 1 means already
            // joined, and any other value shows +加入.
            if(data.getData().getSelected()==0){
                tv_follow.setVisibility(View.VISIBLE);
                if(data.getData().getFollowed()==1){
                    tv_follow.setText("已加入");
                }else {
                    tv_follow.setText("+加入");
                }
            }else {
                tv_follow.setVisibility(View.GONE);
            }

            // getType() must be non-null here, since equals is called on it. newsreport shows the
            // phone button and switches the post button to a report label.
            if(data.getData().getType().equals("newsreport")){
                tv_tel.setVisibility(View.VISIBLE);
                tv_add.setText("我要\n报料");
            }else {
                tv_tel.setVisibility(View.GONE);
                tv_add.setText("我要\n发帖");
            }

            // Topic tabs are appended after 全部 in list order, so topic i sits at pager position
            // i+1. Each tab gets the topic id and the community id argument, or an empty string if
            // that is missing.
            if(data.getData().getTopicInfoList()!=null&&data.getData().getTopicInfoList().size()>0){
                for(TopicInfo temp:data.getData().getTopicInfoList()){
                    tableHomeList.add(new TableHome(NewCircleDynamicFragment.getInstance(NewCircleDynamicFragment.TOPICANDCIRCLE,temp.getId(),getArguments().getString("id",""),"0"),temp.getTitle()));
                }
            }
            // Called last, so the adapter sees the 全部 and topic tabs already in the list.
            setCircleFragment(data.getData().getType());
        }
    }

    /**
     * Currently selected pager position, kept by the page listener in initView; it stays 0 until
     * the user changes page.
     */
    int pos;
    /**
     * Target of the pending reply, set by the ReplyEvent handler and cleared after a successful
     * send.
     */
    private ReplyEvent replyEvent;

    @Override
    protected void initView(View v) {
        MobclickAgent.onEvent(getActivity(), "click_new_local_community_detail");
        type = getArguments().getString("type", "");
        // Added first so it is tab 0; onSuccess appends the topic tabs after it.
        tableHomeList.add(new TableHome(NewCircleDynamicFragment.getInstance(getArguments().getString("id"),"1"),"全部"));

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){}

            @Override
            public void onPageSelected(int pos) {
               LocalCommunityDetailFragment.this.pos = pos;
            }
        });

        DeviceInfoUtils.setPaddingSmart(getContext(),toolbar);
        DeviceInfoUtils.setPaddingSmart(getContext(),rl_header);

        DeviceInfoUtils.setStatusBar(getActivity(),0xFF000000);

        // The small title is shown only once the header collapses and is hidden when it is fully
        // expanded; any other state leaves it as it was.
        app_bar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if(state==State.EXPANDED){
                    tv_title.setVisibility(View.GONE);
                }else if(state==State.COLLAPSED){
                    tv_title.setVisibility(View.VISIBLE);
                }
            }
        });

        // The null check keeps a single dialog across repeated initView calls.
        if(inputTextMsgDialog==null){
            inputTextMsgDialog=new InputTextMsgDialog(getContext(), R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    replyData(msg);
                }
            });
        }

    }

    /**
     * Empty text only shows a toast. Otherwise replyEvent must already be set. Type 2 sends pid;
     * type 1 adds rid and ruid taken from getRruid; type 3 adds rid only; any other type sends no
     * ids. On code 200, listeners are told to reload through RefreshEvent. Network errors are
     * shown as a toast by HttpUtil.replyData.
     */
    public void replyData(String textStr){
        if (StringUtils.isEmpty(textStr)) {
            BaseTools.showToast("请输入回复内容");
        } else {

            BaseRequest baseRequest = new BaseRequest();
            if (replyEvent.getType() ==2) {
                baseRequest.setPid(replyEvent.getPid());
            }else if(replyEvent.getType()==1){
                baseRequest.setPid(replyEvent.getPid());
                baseRequest.setRid(replyEvent.getRid());
                baseRequest.setRuid(replyEvent.getRruid());
            }else if(replyEvent.getType() ==3){
                baseRequest.setPid(replyEvent.getPid());
                baseRequest.setRid(replyEvent.getRid());
            }
            baseRequest.setContent(textStr);
            if(AppInfo.getInstance().isLogin()){
                baseRequest.setUid(AppInfo.getInstance().getUserInfo().getUid());
            }
            HttpUtil.instance.replyData(baseRequest, new HttpUtil.ResultInterface() {
                @Override
                public void success(BaseInfo baseInfo) {
                    ApiBaseInfo data = (ApiBaseInfo) baseInfo;
                    if(data.getCode()==200){
                        // Clearing it means the next send needs a fresh ReplyEvent first.
                        replyEvent = null;
                        EventBus.getDefault().post(new RefreshEvent());
                    }else {
                        BaseTools.showToast(data.getRetinfo());
                    }
                }

                @Override
                public void error(String err) {

                }
            });
        }
    }

    /**
     * Handles the five views bound as click targets. The add, follow and love-search branches fall
     * back to the login flow when no user is logged in.
     */
    @Override
    @OnClick({R.id.iv_back,R.id.tv_follow,R.id.tv_tel,R.id.rl_add,R.id.iv_search})
    public void onClick(View view){
        if(view.getId() == R.id.iv_back){
            getActivity().finish();
        }else if(view.getId()==R.id.rl_add){
            if(AppInfo.getInstance().isLogin()){
                Bundle bundle = new Bundle();
                // Example: with tabs 全部, topic A, topic B, 新房, pos 2 gives topic B at index 1,
                // while pos 3 is a house tab, so temp stays null and the whole community is sent.
                TopicInfo temp = null;
                // Tab 0 is "all"; topic tabs follow it in list order
                if(pos>0&&(tableHomeList.get(pos).getFragment() instanceof NewCircleDynamicFragment)){
                    temp = data.getData().getTopicInfoList().get(pos-1);
                }

                // A topic tab sends that topic; otherwise the community detail, if loaded, is sent
                // under the same key.
                if(temp!=null){
                    bundle.putSerializable("data",temp);
                }else if(data!=null){
                    bundle.putSerializable("data", data.getData());
                }
                bundle.putString("type", type);
                // For type vedio the add screen also receives status 3.
                if(type!=null&&type.equals("vedio")){
                    bundle.putInt("status",3);
                }
                SharedFragmentActivity.startFragmentActivity(getContext(), NewCircleAddFragment.class, bundle);
            }else  {
                LoginUtil.instance.login(App.getInstance());
            }
        }else  if(view.getId()==R.id.iv_search){
            // Only hourseonline and love react to search; any other type does nothing. The value 5
            // is passed to the search screen as given.
            if(type!=null&&type.equals("hourseonline")){
                Bundle bundle = new Bundle();
                bundle.putInt("pos", 5);
                SharedFragmentActivity.startFragmentActivity(getContext(), HomeSearchFragment.class, bundle);
            }else if(type!=null&&type.equals("love")){
                if(AppInfo.getInstance().isLogin()){
                    Bundle bundle = new Bundle();
                    bundle.putString("uid",AppInfo.getInstance().getUserInfo().getUid());
                    SharedFragmentActivity.startFragmentActivity(getContext(), UserInfoFragment.class,bundle);
                }else {
                    LoginUtil.instance.login(App.getInstance());
                }
            }
        }else if(view.getId() == R.id.tv_follow){
            if(AppInfo.getInstance().isLogin()){
                // Sends the current followed state. On code 200, the local state is flipped, with
                // any positive value becoming 0 and 0 becoming 1. Errors leave the state
                // unchanged.
                HttpUtil.instance.followCircle(data.getData().getFollowed(), data.getData().getId(), new HttpUtil.ResultInterface() {
                    @Override
                    public void success(BaseInfo info) {
                        if (((ApiBaseInfo) info).getCode() != 200) {
                            BaseTools.showToast(((ApiBaseInfo) info).getRetinfo());
                            return;
                        }
                        // Other listeners hear of the change before the local flag and label are
                        // updated.
                        EventBus.getDefault().post(new CircleLocalFollowEvent());
                        data.getData().setFollowed(data.getData().getFollowed()>0?0:1);
                        if (data.getData().getFollowed()==1) {
                            tv_follow.setText("已加入");
                        } else {
                            tv_follow.setText("+加入");
                        }
                    }

                    @Override
                    public void error(String err) {

                    }
                });
            }else {
                LoginUtil.instance.login(App.getInstance());
            }
        }else if(view.getId() ==R.id.tv_tel){
            // Opens a number picker over tel_data. The dialog is tagged with SexEvent.拨打电话, the
            // same type the SexEvent handler below forwards.
            new SelectNormalDialog(getContext(), SexEvent.拨打电话,tel_data,R.style.dialog_center).show();
        }
    }

    /**
     * Failures of the detail load are ignored, so the header and tabs stay unfilled.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so the subscriber methods stay active while the
        // fragment is off screen; each handler's visibility check limits which instance acts.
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
    public void onEventMainThread(CircleShareEvent event) {
        // Only the visible, resumed instance opens the share sheet, so several registered
        // fragments don't each show one.
        if(this.getUserVisibleHint()&&this.isResumed()){
            ActionInfo actionInfo = new ActionInfo();
            actionInfo.setActiontype(ActionInfo.动态详情);
            actionInfo.setContentid(event.getContentid());
            new ShareDialog(getActivity(),event.getTitle(),event.getDes(),event.getImage(),event.getUrl(),event.getTuid(),event.getContentid(),event.getRecomment(), R.style.dialog_center,actionInfo).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteEvent event) {
        // Needs user info to be present. The user's own content is deleted; anyone else's is
        // reported. Only the visible, resumed instance sends the request.
        if (!(this.getUserVisibleHint()&&this.isResumed())) {
            return;
        }
        if (event.getTuid().equals(AppInfo.getInstance().getUserInfo().getUid())) {
            // Both callbacks are empty, so nothing on this page changes after the delete.
            HttpUtil.instance.deleteCircle(event.getContentid(), new HttpUtil.ResultInterface() {
                @Override
                public void success(BaseInfo baseInfo) {

                }
                @Override
                public void error(String err) {

                }
            });
        }else {
            HttpUtil.instance.reportCircle(event.getContentid(),event.getTuid());
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReplyEvent replyEvent) {
        // The event is stored before the dialog opens, so replyData, which runs when the text is
        // sent, knows which item to reply to.
        if(this.getUserVisibleHint()&&this.isResumed()){
            this.replyEvent =replyEvent;
            inputTextMsgDialog.show();
            inputTextMsgDialog.setHint("回复:" + replyEvent.getRname());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SexEvent event) {
        // Events of other types are ignored; the chosen value in the event's data is re-posted as
        // a MobleEvent.
        if (event.getType() == SexEvent.拨打电话) {
            EventBus.getDefault().post(new MobleEvent(event.getData()));
        }
    }
}
