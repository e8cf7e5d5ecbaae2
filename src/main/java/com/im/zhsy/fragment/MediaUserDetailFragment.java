/*
 * Shows one user's profile page for the uid passed in the arguments. loadData asks the presenter
 * for the user's details. onSuccess then builds one pager tab per navigation entry and fills the
 * header from the returned UserInfo. For a logged-in viewer looking at someone else, it also
 * fetches and toggles follow status and reports the visit through watchUser. EventBus events drive
 * two more paths: author counts fill the count row, and a ReplyEvent opens a reply dialog whose
 * text is posted through HttpUtil.
 */
package com.im.zhsy.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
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
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.adapter.FragmentAdapter;
import com.im.zhsy.event.AuthorNumEvent;
import com.im.zhsy.event.RefreshEvent;
import com.im.zhsy.event.ReplyEvent;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.ApiUploadInfo;
import com.im.zhsy.model.ApiUserInfo;
import com.im.zhsy.model.BaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.TableHome;
import com.im.zhsy.model.UserChainnelInfo;
import com.im.zhsy.model.UserInfo;
import com.im.zhsy.presenter.UserDetailPresenter;
import com.im.zhsy.presenter.view.UserDetailView;
import com.im.zhsy.util.BaseTools;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.HttpUtil;
import com.im.zhsy.util.InputTextMsgDialog;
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

