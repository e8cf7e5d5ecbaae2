/*
 * Drives MainActivity under Robolectric, dismisses a privacy dialog if one is showing, then clicks
 * bottom-bar items and polls the visible child fragment's text until it holds the expected
 * strings. start returns the MainFragment found in fl_main, and open and page act on it. texts
 * flattens a view tree into one string that open, row and the tests search. Tests that need a user
 * set it on the AppInfo singleton before start and log out in finally, so the login does not carry
 * into later tests. Server-side records are read by reflection on the server object's private db
 * JSON object.
 */
package com.im.zhsy.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.R;
import com.im.zhsy.ServerTest;
import com.im.zhsy.AppInfo;
import com.im.zhsy.activity.MainActivity;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.event.RefreshEvent;
import com.im.zhsy.fragment.CircleFragment;
import com.im.zhsy.fragment.MainFormFragment;
import com.im.zhsy.fragment.MainFragment;
import com.im.zhsy.fragment.MainMessageFragment;
import com.im.zhsy.fragment.RedEnvelopesFragment;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiConfigInfo;
import com.im.zhsy.model.BaseInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.UserInfo;
import com.im.zhsy.util.HttpUtil;
import com.im.zhsy.view.border.BottomBarLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Each tab of the bottom bar opens when its item is clicked and shows what the stand-in server holds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class TabsTest extends ServerTest {

    /**
     * Builds and sets up the activity, then returns the MainFragment only once fl_main holds one.
     */
    private MainFragment start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The privacy dialog is clicked through only when it is the latest AlertDialog and is
        // showing, so a run without it passes straight on.
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        if (privacy != null && privacy.isShowing()) {
            privacy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        untilChannels();
        // The fragment in fl_main is polled before the cast, so the cast never runs on a fragment
        // of another type.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_main) instanceof MainFragment);
        return (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_main);
    }

    /** Clicks bottom-bar item position and waits until the shown tab holds every one of texts. */
    private static Fragment open(MainFragment main, int position, String... texts) throws Exception {
        ((BottomBarLayout) main.getView().findViewById(R.id.bottom_bar)).getBottomItem(position).performClick();
        // A one-element array because the lambda can only capture effectively final locals; it
        // also lets the catch block report the fragment seen last.
        Fragment[] shown = new Fragment[1];
        try {
            idleUntil(() -> {
                // When more than one child fragment is visible, the one later in the manager's
                // list wins, because each match overwrites shown[0].
                for (Fragment f : main.getChildFragmentManager().getFragments()) {
                    if (f.isVisible()) {
                        shown[0] = f;
                    }
                }
                // With no fragment visible the text is empty, so any non-empty expected text
                // fails; with no texts at all the check holds on its first pass and returns
                // whatever fragment was visible then.
                String all = shown[0] == null ? "" : texts(shown[0].getView());
                for (String text : texts) {
                    if (!all.contains(text)) {
                        return false;
                    }
                }
                return true;
            });
        } catch (AssertionError e) {
            // Rethrows with the tab position, the fragment and all of its text, so a failure shows
            // what the tab held instead.
            throw new AssertionError("tab " + position + " (" + shown[0] + ") shows: " + (shown[0] == null ? "" : texts(shown[0].getView())));
        }
        return shown[0];
    }

    /** Turns the tab's pager to page index and waits until the tab holds every one of texts. */
    private static void page(MainFragment main, int position, int index, String... texts) throws Exception {
        // The first open has no texts and only yields the tab's fragment; the second open after
        // the page turn does the waiting.
        Fragment tab = open(main, position);
        ((ViewPager) tab.getView().findViewById(R.id.pager)).setCurrentItem(index);
        open(main, position, texts);
    }

    /**
     * Depth-first walk that appends each TextView's text followed by '|'; for example, a layout
     * holding TextViews "a" and "b" gives "a|b|".
     */
    static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    @Test
    public void eachTabShowsWhatTheServerHoldsAfterItsClick() throws Exception {
        MainFragment main = start();
        Fragment circle = open(main, 1, "热干面加蛋，一天好心情", "城事杂谈", "晒晒家乡的早餐");
        assertTrue(circle instanceof CircleFragment);
        Fragment red = open(main, 2, "每日签到", "滨江绿道的早晨，空气真好", "十七点红包今日开抢");
        assertTrue(red instanceof RedEnvelopesFragment);
        // The task button is clicked only after an ApiConfigInfo entry is in AppInfo's cache.
        idleUntil(() -> AppInfo.getInstance().getCacheData(ApiConfigInfo.class.getSimpleName()) != null);
        red.getView().findViewById(R.id.tv_task).performClick();
        // Robolectric only records started activities, so the intent the click started is taken
        // from the application shadow, and its "action" extra is read as an ActionInfo.
        Intent draw = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://app.news.example/lottery/8", ((ActionInfo) draw.getSerializableExtra("action")).getUrl());
        page(main, 2, 1, "我的早餐地图获评优秀文章");
        page(main, 2, 2, "红包达人", "￥14");
        Fragment form = open(main, 3, "老城区哪家早点最地道", "晒晒我家阳台的花");
        assertTrue(form instanceof MainFormFragment);
        page(main, 3, 1, "二手自行车出让");
        Fragment message = open(main, 4, "暴雨蓝色预警：请注意出行安全");
        assertTrue(message instanceof MainMessageFragment);
        page(main, 4, 1, "记者王晓", "跑民生线十年");
        open(main, 0).getView().findViewById(R.id.iv_user).performClick();
        // The started SharedFragmentActivity is built by hand from the recorded intent, because
        // Robolectric never launches it on its own.
        Activity mine = Robolectric.buildActivity(SharedFragmentActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertTrue(mine.findViewById(R.id.rl_money).getVisibility() == View.VISIBLE && mine.findViewById(R.id.rl_luck).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aReplyIsStoredAndListedAndTheFollowedUserShowsInFollowAndContacts() throws Exception {
        // The user is logged in before start, so the screens load as uid 1.
        UserInfo user = new UserInfo();
        user.setUid("1");
        user.setNickname("城市读者");
        AppInfo.getInstance().login(user);
        try {
            MainFragment main = start();
            open(main, 1, "滨江绿道的早晨，空气真好");
            BaseRequest reply = new BaseRequest();
            reply.setPid("202");
            reply.setUid("1");
            reply.setContent("明早一起跑");
            boolean[] stored = new boolean[1];
            // The reply goes straight through HttpUtil. Success sets the flag and posts a
            // RefreshEvent so the lists reload. Error does nothing, so a failed store shows up
            // only as the wait on stored timing out.
            HttpUtil.instance.replyData(reply, new HttpUtil.ResultInterface() {
                @Override
                public void success(BaseInfo info) {
                    stored[0] = true;
                    EventBus.getDefault().post(new RefreshEvent());
                }

                @Override
                public void error(String msg) {
                }
            });
            idleUntil(() -> stored[0]);
            // The circle tab is expected to list the reply as nickname, colon, content.
            open(main, 1, "城市读者:明早一起跑");
            page(main, 1, 1, "科技馆周末有免费讲座");
            page(main, 4, 2, "小鱼妈妈");
        } finally {
            // Logout runs even when an assertion fails, because AppInfo is a singleton shared
            // across tests.
            AppInfo.getInstance().loginout();
        }
    }

    /** The row of the outermost list under view that shows text. */
    private static View row(View view, String text) {
        // Searches depth-first. Inside a RecyclerView only its direct children are tested and
        // never entered, so the match is a whole row of the first list reached on the path.
        // Returns null when no row shows the text.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            View row = view instanceof RecyclerView ? (texts(child).contains(text) ? child : null) : row(child, text);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    /** Taps the share button of the circle post that shows text, then item in its share sheet. */
    private static void share(Fragment tab, String text, String item) throws Exception {
        // Assumes the row exists; the share button looked up is the one inside that row.
        row(tab.getView(), text).findViewById(R.id.tv_share_bottom).performClick();
        // The share sheet is taken as the latest dialog the click opened.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Waits until the sheet's list has laid out the wanted item before clicking it.
        idleUntil(() -> row(sheet, item) != null);
        row(sheet, item).performClick();
    }

    /** A reader's report of a post carries its author; an author (not uid 1) deletes their own post from its share sheet. */
    @Test
    public void reportingAPostAnswersAndDeletingOwnPostTakesItOffTheList() throws Exception {
        UserInfo user = new UserInfo();
        user.setUid("1");
        AppInfo.getInstance().login(user);
        try {
            MainFragment main = start();
            Fragment circle = open(main, 1, "新开的牛肉面馆排队一小时", "热干面加蛋，一天好心情");
            share(circle, "热干面加蛋，一天好心情", "举报");
            idleUntil(() -> "举报成功，我们会尽快处理".equals(ShadowToast.getTextOfLatestToast()));
            // The private db field of the server object is opened by reflection to read the stored
            // reports.
            Field db = server.getClass().getDeclaredField("db");
            db.setAccessible(true);
            JSONArray reports = ((JSONObject) db.get(server)).getJSONArray("tabsReports");
            // The newest report, the last entry of tabsReports, must carry 101, the author's uid,
            // as tuid.
            assertEquals("101", reports.getJSONObject(reports.size() - 1).getString("tuid"));
            UserInfo author = new UserInfo();
            author.setUid("101");
            // Login switches from uid 1 to 101 without a logout in between, so the same circle
            // fragment now acts for the author.
            AppInfo.getInstance().login(author);
            share(circle, "新开的牛肉面馆排队一小时", "删除");
            // Waits until no text anywhere under the main fragment holds the deleted post's text.
            idleUntil(() -> !texts(main.getView()).contains("新开的牛肉面馆排队一小时"));
            open(main, 1, "热干面加蛋，一天好心情");
        } finally {
            AppInfo.getInstance().loginout();
        }
    }
}
