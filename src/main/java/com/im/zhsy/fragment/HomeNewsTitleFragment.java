/*
 * Shows a titled page whose body is one child fragment, chosen from a serialized ActionInfo passed
 * as the "action" argument. initView reads that ActionInfo and puts its type name in the title. It
 * then tests getActiontype() against the ActionInfo constants in one if-else chain. The matching
 * branch builds the child fragment, passes it content ids, type strings or the current user's uid
 * in a Bundle, and places it into fl_main. If no branch matches, the transaction is committed with
 * nothing placed. The back text closes the host activity. The ad image is shown only in the 新闻报料
 * case, where tapping it opens a posting screen or starts login.
 */
package com.im.zhsy.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.LocalCommunityInfo;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.LoginUtil;

public class HomeNewsTitleFragment extends NewBaseFragment {
    private TextView tv_title;

    private TextView tv_back;
    private SimpleDraweeView iv_ad;
    /**
     * Set once in initView and read again in onClick, so click handling depends on initView having
     * run first.
     */
    private ActionInfo actionInfo;

    @Override
    protected NewBasePresenter createPresenter() {
        // No presenter, and loadData is empty: the child fragment placed in fl_main does all
        // loading.
        return null;
    }

    @Override
    protected int getContentResId() {
        // The layout must provide iv_ad, tv_back, tv_title and the fl_main container that every
        // branch below replaces.
        return R.layout.fragment_framelayout;
    }


