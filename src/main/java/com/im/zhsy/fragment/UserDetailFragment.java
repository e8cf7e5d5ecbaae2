/*
 * Shows one user's profile, chosen by the "uid" argument, as a collapsing header above a tabbed
 * pager of child fragments. loadData asks the presenter for the profile and, when another user is
 * logged in and viewing it, for the follow state. onSuccess then builds the tabs from the
 * profile's navigation list and fills the header through setUser. The data field holds the profile
 * on screen; onSuccess replaces it, and so does a UserEvent on the viewer's own page. Reply, share
 * and count events arrive over EventBus between onCreate and onDestroy, and replyData reads the
 * ReplyEvent that was stored before it.
 */
package com.im.zhsy.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.FragmentAdapter;
import com.im.zhsy.event.AuthorNumEvent;
import com.im.zhsy.event.CircleShareEvent;
import com.im.zhsy.event.RefreshEvent;
import com.im.zhsy.event.ReplyEvent;
import com.im.zhsy.event.UserEvent;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiUploadInfo;
import com.im.zhsy.model.ApiUserInfo;
import com.im.zhsy.model.BaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.LocalCommunityInfo;
import com.im.zhsy.model.TableHome;
import com.im.zhsy.model.UserChainnelInfo;
import com.im.zhsy.model.UserInfo;
import com.im.zhsy.presenter.UserDetailPresenter;
import com.im.zhsy.presenter.view.UserDetailView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.HttpUtil;
import com.im.zhsy.util.InputTextMsgDialog;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.util.ShareDialog;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.ContentTextView;
import com.im.zhsy.view.xrecyclerview.AppBarStateChangeListener;
import com.im.zhsy.view.xtablelayout.XTabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserDetailFragment extends NewBaseFragment<UserDetailPresenter> implements UserDetailView {

    private String TAG = UserDetailFragment.class.getSimpleName();


    /**
     * Request reused by loadData. Only its uid is set there, to the profile's uid, before it goes
     * to getDetail.
     */
    private BaseRequest request = new BaseRequest();


    /**
     * Tabs built by setFragment, one per recognised navigation entry, in the server's order. The
     * pager adapter reads this list.
     */
    private List<TableHome> tableHomeList = new ArrayList<>();
    @Override
    protected int getContentResId() {
        return R.layout.fragment_user_detail;
    }

    @BindView(R.id.iv_logo)
    SimpleDraweeView iv_logo;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_des)
    TextView tv_des;

    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;

    @BindView(R.id.pager)
    ViewPager pager;

    @BindView(R.id.rl_header)
    RelativeLayout rl_header;

    @BindView(R.id.tv_edit)
    TextView tv_edit;

    @BindView(R.id.tv_follow)
    TextView tv_follow;


    @BindView(R.id.iv_back)
    ImageView iv_back;


    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_ask)
    TextView tv_ask;

    @BindView(R.id.iv_certified)
    ImageView iv_certified;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsing_toolbar_layout;

    @BindView(R.id.app_bar)
    AppBarLayout app_bar;

    @BindView(R.id.tv_total)
    ContentTextView tv_total;

    @BindView(R.id.tv_totalread)
    ContentTextView tv_totalread;

    @BindView(R.id.rl_count)
    RelativeLayout rl_count;

    /**
     * The profile now shown. It is null until onSuccess or a UserEvent sets it, and setUser and
     * the edit and ask click paths read it.
     */
    private UserInfo data;
    /**
     * Stores the profile uid under "uid", which every method here reads back with an empty-string
     * default. No "pos" is stored, so setFragment opens tab 0 unless a caller adds one.
     */
    public static UserDetailFragment getInstance(String uid) {
        UserDetailFragment userDetailFragment = new UserDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        userDetailFragment.setArguments(bundle);
        return userDetailFragment;
    }

    /**
     * Asks about the relation between the viewer (uid) and the profile user (fuid), and does
     * nothing when logged out. The type is sent as its decimal string, so 0 becomes "0". Only type
     * 0 calls getFollow; every other value calls getLove.
     */
    public void getFollow(int type){
        if(!AppInfo.getInstance().isLogin()){

            return;
        }
        BaseRequest request = new BaseRequest();
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        request.setFuid(getArguments().getString("uid",""));
        request.setType(type+"");
        if(type == 0){
            mPresenter.getFollow(request);
        }else{
            mPresenter.getLove(request);
        }
    }

    /**
     * Sends a relation action from the viewer toward the profile user: 0 calls followUser, 1
     * loveUser and 2 watchUser. Other types build the request but send nothing. It returns quietly
     * when logged out, so a caller that wants a login prompt must check first, as onClick does.
     */
    public void follow(int type){
        if(!AppInfo.getInstance().isLogin()){

            return;
        }
        BaseRequest request = new BaseRequest();
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        request.setFuid(getArguments().getString("uid",""));
        request.setType(type+"");
        if(type == 0){
            mPresenter.followUser(request);
        }else if(type == 1){
            mPresenter.loveUser(request);
        }else if(type == 2){
            mPresenter.watchUser(request);
        }
    }
    @Override
    protected UserDetailPresenter createPresenter() {
        return new UserDetailPresenter(this);
    }

    @Override
    protected void loadData() {
        // The profile uid doubles as the request uid for getDetail.
        request.setUid(getArguments().getString("uid",""));
        mPresenter.getDetail(request);
        // The follow state is fetched only for someone else's profile. On the viewer's own page
        // setUser hides the follow button.
        if(AppInfo.getInstance().isLogin() && !getArguments().getString("uid","").equals(AppInfo.getInstance().getUserInfo().getUid())){
            getFollow(0);
        }
    }




    @Override
    public void onSuccess(ApiUserInfo info, String message) {
        // Tabs are built before data is stored and setUser runs. setFragment takes the profile as
        // an argument, so it does not read the field.
        setFragment(info.getData());
        data = info.getData();
        setUser();
        // On the viewer's own profile, the fetched profile replaces the stored login user. The
        // stored bbssid and bbstoken are copied onto it first, so the saved record keeps those
        // values.
        if(AppInfo.getInstance().isLogin() && info.getData().getUid().equals(AppInfo.getInstance().getUserInfo().getUid())){
            info.getData().setBbssid(AppInfo.getInstance().getUserInfo().getBbssid());
            info.getData().setBbstoken(AppInfo.getInstance().getUserInfo().getBbstoken());
            AppInfo.getInstance().saveUserInfo(info.getData());
        }
    }

    @Override
    public void onFollowSuccess(ApiBaseInfo info, String message) {
        // Only code 200 updates the button: follow_status 1 shows the followed label, any other
        // value the follow prompt. Other codes show the server's retinfo as a toast.
        if(info.getCode() == 200){
            if(info.getFollow_status() == 1){
                tv_follow.setText("已关注");
            }else{
                tv_follow.setText("关注");
            }

        }else{
            BaseTools.showToast(info.getRetinfo());
        }
    }

    /**
     * Fills the header from data, which must be set first. The nickname goes to the collapsing
     * title, the header name and tv_title; the offset listener in initView shows tv_title only
     * when the bar is collapsed.
     */
    public void setUser(){
        collapsing_toolbar_layout.setTitle(data.getNickname());
        tv_name.setText(data.getNickname());
        tv_title.setText(data.getNickname());
        iv_logo.setImageURI(Uri.parse(data.getHeadpic()));
        // For a logged-out viewer this block changes nothing, so both buttons keep their layout
        // visibility.
        if(AppInfo.getInstance().isLogin()){
            if(AppInfo.getInstance().getUserInfo().getUid().equals(data.getUid())) {
                tv_follow.setVisibility(View.GONE);
                tv_edit.setVisibility(View.VISIBLE);
            }else{
                tv_follow.setVisibility(View.VISIBLE);
                tv_edit.setVisibility(View.GONE);

            }
        }
        // An empty signature, or the stock edit-your-signature prompt, hides the description line
        // instead of showing that text.
        if(!StringUtils.isEmpty(data.getSignature()) && !data.getSignature().equals("还没有填写个性签名，点击编辑你的个性签名")){
            tv_des.setText(data.getSignature());
            tv_des.setVisibility(View.VISIBLE);
        }else{
            tv_des.setVisibility(View.GONE);
        }

        // certified 1 shows the badge and any other value hides it; likewise only role 4 shows the
        // ask button that onClick handles.
        if(data.getCertified() == 1){
            iv_certified.setVisibility(View.VISIBLE);
        }else{
            iv_certified.setVisibility(View.GONE);
        }
        if(data.getRole() == 4){
            tv_ask.setVisibility(View.VISIBLE);
        }else{
            tv_ask.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView(View view) {
        // Records an analytics event each time the view is set up.
        MobclickAgent.onEvent(getActivity(), "click_detail_user");
        DeviceInfoUtils.setPaddingSmart(getContext(),toolbar);
        DeviceInfoUtils.setPaddingSmart(getContext(),rl_header);

        collapsing_toolbar_layout.setCollapsedTitleTextColor(getResources().getColor(R.color.white));

        collapsing_toolbar_layout.setExpandedTitleColor(getResources().getColor(R.color.nocolor));

        DeviceInfoUtils.setStatusBar(getActivity(), Color.BLACK);


        // A watch request goes out on each view setup, and only when a logged-in user opens
        // another user's profile.
        if(AppInfo.getInstance().isLogin() && !AppInfo.getInstance().getUserInfo().getUid().equals(getArguments().getString("uid",""))){
            watchUser();
        }

         // The reply dialog is created once and kept if the view is rebuilt. Its send action
         // passes the typed text to replyData.
         if(inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(getContext(), R.style.dialog_center);
             inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                 @Override
                 public void onTextSend(String msg) {
                     replyData(msg);
                 }
             });

        }
         // tv_title appears when the bar is fully collapsed and hides when it is fully expanded.
         // Other states change nothing here.
         app_bar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
             @Override
             public void onStateChanged(AppBarLayout appBarLayout, State state) {
                 if(state == State.EXPANDED) {
                     tv_title.setVisibility(View.GONE);
                 }else if(state == State.COLLAPSED){
                     tv_title.setVisibility(View.VISIBLE);
                 }
             }
         });
    }

    /**
     * Maps each navigation entry's type to a child fragment titled by that entry; types other than
     * intro, dynamic, bbs, information, reporter and authornews are skipped. So entries intro,
     * foo, dynamic give two tabs, not three.
     */
    public void setFragment(UserInfo userInfo) {
        for (int i = 0; i < userInfo.getNavigation().size(); i++) {
            if (userInfo.getNavigation().get(i).getType().equals("intro")) {
                tableHomeList.add(new TableHome(MineIntroFragment.getInstance(userInfo.getUid()), userInfo.getNavigation().get(i).getTitle()));
            } else if (userInfo.getNavigation().get(i).getType().equals("dynamic")) {
                tableHomeList.add(new TableHome(NewCircleDynamicFragment.getInstance(userInfo), userInfo.getNavigation().get(i).getTitle()));
            } else if (userInfo.getNavigation().get(i).getType().equals("bbs")) {
                // The forum tab is keyed by bbsuid rather than uid.
                tableHomeList.add(new TableHome(MainFormNewFragment.getInstance(userInfo.getBbsuid(), "", "", "",""), userInfo.getNavigation().get(i).getTitle()));
            } else if (userInfo.getNavigation().get(i).getType().equals("information")) {
                //信息
                tableHomeList.add(new TableHome(NewCircleDynamicFragment.getInstance(NewCircleDynamicFragment.MINE_INFORMATION, userInfo.getUid()), userInfo.getNavigation().get(i).getTitle()));
            } else if (userInfo.getNavigation().get(i).getType().equals("reporter")) {
                //报料
                tableHomeList.add(new TableHome(NewCircleDynamicFragment.getInstance(NewCircleDynamicFragment.REPORTER, userInfo.getUid()), userInfo.getNavigation().get(i).getTitle()));
            }else if (userInfo.getNavigation().get(i).getType().equals("authornews")) {
                //作者资讯
                tableHomeList.add(new TableHome(AuthorNewsFragment.getInstance(userInfo.getUid()), userInfo.getNavigation().get(i).getTitle()));
            }
        }


        // The child fragment manager ties the tab fragments to this fragment's lifecycle.
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), tableHomeList);
        pager.setAdapter(adapter);
        // A limit of 100 keeps every realistic tab count alive off screen. The starting tab comes
        // from "pos", default 0.
        pager.setOffscreenPageLimit(100);
        xTabLayout.setupWithViewPager(pager);
        pager.setCurrentItem(getArguments().getInt("pos", 0));
        //只有一个
        if(userInfo.getNavigation().size() == 1){
            xTabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reply input dialog, created in initView and dismissed in onDestroy.
     */
    InputTextMsgDialog inputTextMsgDialog;

    /**
     * Uses the replyEvent stored by the ReplyEvent handler. Type 2 sends pid; type 1 adds rid and
     * ruid; type 3 adds rid only. Any other type sends just content and uid. Empty input is
     * rejected before any request, and HttpUtil itself shows a failed request's message.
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
        // uid is set only for a logged-in viewer; otherwise the request goes without it.
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        HttpUtil.instance.replyData(request, new HttpUtil.ResultInterface() {
            @Override
            public void success(BaseInfo info) {
                ApiBaseInfo baseToolbarInfo = (ApiBaseInfo) info;
                // On code 200 the stored event is cleared and a RefreshEvent is posted so
                // subscribers reload. Other codes toast retinfo and keep the event, so a resend
                // targets the same item.
                if (baseToolbarInfo.getCode() == 200) {
                    replyEvent = null;
                    EventBus.getDefault().post(new RefreshEvent());

                } else {
                    BaseTools.showToast(baseToolbarInfo.getRetinfo());
                }
            }

            @Override
            public void error(String message) {

            }
        });

    }

    @Override
    public void onLoveSuccess(ApiBaseInfo info, String message) {
    }

    @Override
    public void onUploadSuccess(ApiUploadInfo info, String message) {
    }
    /**
     * Tells the presenter that the viewer (uid) looked at the profile user (tuid). It reads the
     * stored login user, so it needs a login, which initView checks before calling.
     */
    public void watchUser(){
        BaseRequest request = new BaseRequest();
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        request.setTuid(getArguments().getString("uid", ""));
        mPresenter.weatherUser(request);
    }

    @OnClick({R.id.tv_follow, R.id.iv_back,R.id.tv_edit,R.id.tv_ask})
    @Override
    public void onClick(View view) {
        // Back finishes the host activity. Follow sends type 0 when logged in and opens login
        // otherwise. Edit opens the profile editor only on the viewer's own profile.
        if(view.getId() == R.id.iv_back){
            getActivity().finish();
        }else if(view.getId() == R.id.tv_follow){
            if(AppInfo.getInstance().isLogin()){
                follow(0);
            }else{
                LoginUtil.instance.login(getContext());
            }
        }else if(view.getId() == R.id.tv_edit){
            if(AppInfo.getInstance().isLogin() && AppInfo.getInstance().getUserInfo().getUid().equals(data.getUid())) {
                SharedFragmentActivity.startFragmentActivity(getActivity(), UserInfoFragment.class, null);
            }
        }else if(view.getId() == R.id.tv_ask){
            // Opens the new-post screen preset to community id "62", with the topic picker shown
            // and the displayed profile passed as reportuser.
            if(AppInfo.getInstance().isLogin()) {

                Bundle bundle = new Bundle();
                LocalCommunityInfo localCommunityInfo = new LocalCommunityInfo();
                localCommunityInfo.setId("62");
                localCommunityInfo.setTitle("有奖报料");

                bundle.putSerializable("data", localCommunityInfo);
                bundle.putBoolean("showTopic", true);
                bundle.putSerializable("reportuser",data);
                SharedFragmentActivity.startFragmentActivity(getContext(), NewCircleAddFragment.class, bundle);

            }else{
                LoginUtil.instance.login(getContext());
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so events arrive even while the view is
        // hidden. The reply and share handlers check visibility and resume state themselves.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (inputTextMsgDialog != null)
            inputTextMsgDialog.dismiss();
    }

    private ReplyEvent replyEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReplyEvent event) {
        // Ignores the event while this fragment is hidden or paused, so only the profile on screen
        // opens its dialog. The hint then shows the name being replied to.
        if(!this.getUserVisibleHint() || !isResumed()){
            return;
        }

        replyEvent = event;
        inputTextMsgDialog.show();
        inputTextMsgDialog.setHint("回复:" + event.getRname());
    }

    @Override
    public void onError() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserEvent event) {
        // Redraws the header from the locally stored user info when this is the viewer's own profile.
        if(!AppInfo.getInstance().isLogin() || !getArguments().getString("uid","").equals(AppInfo.getInstance().getUserInfo().getUid())){
            return;
        }
        // Uses the stored login user instead of fetching again, so the header matches what was
        // last saved locally.
        data = AppInfo.getInstance().getUserInfo();
        setUser();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CircleShareEvent event) {
        // Same guard as the reply handler, so only the visible profile shows a share dialog.
        if(!this.getUserVisibleHint() || !isResumed()){
            return;
        }
        ActionInfo actionInfo = new ActionInfo();
        // The share is tagged with the 动态详情 action type and the event's content id.
        actionInfo.setActiontype(ActionInfo.动态详情);
        actionInfo.setContentid(event.getContentid());
        ShareDialog shareDialog = new ShareDialog(getActivity(), event.getTitle(), event.getDes(),
                event.getImage(), event.getUrl(), event.getTuid(), event.getContentid(), R.style.dialog_center, actionInfo);
        shareDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AuthorNumEvent event) {
        // Runs with no visibility check. It shows the count row and formats both numbers with
        // getReadCount. Each value goes through a string before parsing, so a count of 1200
        // becomes "1200" and then 1200 again.
        rl_count.setVisibility(View.VISIBLE);
        tv_total.setText(StringUtils.getReadCount(Integer.parseInt(""+event.getCount())));
        tv_totalread.setText(StringUtils.getReadCount(Integer.parseInt(""+event.getTotalread())));
    }
}
