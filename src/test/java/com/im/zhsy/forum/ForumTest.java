package com.im.zhsy.forum;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.ServerTest;
import com.im.zhsy.Views;
import com.im.zhsy.activity.MainActivity;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.fragment.HomeGovermentListFragment;
import com.im.zhsy.fragment.HomeLeaderListFragment;
import com.im.zhsy.fragment.LoginPassFragment;
import com.im.zhsy.fragment.MainFormFragment;
import com.im.zhsy.fragment.MainFragment;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.util.LoginUtil;
import com.im.zhsy.view.border.BottomBarLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The forum's jobs, each started as the app starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ForumTest extends ServerTest {

    static void shows(View root, String... texts) throws Exception {
        for (String text : texts) {
            idleUntil(() -> Views.hasText(root, text));
        }
    }

    /** Clicks the row of a list that shows text. */
    static boolean clickRow(View view, String text) {
        if (view instanceof RecyclerView) {
            for (int i = 0; i < ((RecyclerView) view).getChildCount(); i++) {
                View row = ((RecyclerView) view).getChildAt(i);
                if (Views.hasText(row, text)) {
                    return row.performClick();
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickRow(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The seed reader logs in by password on the login page. */
    static void login() throws Exception {
        LoginUtil.instance.login(App.getInstance());
        Fragment login = next().getSupportFragmentManager().findFragmentById(R.id.fl_main);
        for (Fragment page : login.getChildFragmentManager().getFragments()) {
            if (page instanceof LoginPassFragment) {
                ((EditText) page.getView().findViewById(R.id.et_tel)).setText("13800000001");
                ((EditText) page.getView().findViewById(R.id.et_pass)).setText("duzhe2025");
                ((CheckBox) page.getView().findViewById(R.id.cb_check)).setChecked(true);
                page.getView().findViewById(R.id.tv_login).performClick();
            }
        }
        idleUntil(() -> AppInfo.getInstance().isLogin());
    }

    @After
    public void logout() {
        AppInfo.getInstance().loginout();
    }

    /** A member reads a thread with its floors and replies; the reply then shows under it. */
    @Test
    public void aReplyToAThreadThenShows() throws Exception {
        login();
        SharedFragmentActivity detail = open(ActionInfo.论坛详情, "801");
        View root = detail.getWindow().getDecorView();
        shows(root, "老城区哪家早点最地道", "车城杂谈", "五堰的牛肉面，几十年的老味道", "1楼");
        detail.findViewById(R.id.tv_reply).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_message)).setText("明早就去尝尝");
        input.findViewById(R.id.tv_send).performClick();
        shows(root, "明早就去尝尝", "2楼");
    }

    /** The boards list, a board's threads, and following the board, which the boards list then counts and whose threads the forum tab's 关注 page then lists. */
    @Test
    public void aFollowedBoardCountsItsNewFan() throws Exception {
        login();
        SharedFragmentActivity boards = open(ActionInfo.论坛全部板块, null);
        shows(boards.getWindow().getDecorView(), "车城杂谈", "粉丝：1280人", "二手交易");
        clickRow(boards.getWindow().getDecorView(), "车城杂谈");
        SharedFragmentActivity board = next();
        View root = board.getWindow().getDecorView();
        shows(root, "车城杂谈", "主贴：2", "老城区哪家早点最地道", "晒晒我家阳台的花");
        board.findViewById(R.id.tv_follow).performClick();
        shows(root, "已关注");
        shows(open(ActionInfo.论坛全部板块, null).getWindow().getDecorView(), "粉丝：1281人");
        shows(followPage(forum()).getView(), "老城区哪家早点最地道");
    }

    /** A member starts a thread in a board; it then lists first in the board. */
    @Test
    public void aNewThreadThenListsInItsBoard() throws Exception {
        login();
        SharedFragmentActivity board = open(ActionInfo.论坛主题列表, "89");
        shows(board.getWindow().getDecorView(), "二手自行车出让");
        board.findViewById(R.id.rl_ask).performClick();
        SharedFragmentActivity add = next();
        ((EditText) add.findViewById(R.id.et_title)).setText("出一台九成新婴儿车");
        ((EditText) add.findViewById(R.id.et_content)).setText("宝宝长大了用不上，张湾自提");
        add.findViewById(R.id.tv_submit).performClick();
        idleUntil(add::isFinishing);
        shows(open(ActionInfo.论坛主题列表, "89").getWindow().getDecorView(), "出一台九成新婴儿车", "二手自行车出让");
    }

    /** The leaders channel lists the leaders; one leader's page shows their profile and only their news, and their article shows the leader's block. */
    @Test
    public void aLeadersPageShowsTheirNews() throws Exception {
        SharedFragmentActivity.startFragmentActivity(App.getInstance(), HomeLeaderListFragment.class, new Bundle());
        SharedFragmentActivity leaders = next();
        shows(leaders.getWindow().getDecorView(), "王建国", "市长", "李明华");
        clickRow(leaders.getWindow().getDecorView(), "王建国");
        View root = next().getWindow().getDecorView();
        shows(root, "负责市政府全面工作", "王建国调研汉江生态保护工作", "市政府常务会议研究民生实事项目");
        assertFalse(Views.hasText(root, "李明华督导城区道路改造进度"));
        clickRow(root, "王建国调研汉江生态保护工作");
        shows(next().getWindow().getDecorView(), "领导详情", "市政府常务会议研究民生实事项目");
    }

    /** The 民意直通车 channel lists the questions; a department's page counts its own; an answered one shows the answer. */
    @Test
    public void aDepartmentsQuestionShowsItsAnswer() throws Exception {
        SharedFragmentActivity.startFragmentActivity(App.getInstance(), HomeGovermentListFragment.class, new Bundle());
        shows(next().getWindow().getDecorView(), "张湾区某小区路灯坏了一个月", "公交5路能否延长末班车时间");
        SharedFragmentActivity department = open(ActionInfo.直通车部门主题列表, "11");
        View root = department.getWindow().getDecorView();
        shows(root, "主题数：1", "回复率：96%", "张湾区某小区路灯坏了一个月");
        assertFalse(Views.hasText(root, "公交5路能否延长末班车时间"));
        clickRow(root, "张湾区某小区路灯坏了一个月");
        shows(next().getWindow().getDecorView(), "民意直通车", "已安排维修人员本周内完成更换");
    }

    /** The forum tab of the launcher, once the launcher has refreshed the profile. */
    static Fragment forum() throws Exception {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> launcher.getSupportFragmentManager().findFragmentById(R.id.fl_main) instanceof MainFragment
                && AppInfo.getInstance().getUserInfo().getNavigation() != null);
        Fragment main = launcher.getSupportFragmentManager().findFragmentById(R.id.fl_main);
        ((BottomBarLayout) main.getView().findViewById(R.id.bottom_bar)).getBottomItem(3).performClick();
        Fragment forum = null;
        for (Fragment tab : main.getChildFragmentManager().getFragments()) {
            forum = tab instanceof MainFormFragment ? tab : forum;
        }
        shows(forum.getView(), "老城区哪家早点最地道");
        return forum;
    }

    /** The 关注 page of the forum tab, shown. */
    static Fragment followPage(Fragment forum) {
        ((ViewPager) forum.getView().findViewById(R.id.pager)).setCurrentItem(2);
        return forum.getChildFragmentManager().getFragments().get(2);
    }

    /** After the launcher has refreshed the profile, the forum tab's 关注 page lists the followed members' threads, and its search finds threads by a word. */
    @Test
    public void theFollowPageAndSearchListTheirThreads() throws Exception {
        login();
        Fragment forum = forum();
        Fragment tab = followPage(forum);
        shows(tab.getView(), "晒晒我家阳台的花");
        // a thread of a board that is not followed, by a member who is not followed
        assertFalse(Views.hasText(tab.getView(), "张湾区某小区路灯坏了一个月"));
        forum.getView().findViewById(R.id.iv_search).performClick();
        SharedFragmentActivity search = next();
        ((EditText) search.findViewById(R.id.et_search)).setText("自行车");
        search.findViewById(R.id.tv_search).performClick();
        shows(search.getWindow().getDecorView(), "二手自行车出让");
    }
}