    @Override
    protected void initView(View view) {
        // Requires an "action" argument. If it is missing, actionInfo is null and the setText call
        // below throws a NullPointerException.
        actionInfo = (ActionInfo) getArguments().getSerializable("action");
        iv_ad = view.findViewById(R.id.iv_ad);
        // This fragment is the listener for both views, and onClick tells them apart by view id.
        iv_ad.setOnClickListener(this);
        tv_back = (TextView) view.findViewById(R.id.tv_back);
        tv_back.setOnClickListener(this);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(actionInfo.getActiontypename());
        // Uses the child fragment manager, so the embedded page belongs to this fragment and goes
        // away with it.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Only the first matching branch runs. An action type outside this chain leaves fl_main
        // empty.
        if (actionInfo.getActiontype() == ActionInfo.新闻列表) {
            //新闻列表
            NewHomeNewsFragment candidateFormListFragment = new NewHomeNewsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", actionInfo.getContentid());
            bundle.putString("type", actionInfo.getType());
            candidateFormListFragment.setArguments(bundle);
            transaction.replace(R.id.fl_main, candidateFormListFragment);
        } else if (actionInfo.getActiontype() == ActionInfo.民意直通车) {
            // The only branch that builds its child with no arguments at all.
            transaction.replace(R.id.fl_main, new HomeGovermentListFragment());
            //民意直通车列表
        } else if (actionInfo.getActiontype() == ActionInfo.记者列表) {
            //记者列表
            NewsManListFragment jobFavourFragment = new NewsManListFragment();
            Bundle bundle1 = new Bundle();
            // Passes only the type, not the content id that the news and video branches also send.
            bundle1.putString("type", actionInfo.getType());
            jobFavourFragment.setArguments(bundle1);
            transaction.replace(R.id.fl_main, jobFavourFragment);
        } else if (actionInfo.getActiontype() == ActionInfo.话题列表) {
            //话题列表
            transaction.replace(R.id.fl_main, NewCircleTopicListFragment.getInstance(actionInfo.getContentid()));
        } else if (actionInfo.getActiontype() == ActionInfo.所有圈子) {
            //所有圈子
            transaction.replace(R.id.fl_main, NewLocalCommunityListFragment.getInstance());
        } else if (actionInfo.getActiontype() == ActionInfo.关注) {
            //关注/粉丝
            transaction.replace(R.id.fl_main, MailListFragment.getInstance(actionInfo.getType().equals("1") ? MailListFragment.关注 : MailListFragment.粉丝));
        } else if (actionInfo.getActiontype() == ActionInfo.视频列表) {
            //视频列表
            MainVedioFragment candidateFormListFragment = new MainVedioFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", actionInfo.getContentid());
            bundle.putString("type", actionInfo.getType());
            // This branch and the 图库列表 branch both build MainVedioFragment with the same id and
            // type. They differ only in the fixed cid string, "10" here and "9" there.
            bundle.putString("cid", "10");
            candidateFormListFragment.setArguments(bundle);
            transaction.replace(R.id.fl_main, candidateFormListFragment);
        } else if (actionInfo.getActiontype() == ActionInfo.图库列表) {
            //图库列表
            MainVedioFragment candidateFormListFragment = new MainVedioFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", actionInfo.getContentid());
            bundle.putString("type", actionInfo.getType());
            bundle.putString("cid", "9");
            candidateFormListFragment.setArguments(bundle);
            transaction.replace(R.id.fl_main, candidateFormListFragment);
        } else if (actionInfo.getActiontype() == ActionInfo.求职_我的申请) {
            //求职_我的申请
            PostListFragment jobListFragment = new PostListFragment();
            Bundle bundle = new Bundle();
            // Each uid branch reads the logged-in user from AppInfo. If getUserInfo() returns
            // null, the call chain throws before any fragment is placed.
            bundle.putString("uid", AppInfo.getInstance().getUserInfo().getUid());
            // The three PostListFragment branches differ only in this int type: POST_MINE_RECORD,
            // POST_MINE or POST_COLLECT.
            bundle.putInt("type", PostListFragment.POST_MINE_RECORD);
            jobListFragment.setArguments(bundle);
            transaction.replace(R.id.fl_main, jobListFragment);
        } else if (actionInfo.getActiontype() == ActionInfo.求职_收到的简历) {
            //求职_收到的简历
            PostRecordListFragment jobListFragment = new PostRecordListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("target_uid", AppInfo.getInstance().getUserInfo().getUid());
            jobListFragment.setArguments(bundle);
            transaction.replace(R.id.fl_main, jobListFragment);
        } else if (actionInfo.getActiontype() == ActionInfo.求职_我的发布) {
            //求职_我的发布
            PostListFragment jobListFragment = new PostListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("uid", AppInfo.getInstance().getUserInfo().getUid());
            bundle.putInt("type", PostListFragment.POST_MINE);
            jobListFragment.setArguments(bundle);
            transaction.replace(R.id.fl_main, jobListFragment);
        } else if (actionInfo.getActiontype() == ActionInfo.求职_我的收藏) {
            //求职_我的收藏
            PostListFragment jobListFragment = new PostListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("uid", AppInfo.getInstance().getUserInfo().getUid());
            bundle.putInt("type", PostListFragment.POST_COLLECT);
            jobListFragment.setArguments(bundle);
            transaction.replace(R.id.fl_main, jobListFragment);
        } else if (actionInfo.getActiontype() == ActionInfo.求职_看过我) {
            //求职_看过我
            PostVisitUserListFragment jobFavourFragment = new PostVisitUserListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("uid", AppInfo.getInstance().getUserInfo().getUid());
            jobFavourFragment.setArguments(bundle);
            transaction.replace(R.id.fl_main, jobFavourFragment);
        } else if (actionInfo.getActiontype() == ActionInfo.求职_职位互动) {
            //求职_职位互动
            PostChatListFragment postChatListFragment = new PostChatListFragment();
            Bundle bundle = new Bundle();
            // PostChatListFragment is keyed by the user's uid under "post_talent_uid" here, and
            // under "post_uid" in the 招人 branch below.
            bundle.putString("post_talent_uid", AppInfo.getInstance().getUserInfo().getUid());
            postChatListFragment.setArguments(bundle);
            transaction.replace(R.id.fl_main, postChatListFragment);
        } else if (actionInfo.getActiontype() == ActionInfo.招人_职位互动) {
            //招人_职位互动
            PostChatListFragment postChatListFragment = new PostChatListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("post_uid", AppInfo.getInstance().getUserInfo().getUid());
            postChatListFragment.setArguments(bundle);
            transaction.replace(R.id.fl_main, postChatListFragment);
        } else if (actionInfo.getActiontype() == ActionInfo.我的爆料) {
            //我的爆料
            NewCircleDynamicFragment jobFavourFragment = new NewCircleDynamicFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", NewCircleDynamicFragment.MINE_INFORMATION);
            bundle.putString("uid", AppInfo.getInstance().getUserInfo().getUid());
            jobFavourFragment.setArguments(bundle);
            transaction.replace(R.id.fl_main, jobFavourFragment);
        } else if (actionInfo.getActiontype() == ActionInfo.新闻报料) {
            transaction.replace(R.id.fl_main, new HomeColumnFragment());
            // No other branch changes the ad image's visibility. onClick therefore re-checks the
            // action type before acting on a tap.
            iv_ad.setVisibility(View.VISIBLE);
            Uri uri = Uri.parse("res://" + getContext().getPackageName() + "/2131231256");
            iv_ad.setImageURI(uri);
        } else if (actionInfo.getActiontype() == ActionInfo.房产) {
            //房产
            NewHouseNewsListFragment newHouseNewsListFragment = new NewHouseNewsListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", actionInfo.getContentid());
            newHouseNewsListFragment.setArguments(bundle);
            transaction.replace(R.id.fl_main, newHouseNewsListFragment);
        } else if (actionInfo.getActiontype() == ActionInfo.专题新闻列表) {
            //专题新闻列表
            SpecialTopicItemFragment specialTopicItemFragment = new SpecialTopicItemFragment();
            Bundle bundle = new Bundle();
            bundle.putString("cid", actionInfo.getContentid());
            specialTopicItemFragment.setArguments(bundle);
            transaction.replace(R.id.fl_main, specialTopicItemFragment);
        } else if (actionInfo.getActiontype() == ActionInfo.聊天列表) {
            //聊天列表
            ChatMessageListFragment chatMessageListFragment = new ChatMessageListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", actionInfo.getType());
            chatMessageListFragment.setArguments(bundle);
            transaction.replace(R.id.fl_main, chatMessageListFragment);
        } else if (actionInfo.getActiontype() == ActionInfo.领导详情) {
            //领导详情
            LeaderDetailFragment leaderDetailFragment = new LeaderDetailFragment();
            Bundle bundle = new Bundle();
            // Forwards the whole ActionInfo under the same "action" key this fragment was given.
            bundle.putSerializable("action",actionInfo);
            leaderDetailFragment.setArguments(bundle);
            transaction.replace(R.id.fl_main, leaderDetailFragment);
        } else if (actionInfo.getActiontype() == ActionInfo.我的获奖贴) {
            //我的获奖贴
            DynamicNewsFragment dynamicNewsFragment = new DynamicNewsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("uid",AppInfo.getInstance().getUserInfo().getUid());
            dynamicNewsFragment.setArguments(bundle);
            transaction.replace(R.id.fl_main, dynamicNewsFragment);
        }
        // commitAllowingStateLoss still commits if the host state was already saved. The cost is
        // that the placed child may be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        // Back finishes the whole host activity instead of popping a fragment.
        if (v.getId() == R.id.tv_back) {
            getActivity().finish();
        } else if (v.getId() == R.id.iv_ad) {
            // Acts only in the 新闻报料 case, the one branch that makes the ad image visible.
            if (actionInfo.getActiontype() == ActionInfo.新闻报料) {
                if (AppInfo.getInstance().isLogin()) {
                    Bundle bundle = new Bundle();
                    LocalCommunityInfo localCommunityInfo = new LocalCommunityInfo();
                    // The new post is tied to a LocalCommunityInfo with the fixed id "62", passed
                    // under "data" to NewCircleAddFragment.
                    localCommunityInfo.setId("62");
                    bundle.putSerializable("data", localCommunityInfo);
                    SharedFragmentActivity.startFragmentActivity(getContext(), NewCircleAddFragment.class, bundle);
                } else {
                    // When logged out, only the login flow starts. Nothing is retried, so the user
                    // must tap again after logging in.
                    LoginUtil.instance.login(getContext());
                }
            }
        }
    }
}
