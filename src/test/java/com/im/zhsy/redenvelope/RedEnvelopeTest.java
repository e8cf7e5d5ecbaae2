/*
 * Exercises the points, wallet, red envelope, lottery and invite screens under Robolectric, always
 * as user uid 1, who is logged in before each test and out after it. Screens are opened through
 * the inherited open and next helpers and waited on by their shown texts with until. The wallet
 * test also drives ActivityPresenter directly with its own ActivityView, to submit withdrawals and
 * to post MoneyUpdate, which updates the wallet screen that is already open.
 */
package com.im.zhsy.redenvelope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.ServerTest;
import com.im.zhsy.Views;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.event.ActivityCheckEvent;
import com.im.zhsy.event.MoneyUpdate;
import com.im.zhsy.fragment.ActivityRedDetailFragment;
import com.im.zhsy.fragment.CommonWebviewFragment;
import com.im.zhsy.fragment.InviteCodeFragment;
import com.im.zhsy.fragment.MineMoneyFragment;
import com.im.zhsy.fragment.MineMoneyWithdrawalFragment;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ActivityInfo;
import com.im.zhsy.model.ActivityMoneyWithDrawalInfo;
import com.im.zhsy.model.ApiBaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.UserInfo;
import com.im.zhsy.presenter.ActivityPresenter;
import com.im.zhsy.presenter.view.ActivityView;
import com.im.zhsy.util.LotteryDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Points and check-in, the wallet, a red envelope's claimers, the lottery popup and inviting friends, for the logged-in reader. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class RedEnvelopeTest extends ServerTest {

    /**
     * The Robolectric application whose started intents the tests read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so every screen here is seen as uid 1.
     */
    @Before
    public void login() {
        UserInfo user = new UserInfo();
        user.setUid("1");
        user.setNickname("城市读者");
        AppInfo.getInstance().login(user);
    }

    @After
    public void logout() {
        // ButterKnife's click debounce is lifted by a main-looper task: run it before the next test.
        shadowOf(Looper.getMainLooper()).idle();
        // Logs out so that no login state carries over into the next test.
        AppInfo.getInstance().loginout();
    }

    /**
     * Waits until all the texts are shown together; the root view is read once, before waiting.
     */
    private static void until(Activity screen, String... texts) throws Exception {
        View root = screen.getWindow().getDecorView();
        idleUntil(() -> {
            for (String text : texts) {
                if (!Views.hasText(root, text)) {
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void aCheckInAddsPointsOnceADay() throws Exception {
        Activity points = open(ActionInfo.任务, null);
        // The screen shows today's points and a check-in worth 5, as the texts check.
        until(points, "今日已获得0积分", "签到", "今日+5,明日+10", "完善用户资料最高得+30");
        assertEquals("20", ((TextView) points.findViewById(R.id.tv_total)).getText().toString());
        points.findViewById(R.id.tv_integral).performClick();
        until(points, "已签到", "今日已获得5积分");
        // 20 before check-in plus the 5 gained equals 25.
        assertEquals("25", ((TextView) points.findViewById(R.id.tv_total)).getText().toString());
        // A fresh points screen must load the check-in state, not rely on the first screen's view.
        Activity again = open(ActionInfo.任务, null);
        until(again, "已签到", "今日已获得5积分");
        again.findViewById(R.id.tv_integral).performClick();
        until(again, "已签到");
        // A second check-in the same day leaves the total at 25.
        assertEquals("25", ((TextView) again.findViewById(R.id.tv_total)).getText().toString());
    }

    @Test
    public void theWalletRefusesMoreThanTheBalanceCannotBindWeChatAndListsAnAcceptedWithdrawal() throws Exception {
        Activity wallet = open(ActionInfo.我的红包, null);
        until(wallet, "36元", "10元", "提现20元", "十七点红包", "+8");
        // The envelope name and its +8 amount are separate; no label joins a plus sign to the
        // name.
        assertFalse(Views.hasText(wallet.getWindow().getDecorView(), "+十七点红包"));
        RecyclerView amounts = wallet.findViewById(R.id.rv_news);
        // The amount at position 3 is above the balance and is refused with a toast.
        amounts.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("提现金额不能高于账户余额", ShadowToast.getTextOfLatestToast());
        // Position 2 is allowed, so submit starts the withdrawal screen.
        amounts.findViewHolderForAdapterPosition(2).itemView.performClick();
        wallet.findViewById(R.id.tv_submit).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MineMoneyWithdrawalFragment.class, intent.getSerializableExtra(SharedFragmentActivity.INTENT_FRAGMENT_NAME));
        Activity withdraw = Robolectric.buildActivity(SharedFragmentActivity.class, intent).setup().get();
        // The withdrawal screen shows the chosen amount.
        until(withdraw, "10");
        ((EditText) withdraw.findViewById(R.id.et_name)).setText("张三");
        // Submitting with a name opens the bind dialog; confirming it ends in the failure toast.
        withdraw.findViewById(R.id.tv_submit).performClick();
        AlertDialog bind = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(bind.isShowing());
        bind.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "失败了".equals(ShadowToast.getTextOfLatestToast()));

        // The server's side of a withdrawal, as the screen sends it once WeChat has answered.
        boolean[] accepted = new boolean[1];
        ActivityPresenter presenter = new ActivityPresenter(new ActivityView() {
            public void onGetSuccess(ActivityInfo info, String message) {
            }

            public void onWithDrawalListSuccess(List<ActivityMoneyWithDrawalInfo> list, String message) {
            }

            public void onPostSuccess(ApiBaseInfo info, String message) {
                accepted[0] = true;
                // MoneyUpdate on the default bus is what updates the open wallet screen with the
                // new balance.
                EventBus.getDefault().post(new MoneyUpdate());
            }

            public void onLoginSuccess(ApiBaseInfo info, String message) {
            }

            public void onError() {
            }
        });
        BaseRequest request = new BaseRequest();
        request.setUid("1");
        request.setUsername("张三");
        request.setPaymethod("1");
        request.setWechatid("wx-openid-1");
        request.setMoney("20");
        ShadowToast.reset();
        // 20 is refused.
        presenter.submitMoney(request);
        idleUntil(() -> "提现金额不能高于账户余额".equals(ShadowToast.getTextOfLatestToast()));
        request.setMoney("5");
        // 5 is accepted, and onPostSuccess sets the flag.
        presenter.submitMoney(request);
        idleUntil(() -> accepted[0]);
        // After MoneyUpdate the wallet shows 5元 as cash.
        idleUntil(() -> "5元".equals(((TextView) wallet.findViewById(R.id.tv_cashmoney)).getText().toString()));
        ((ViewPager) wallet.findViewById(R.id.pager)).setCurrentItem(1);
        until(wallet, "提取现金5元", "审核中", "提现至微信（张三）", "提取现金1元", "已到账");
    }

    @Test
    public void aRedEnvelopeShowsItsClaimersAndLeadsToMyWallet() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("contentid", "1001");
        // The detail screen reads its envelope id from the contentid key of the bundle.
        SharedFragmentActivity.startFragmentActivity(app, ActivityRedDetailFragment.class, bundle);
        Activity detail = next();
        until(detail, "50", "10个红包，已领取2个", "早起的鸟", "4元", "幸运星", "6元");
        detail.findViewById(R.id.tv_mine).performClick();
        // tv_mine starts MineMoneyFragment; the intent is only checked, not opened.
        assertEquals(MineMoneyFragment.class, shadowOf(app).getNextStartedActivity().getSerializableExtra(SharedFragmentActivity.INTENT_FRAGMENT_NAME));
    }

    @Test
    public void postingOffersOneLotteryChancePerPostAndItsButtonOpensTheDraw() throws Exception {
        // The invite screen is opened only to have a live screen for the lottery popup.
        SharedFragmentActivity.startFragmentActivity(app, InviteCodeFragment.class, null);
        Activity screen = next();
        // The event opens a LotteryDialog, which the test waits for.
        EventBus.getDefault().post(new ActivityCheckEvent("13", "7"));
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof LotteryDialog && ShadowDialog.getLatestDialog().isShowing());
        LotteryDialog lottery = (LotteryDialog) ShadowDialog.getLatestDialog();
        // The submit button closes the popup and starts a web view on the draw page.
        lottery.findViewById(R.id.tv_submit).performClick();
        assertFalse(lottery.isShowing());
        Intent draw = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonWebviewFragment.class, draw.getSerializableExtra(SharedFragmentActivity.INTENT_FRAGMENT_NAME));
        assertEquals("https://app.news.example/lottery/8", ((ActionInfo) draw.getSerializableExtra("action")).getUrl());
        // The same event is sent a second time.
        EventBus.getDefault().post(new ActivityCheckEvent("13", "7"));
        // Repeats a wait that holds at once thirty times, so a popup raised by the second event
        // would have had its chance to show before the check.
        for (int i = 0; i < 30; i++) {
            idleUntil(() -> true);
        }
        assertFalse(lottery.isShowing());
    }

    @Test
    public void invitingAFriendSharesNothingWhileSharingIsNotAvailable() throws Exception {
        SharedFragmentActivity.startFragmentActivity(app, InviteCodeFragment.class, null);
        Activity invite = next();
        until(invite, "告诉好友", "微信好友", "朋友圈", "QQ好友", "QQ空间");
        // Resets toasts so that only a toast from these two taps could be seen.
        ShadowToast.reset();
        invite.findViewById(R.id.tv_wechat).performClick();
        invite.findViewById(R.id.tv_pengyouquan).performClick();
        // Neither share tap shows a toast, and the screen stays open.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertFalse(invite.isFinishing());
    }
}