public class MediaUserDetailFragment extends NewBaseFragment<UserDetailPresenter> implements UserDetailView {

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
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Profile from the last detail response; setUser reads it, so it must be assigned before
     * setUser runs.
     */
    private UserInfo data;
    private List<TableHome> tableHomeList = new ArrayList<>();
    InputTextMsgDialog inputTextMsgDialog;
    private String TAG = MediaUserDetailFragment.class.getSimpleName();
    /**
     * Reused for every detail request; loadData overwrites its uid each time.
     */
    private BaseRequest request = new BaseRequest();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_total)
    ContentTextView tv_total;
    @BindView(R.id.tv_totalread)
    ContentTextView tv_totalread;
    @BindView(R.id.rl_count)
    RelativeLayout rl_count;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsing_toolbar_layout;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_media_user_detail;
    }

    /**
     * Only "uid" is stored here. setFragment also reads "pos", which falls back to 0, so this
     * factory alone opens the pager on its first tab.
     */
    public static MediaUserDetailFragment getInstance(String uid) {
        MediaUserDetailFragment fragment = new MediaUserDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Type 0 queries follow status and any other value queries the love status. Both requests
     * carry the viewer's uid and the profile uid as fuid. Nothing is sent when the viewer is
     * logged out.
     */
    public void getFollow(int type) {
        if (!AppInfo.getInstance().isLogin())
            return;
        BaseRequest request = new BaseRequest();
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());

        request.setFuid(getArguments().getString("uid", ""));

        request.setType(type + "");
        if (type == 0) {
            mPresenter.getFollow(request);
        } else {
            mPresenter.getLove(request);
        }
    }

    /**
     * Type 0 follows, 1 loves and 2 watches the profile user. Any other type builds the request
     * but sends nothing.
     */
    public void follow(int type) {
        if (!AppInfo.getInstance().isLogin())
            return;
        BaseRequest request = new BaseRequest();
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());

        request.setFuid(getArguments().getString("uid", ""));

        request.setType(type + "");
        if (type == 0) {
            mPresenter.followUser(request);
        } else if (type == 1) {
            mPresenter.loveUser(request);
        } else if (type == 2) {
            mPresenter.watchUser(request);
        }
    }

    @Override
    public void onLoveSuccess(ApiBaseInfo data, String cmd) {
    }

    @Override
    protected UserDetailPresenter createPresenter() {
        return new UserDetailPresenter(this);
    }

    @Override
    protected void loadData() {
        request.setUid(getArguments().getString("uid", ""));

        mPresenter.getDetail(request);
        // Follow status is fetched only for a logged-in viewer on another user's profile. The
        // button is hidden on the viewer's own profile anyway.
        if (AppInfo.getInstance().isLogin() && !getArguments().getString("uid", "").equals(AppInfo.getInstance().getUserInfo().getUid())) {
            getFollow(0);
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(ApiUserInfo data, String cmd) {
        // setFragment is handed the response directly, but setUser reads the field. The assignment
        // below therefore has to stay ahead of setUser.
        setFragment(data.getData());
        this.data = data.getData();
        setUser();


    }

    @Override
    public void onUploadSuccess(ApiUploadInfo data, String cmd) {

    }

    @Override
    public void onFollowSuccess(ApiBaseInfo data, String cmd) {
        if (data.getCode() == 200) {
            if (data.getFollow_status() == 1) {
                tv_follow.setText("已关注");
            } else {
                tv_follow.setText("关注");
            }
        } else {
            BaseTools.showToast(data.getRetinfo());
        }
    }

    /**
     * Puts the nickname in the collapsing title, the name view and the toolbar title, and loads
     * the avatar from headpic. The follow button is hidden only when the logged-in viewer owns
     * this profile. The signature line is shown only when the signature is non-empty and differs
     * from the default prompt text.
     */
    public void setUser() {
        collapsing_toolbar_layout.setTitle(data.getNickname());
        tv_name.setText(data.getNickname());
        tv_title.setText(data.getNickname());
        iv_logo.setImageURI(Uri.parse(data.getHeadpic()));
        if (AppInfo.getInstance().isLogin() && AppInfo.getInstance().getUserInfo().getUid().equals(data.getUid())) {
            tv_follow.setVisibility(View.GONE);
        } else {
            tv_follow.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(data.getSignature()) && !data.getSignature().equals("还没有填写个性签名，点击编辑你的个性签名")) {
            tv_des.setText(data.getSignature());
            tv_des.setVisibility(View.VISIBLE);
        } else {
            tv_des.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView(View view) {
        MobclickAgent.onEvent(getActivity(), "click_detail_user");
        DeviceInfoUtils.setPaddingSmart(getContext(), toolbar);
        DeviceInfoUtils.setPaddingSmart(getContext(), rl_header);
        collapsing_toolbar_layout.setCollapsedTitleTextColor(getResources().getColor(R.color.white));
        collapsing_toolbar_layout.setExpandedTitleColor(getResources().getColor(R.color.nocolor));
        DeviceInfoUtils.setStatusBar(getActivity(), Color.BLACK);
        // The visit is reported only for a logged-in viewer on another user's profile. watchUser
        // reads the logged-in user's uid, so it must not run when logged out.
        if (AppInfo.getInstance().isLogin() && !AppInfo.getInstance().getUserInfo().getUid().equals(getArguments().getString("uid", ""))) {
            watchUser();
        }

        // The dialog is built once per fragment instance. Its send callback routes the typed text
        // to replyData.
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(getContext(), R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    //点击发送按钮后，回调此方法，msg为输入框内容
                    replyData(msg);
                }
            });
        }
        app_bar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // The small toolbar title shows only when the app bar is fully collapsed.
                // Intermediate states leave its visibility unchanged.
                if (state == State.EXPANDED) {
                    //展开状态
                    tv_title.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    tv_title.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.tv_follow, R.id.iv_back})
    @Override
    public void onClick(View v) {
        // Both bound views share this handler and are told apart by id. The follow button always
        // sends a type 0 follow.
        if (v.getId() == R.id.iv_back) {
            getActivity().finish();
        } else if (v.getId() == R.id.tv_follow) {
            follow(0);
        }
    }

    /**
     * Maps each navigation entry to a page by its type string, in list order, and entry types not
     * listed here are skipped. For example, entries intro, dynamic, foo give two tabs. The
     * single-tab check below counts navigation entries, not pages added. Pages are appended to
     * tableHomeList, so a second call adds them again.
     */
    public void setFragment(UserInfo data) {
        for (int i = 0; i < data.getNavigation().size(); i++) {
            if (data.getNavigation().get(i).getType().equals("intro")) {
                tableHomeList.add(new TableHome(MineIntroFragment.getInstance(data.getUid()), data.getNavigation().get(i).getTitle()));
            } else if (data.getNavigation().get(i).getType().equals("dynamic")) {
                tableHomeList.add(new TableHome(NewCircleDynamicFragment.getInstance(data), data.getNavigation().get(i).getTitle()));

            } else if (data.getNavigation().get(i).getType().equals("bbs")) {
                tableHomeList.add(new TableHome(MainFormNewFragment.getInstance(data.getBbsuid(), "", "", "", ""), data.getNavigation().get(i).getTitle()));

            } else if (data.getNavigation().get(i).getType().equals("information")) {
                tableHomeList.add(new TableHome(NewCircleDynamicFragment.getInstance(NewCircleDynamicFragment.MINE_INFORMATION, data.getUid()), data.getNavigation().get(i).getTitle()));
            } else if (data.getNavigation().get(i).getType().equals("reporter")) {
                tableHomeList.add(new TableHome(NewCircleDynamicFragment.getInstance(NewCircleDynamicFragment.REPORTER, data.getUid()), data.getNavigation().get(i).getTitle()));
            } else if (data.getNavigation().get(i).getType().equals("authornews")) {
                tableHomeList.add(new TableHome(AuthorNewsFragment.getInstance(data.getUid()), data.getNavigation().get(i).getTitle()));
            }
        }

        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), tableHomeList);
        pager.setAdapter(adapter);
        // A limit of 100 keeps practically every tab's fragment alive, so switching tabs does not
        // recreate pages.
        pager.setOffscreenPageLimit(100);
        xTabLayout.setupWithViewPager(pager);
        pager.setCurrentItem(getArguments().getInt("pos", 0));
        if (data.getNavigation().size() == 1) {
            xTabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reveals the count row and formats both numbers with StringUtils.getReadCount. Each value
     * goes through its string form into Integer.parseInt, which throws NumberFormatException if
     * that text is not a plain integer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AuthorNumEvent msg) {
        rl_count.setVisibility(View.VISIBLE);
        tv_total.setText(StringUtils.getReadCount(Integer.parseInt(msg.getCount() + "")));
        tv_totalread.setText(StringUtils.getReadCount(Integer.parseInt(msg.getTotalread() + "")));
    }

    /**
     * Set by the ReplyEvent handler when the dialog opens, read by replyData, and cleared after a
     * successful reply.
     */
    private ReplyEvent replyEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReplyEvent event) {
        // Only the visible, resumed fragment takes the reply and opens the input.
        if (!this.getUserVisibleHint() || !isResumed()) {
            return;
        }

        // The event is stored before the dialog shows, because replyData needs it to build the
        // request when the user sends.
        replyEvent = event;
        inputTextMsgDialog.show();
        inputTextMsgDialog.setHint("回复:" + event.getRname());
    }

    /**
     * An empty message only shows a toast. Type 2 sends pid; type 1 sends pid, rid and ruid (taken
     * from getRruid); type 3 sends pid and rid. Any other type sends only the content and, when
     * logged in, the uid.
     */
    public void replyData(String msg) {
        if (StringUtils.isEmpty(msg)) {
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

        request.setContent(msg);
        if (AppInfo.getInstance().isLogin()) {
            request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        }
        HttpUtil.instance.replyData(request, new HttpUtil.ResultInterface() {
            @Override
            public void success(BaseInfo baseInfo) {
                // On code 200 the pending reply is cleared and a RefreshEvent is posted so
                // subscribers can reload. Failures only toast retinfo, and transport errors are
                // ignored.
                ApiBaseInfo info = (ApiBaseInfo) baseInfo;
                if (info.getCode() == 200) {
                    replyEvent = null;

                    EventBus.getDefault().post(new RefreshEvent());
                } else {
                    BaseTools.showToast(info.getRetinfo());
                }
            }

            @Override
            public void error(String msg) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so events reach the fragment even while
        // its view is gone. The ReplyEvent handler therefore checks visibility and resumed state
        // itself.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // The dialog is dismissed here so it does not stay open after the fragment is destroyed.
        if (inputTextMsgDialog != null)
            inputTextMsgDialog.dismiss();
    }

    /**
     * Sends the viewer's uid and the profile uid as tuid to the presenter's weatherUser call. The
     * viewer must be logged in.
     */
    public void watchUser() {
        BaseRequest request = new BaseRequest();
        request.setUid(AppInfo.getInstance().getUserInfo().getUid());
        request.setTuid(getArguments().getString("uid", ""));
        mPresenter.weatherUser(request);

    }
}
