/*
 * Routes a tapped ActionInfo to the in-app screen for its action type, so callers only need
 * JumpFragmentUtil.instance.startActivity(context, action). Each branch builds a Bundle and opens
 * one fragment class through SharedFragmentActivity.startFragmentActivity. Most branches pass the
 * whole action under the key "action", and the target fragment reads what it needs. Others copy
 * single fields into keys such as "id", "uid", "pos", "name", "title" and "type". Some branches
 * first check AppInfo's login state and send the user to login instead. One branch launches a mini
 * program through the WXAPI rather than opening a screen, and one rewrites the caller's action
 * object before passing it on.
 */
package com.im.zhsy.util;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.im.zhsy.AppInfo;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.fragment.ChatFragment;
import com.im.zhsy.fragment.CommonWebviewFragment;
import com.im.zhsy.fragment.CommunityDetailFragment;
import com.im.zhsy.fragment.CommunityFormListFragment;
import com.im.zhsy.fragment.CommunityListFragment;
import com.im.zhsy.fragment.DianzibaoNewsDetailWebviewFragment;
import com.im.zhsy.fragment.FormPlateListFragment;
import com.im.zhsy.fragment.HomeNewsDetailFragment;
import com.im.zhsy.fragment.HomeNewsTitleFragment;
import com.im.zhsy.fragment.HomeVedioSmallFragment;
import com.im.zhsy.fragment.HouseNewDetailFragment;
import com.im.zhsy.fragment.HouseSecondSearchListFragment;
import com.im.zhsy.fragment.LiveDetailFragment;
import com.im.zhsy.fragment.LiveVerticalScreenDetailFragment;
import com.im.zhsy.fragment.LocalCommunityDetailFragment;
import com.im.zhsy.fragment.LocalLifeFragment;
import com.im.zhsy.fragment.LoginFragment;
import com.im.zhsy.fragment.LoveFragment;
import com.im.zhsy.fragment.LoveUserInfoFragment;
import com.im.zhsy.fragment.MainNewsFragment;
import com.im.zhsy.fragment.MineMoneyFragment;
import com.im.zhsy.fragment.MyIntegralFragment;
import com.im.zhsy.fragment.NewCircleAddFragment;
import com.im.zhsy.fragment.NewCircleDetailFragment;
import com.im.zhsy.fragment.NewHomeLiveFragment;
import com.im.zhsy.fragment.NewZhengWuNewsFragment;
import com.im.zhsy.fragment.PhotoFragment;
import com.im.zhsy.fragment.PostCompanyBossDetailFragment;
import com.im.zhsy.fragment.PostDetailFragment;
import com.im.zhsy.fragment.PostFragment;
import com.im.zhsy.fragment.PostTalentDetailFragment;
import com.im.zhsy.fragment.PostTalentShowDetailFragment;
import com.im.zhsy.fragment.RentHouseDetailFragment;
import com.im.zhsy.fragment.SecondHouseDetailFragment;
import com.im.zhsy.fragment.ShopWebviewFragment;
import com.im.zhsy.fragment.SpecialTopicFragment;
import com.im.zhsy.fragment.TopicDetailNewFragment;
import com.im.zhsy.fragment.UserDetailFragment;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.vedio.CircleVedioFragment;
import com.im.zhsy.vedio.VedioFragment;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

/**
 * description：<br>
 * 用来跳转到相关页面<br>
 */
public enum JumpFragmentUtil {
    /**
     * The only enum constant, so the JVM creates exactly one dispatcher when the class is first
     * used. The enum declares no fields, so calls from anywhere in the app share no mutable state
     * through it.
     */
    instance;

    /**
     * Opens the page for one ActionInfo by comparing its action type against each ActionInfo
     * constant in turn. Only the first matching branch runs. If two constants ever shared a value,
     * the later branch could never be reached. A type that matches no branch does nothing. Any
     * exception thrown inside a branch stops there and is logged, and nothing opens. That
     * includes a null action, a null type where equals is called, or a
     * non-numeric type in the 个人详情 branch.
     */
    public void startActivity(Context context, ActionInfo action) {
        // The try covers the whole chain, including each getActiontype call. A failure in any
        // branch lands in the single catch at the end, and the method still returns normally to
        // its caller.
        try {
            // Branches that pass the whole ActionInfo under "action" leave field selection to the
            // target fragment. Many list-style types share HomeNewsTitleFragment this way, so that
            // screen has to tell them apart from the action it receives.
            if (action.getActiontype() == ActionInfo.新闻列表) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context, HomeNewsTitleFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.视频列表) {
                // A second dispatch on getType inside this branch. "video" reuses the news title
                // screen with the whole action, and "videosmall" opens the small-video screen with
                // separate string keys. Any other type string opens nothing. The literal is not
                // the receiver of equals, so a null type throws here and goes to the catch.
                if (action.getType().equals("video")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("action", action);
                    SharedFragmentActivity.startFragmentActivity(context, HomeNewsTitleFragment.class, bundle);
                } else if (action.getType().equals("videosmall")) {
                    Bundle bundle = new Bundle();
                    // getContentid is passed directly to putString elsewhere in this method, so it
                    // returns a String. The "" + prefix therefore changes only a null id, which
                    // becomes the text "null" instead of null. For example, id "42" stays "42".
                    // The "cid" value is always the fixed "10" on this path.
                    bundle.putString("id", "" + action.getContentid());
                    bundle.putString("cid", "10");
                    bundle.putString("title", action.getTitle());
                    SharedFragmentActivity.startFragmentActivity(context,
                            HomeVedioSmallFragment.class, bundle);
                }
            } else if (action.getActiontype() == ActionInfo.图库列表) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context, HomeNewsTitleFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.直播列表) {
                // Passes null instead of a Bundle, so the live list screen gets no arguments from
                // here. The 生活服务 branch does the same, while the 任务 branch passes an empty Bundle.
                SharedFragmentActivity.startFragmentActivity(context,
                        NewHomeLiveFragment.class, null);
            } else if (action.getActiontype() == ActionInfo.专题列表) {
                Bundle bundle = new Bundle();
                // Uses the same "" + prefix as the small-video branch, so the special-topic screen
                // gets "null" rather than a missing value when the content id is null.
                bundle.putString("id", "" + action.getContentid());
                SharedFragmentActivity.startFragmentActivity(context,
                        SpecialTopicFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.话题列表) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context, HomeNewsTitleFragment.class, bundle);
                // The analytics event is recorded after the screen is requested. If
                // startFragmentActivity throws, the catch is reached first and no event is sent.
                MobclickAgent.onEvent(context, "click_topic_recomment");
            } else if (action.getActiontype() == ActionInfo.论坛主题列表) {
                Bundle bundle = new Bundle();
                // Here the content id goes in as-is, so a null id stays null in the Bundle. The
                // title is stored under "name" rather than "title", which is the key the community
                // list screen receives.
                bundle.putString("id", action.getContentid());
                bundle.putString("name", action.getTitle());
                SharedFragmentActivity.startFragmentActivity(context,
                        CommunityListFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.论坛全部板块) {
                Bundle bundle = new Bundle();
                // The "show" flag is always true on this path. This is the only branch that passes
                // it.
                bundle.putBoolean("show", true);
                SharedFragmentActivity.startFragmentActivity(context,
                        FormPlateListFragment.class, bundle);
                // As in the topic branch, the event follows the start call, so it is skipped if
                // opening the plate list throws.
                MobclickAgent.onEvent(context, "click_community_recomment");
            } else if (action.getActiontype() == ActionInfo.民意直通车) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context, HomeNewsTitleFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.任务) {
                // Unlike the branches above, the event is logged before the login check. It counts
                // every tap, whether the user ends up on the integral screen or on login.
                MobclickAgent.onEvent(context, "click_recomment_circle_integral");
                if (AppInfo.getInstance().isLogin()) {
                    // An empty Bundle rather than null. The integral screen receives no keys from
                    // the action.
                    SharedFragmentActivity.startFragmentActivity(context,
                            MyIntegralFragment.class, new Bundle());
                } else {
                    // When the user is not logged in, control passes to LoginUtil. This method
                    // does not open the integral screen afterwards.
                    LoginUtil.instance.login(context);
                }
            } else if (action.getActiontype() == ActionInfo.电子报) {
                Bundle bundle = new Bundle();
                // The e-paper list gets the action's type and title as plain strings, with
                // "showTitle" fixed to true. The rest of the action is not passed along.
                bundle.putString("type", action.getType());
                bundle.putBoolean("showTitle", true);
                bundle.putString("title", action.getTitle());
                SharedFragmentActivity.startFragmentActivity(context,
                        MainNewsFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.新闻详情) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context,
                        HomeNewsDetailFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.视频详情) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context,
                        VedioFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.图库详情) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context,
                        PhotoFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.横屏直播详情) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context,
                        LiveDetailFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.竖屏直播详情) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context,
                        LiveVerticalScreenDetailFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.圈子详情) {
                Bundle bundle = new Bundle();
                bundle.putString("id", action.getContentid());
                bundle.putString("type", action.getType());
                SharedFragmentActivity.startFragmentActivity(context,
                        LocalCommunityDetailFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.话题详情) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context,
                        TopicDetailNewFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.动态详情) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context,
                        NewCircleDetailFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.论坛详情) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context,
                        CommunityDetailFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.电子报详情) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context,
                        DianzibaoNewsDetailWebviewFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.小程序) {
                // A new IWXAPI is built from the context on every call; nothing is kept in the
                // enum between calls.
                IWXAPI api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // For this action type, the content id is used as the mini program's userName and
                // the url as its path. So these ActionInfo fields hold mini program identifiers,
                // not an in-app page id.
                req.userName = action.getContentid();
                req.path = action.getUrl();
                // 可选打开 开发版，体验版和正式版
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                // No in-app screen is opened for this type. The return value of sendReq is not
                // checked, so a request that is not delivered does not reach the catch.
                api.sendReq(req);
            } else if (action.getActiontype() == ActionInfo.网页) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context,
                        CommonWebviewFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.政务详情) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context,
                        NewZhengWuNewsFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.个人详情) {
                Bundle bundle = new Bundle();
                // The target user's id goes under "uid", and the action's type string is reused as
                // the initial tab position "pos".
                bundle.putString("uid", action.getContentid());
                if (StringUtils.isEmpty(action.getType())) {
                    // An empty type gives position 0. For example, type "2" gives pos 2, and type
                    // "" gives pos 0.
                    bundle.putInt("pos", 0);
                } else {
                    // Integer.valueOf throws NumberFormatException for a non-numeric type. The
                    // catch below logs it, and the user page is not opened at all.
                    bundle.putInt("pos", Integer.valueOf(action.getType()));
                }
                // This line is reached only after "pos" has been set, so UserDetailFragment always
                // receives both "uid" and "pos" from this branch.
                SharedFragmentActivity.startFragmentActivity(context,
                        UserDetailFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.聊天详情) {
                // This branch, 任务 and 记者列表 hand an anonymous user to LoginUtil. 我的红包 and 发动态
                // instead open LoginFragment themselves with the action attached.
                if (AppInfo.getInstance().isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", action.getContentid());
                    bundle.putString("name", action.getTitle());
                    SharedFragmentActivity.startFragmentActivity(context, ChatFragment.class,
                            bundle);
                } else {
                    LoginUtil.instance.login(context);
                }

            } else if (action.getActiontype() == ActionInfo.积分商城) {
                Bundle bundle = new Bundle();
                // The shop address is fixed in code, so no field of the action affects which page
                // the shop webview loads.
                bundle.putString("url", "https://shop.example/api/v3/shop/shoplist");
                SharedFragmentActivity.startFragmentActivity(context,
                        ShopWebviewFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.直通车部门主题列表) {
                Bundle bundle = new Bundle();
                bundle.putString("id", action.getContentid());
                // Only the content id is forwarded. The department topic list screen gets no title
                // or type from the action.
                SharedFragmentActivity.startFragmentActivity(context, CommunityFormListFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.区县新闻列表) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context, HomeNewsTitleFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.记者列表) {
                // The reporter list is gated on login, unlike the other HomeNewsTitleFragment
                // branches, which open it for anyone.
                if (AppInfo.getInstance().isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("action", action);
                    SharedFragmentActivity.startFragmentActivity(context, HomeNewsTitleFragment.class, bundle);
                } else {
                    LoginUtil.instance.login(context);
                }
            } else if (action.getActiontype() == ActionInfo.县市区新闻详情) {
                Bundle bundle = new Bundle();
                // This changes the caller's own ActionInfo. Afterwards its action type reads as
                // 新闻详情 and its type as "xsqbm", so a caller that reuses the object would take the
                // 新闻详情 branch next time. The setters run before putSerializable so the detail
                // screen sees the rewritten values.
                action.setActiontype(ActionInfo.新闻详情);
                action.setType("xsqbm");
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context, HomeNewsDetailFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.动态视频详情) {
                // The video detail for a circle post opens CircleVedioFragment, not the
                // VedioFragment used by 视频详情.
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context, CircleVedioFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.二手房详情) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context, SecondHouseDetailFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.租房详情) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context, RentHouseDetailFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.二手房列表) {
                // The second-hand, rental and new-house list branches all send the same event
                // name, so the analytics data cannot tell these three lists apart. Here the event
                // is sent before the screen is requested, so it is counted even if starting
                // throws.
                MobclickAgent.onEvent(context, "click_secondhouse_more");
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                // All three house list types open HouseSecondSearchListFragment. Only the action
                // type inside the serialized action tells the screen which list to show.
                SharedFragmentActivity.startFragmentActivity(context, HouseSecondSearchListFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.租房列表) {
                MobclickAgent.onEvent(context, "click_secondhouse_more");
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context, HouseSecondSearchListFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.新房列表) {
                MobclickAgent.onEvent(context, "click_secondhouse_more");
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context, HouseSecondSearchListFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.新房详情) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context, HouseNewDetailFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.生活服务) {
                // Like the live list branch, this passes a null Bundle, so LocalLifeFragment gets
                // no arguments.
                SharedFragmentActivity.startFragmentActivity(context, LocalLifeFragment.class, null);
            } else if (action.getActiontype() == ActionInfo.所有圈子) {
                // 所有圈子 and 领导详情 are routed to the shared title screen, not to a detail screen of
                // their own.
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context, HomeNewsTitleFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.领导详情) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context, HomeNewsTitleFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.求职_收到的简历) {
                // The six 求职_ branches and 招人_职位互动 all send the same Bundle shape to the same
                // screen. The action type carried inside the action is the only thing that
                // separates them.
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context, HomeNewsTitleFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.求职_我的申请) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context, HomeNewsTitleFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.求职_我的发布) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context, HomeNewsTitleFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.求职_我的收藏) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context, HomeNewsTitleFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.求职_看过我) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context, HomeNewsTitleFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.求职_职位互动) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context, HomeNewsTitleFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.招人_职位互动) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context, HomeNewsTitleFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.职位详情) {
                // The recruitment detail types each open their own fragment, but all of them
                // receive the whole action under "action".
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context, PostDetailFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.人才详情) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context, PostTalentDetailFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.简历详情) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context, PostTalentShowDetailFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.老板详情) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context, PostCompanyBossDetailFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.求职招聘) {
                // 求职招聘 opens PostFragment, the one recruitment branch that does not go to a detail
                // screen or the shared title screen.
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context, PostFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.我的爆料) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context, HomeNewsTitleFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.新闻报料) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context, HomeNewsTitleFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.房产) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context, HomeNewsTitleFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.相亲交友) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                // Both dating branches pass the whole action. The list goes to LoveFragment and
                // the user detail to LoveUserInfoFragment.
                SharedFragmentActivity.startFragmentActivity(context, LoveFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.相亲交友用户详情) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context, LoveUserInfoFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.专题新闻列表) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context, HomeNewsTitleFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.聊天列表) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context, HomeNewsTitleFragment.class, bundle);
            } else if (action.getActiontype() == ActionInfo.我的红包) {
                // When the user is not logged in, LoginFragment opens with the same action
                // attached, so the login screen holds the original target. When logged in,
                // MineMoneyFragment opens directly.
                if (!AppInfo.getInstance().isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("action", action);
                    SharedFragmentActivity.startFragmentActivity(context, LoginFragment.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("action", action);
                    SharedFragmentActivity.startFragmentActivity(context, MineMoneyFragment.class, bundle);
                }
            } else if (action.getActiontype() == ActionInfo.发动态) {
                // Posting follows the same login pattern as the red-packet branch, with
                // NewCircleAddFragment as the screen for logged-in users.
                if (!AppInfo.getInstance().isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("action", action);
                    SharedFragmentActivity.startFragmentActivity(context, LoginFragment.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("action", action);
                    SharedFragmentActivity.startFragmentActivity(context, NewCircleAddFragment.class, bundle);
                }
            } else if (action.getActiontype() == ActionInfo.我的获奖贴) {
                // This is the last branch. Any action type not matched by now falls out of the
                // chain, and the method returns without opening anything.
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                SharedFragmentActivity.startFragmentActivity(context, HomeNewsTitleFragment.class, bundle);
            }
        } catch (Exception e) {
            // The exception is written to the log with its stack trace under the tag
            // "JumpFragmentUtil" and is not rethrown. The caller gets no signal that the jump
            // failed, and no message is shown to the user.
            Log.e("JumpFragmentUtil", "startActivity failed", e);
        }

    }
}
