/*
 * Tests housing, dating and local life screens under Robolectric. Each test starts a screen the
 * way a tap does: JumpFragmentUtil queues an intent for an ActionInfo, and start builds
 * SharedFragmentActivity from it. Every click that opens a screen queues one intent that the next
 * start call must take from the activity that clicked. waitFor polls Views.texts until the
 * expected strings appear, and clickRow finds the innermost list row that shows a text. The dating
 * test changes the AppInfo login and logs out in finally.
 */
package com.im.zhsy.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.ServerTest;
import com.im.zhsy.Views;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.fragment.PersonLoveFragment;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.UserInfo;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The housing, dating and local life jobs, each started as the app starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HouseTest extends ServerTest {

    /** Starts the screen that an action leads to, as a tap on it does. */
    static Activity open(ActionInfo action) {
        Application app = RuntimeEnvironment.getApplication();
        // The jump only queues an intent on the application; nothing is launched until start
        // builds it.
        JumpFragmentUtil.instance.startActivity(app, action);
        // getNextStartedActivity removes the queued intent, so each open call consumes exactly one
        // start.
        return start(shadowOf(app).getNextStartedActivity());
    }

    static Activity start(Intent intent) {
        return Robolectric.buildActivity(SharedFragmentActivity.class, intent).setup().get();
    }

    /**
     * contentid stays null for whole lists and names one item for detail screens.
     */
    static ActionInfo action(int type, String contentid) {
        ActionInfo action = new ActionInfo();
        action.setActiontype(type);
        action.setContentid(contentid);
        return action;
    }


    /**
     * Every string must be a substring of the same joined text, recomputed on each poll, so the
     * check follows the screen as answers arrive.
     */
    static void waitFor(Activity activity, String... shown) throws Exception {
        try {
            idleUntil(() -> {
                for (String text : shown) {
                    if (!Views.texts(activity.getWindow().getDecorView()).contains(text)) {
                        return false;
                    }
                }
                return true;
            });
        } catch (AssertionError e) {
            // Only the screen's joined texts are reported; the original error's message is
            // dropped.
            throw new AssertionError("screen shows: " + Views.texts(activity.getWindow().getDecorView()));
        }
    }

    /** Clicks the list row (a child of a RecyclerView) under root that shows text. */
    static void clickRow(View root, String text) {
        // Throws with the searched tree's texts when no row matches, instead of passing silently.
        View row = row(root, text);
        if (row == null) {
            throw new AssertionError("no row shows " + text + " in " + Views.texts(root));
        }
        row.performClick();
    }

    /**
     * A RecyclerView child is returned only if it shows the text and no nested list inside it has
     * a row that does. In a list of lists, the inner row wins: an outer row holding an inner row
     * "45万" is skipped, and the ViewGroup scan below then reaches the inner row. Null means no row
     * anywhere under view.
     */
    private static View row(View view, String text) {
        if (view instanceof RecyclerView) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (Views.texts(child).contains(text) && row(child, text) == null) {
                    return child;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = row(((ViewGroup) view).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    /** Picks choice in the filter drop-down that the latest click opened. */
    static void choose(String choice) {
        // Needs a popup to have been shown, or getLatestPopupWindow gives null. The content view
        // gets an exact width of 1080 and at most 3000 high, then is laid out, so its RecyclerView
        // has created child rows before clickRow searches them.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, 1080, menu.getMeasuredHeight());
        clickRow(menu, choice);
    }

    /** The second-hand listings show, a price filter narrows them, a listing opens; the house channel lists them too, under its circle's topic. */
    @Test
    public void secondHandListingsFilterByPriceAndOpen() throws Exception {
        Activity list = open(action(ActionInfo.二手房列表, null));
        waitFor(list, "北京路学区房三室出售", "人民商场旁精装两室", "3室2厅/118㎡");
        list.findViewById(R.id.rl_price).performClick();
        choose("30-50万");
        // Waiting for the unfiltered listing to leave first keeps the next waitFor from passing on
        // the old list.
        idleUntil(() -> !Views.texts(list.getWindow().getDecorView()).contains("北京路学区房三室出售"));
        // The '|' on both sides match only a TextView whose whole text is the estate name.
        waitFor(list, "30-50万", "人民商场旁精装两室", "45万", "|人民小区|");
        assertFalse(Views.texts(list.getWindow().getDecorView()).contains("东风公园旁四室大平层"));

        clickRow(list.getWindow().getDecorView(), "人民商场旁精装两室");
        // The click on the row queued the detail's intent on the list activity, not on the
        // application.
        Activity detail = start(shadowOf(list).getNextStartedActivity());
        waitFor(detail, "人民商场旁精装两室", "5921元/㎡", "人民路12号", "李经理");

        // Opens the house channel with contentid "2", which must show listings, news and a circle
        // topic together.
        Activity channel = open(action(ActionInfo.房产, "2"));
        waitFor(channel, "北京路学区房三室出售", "本地菜市场价格平稳", "你家小区物业怎么样", "来自楼市观察的圈子");
    }

    /** A rental shows in the rental list with its estate's name, and opens with its rent, deposit and contact; a second-hand listing shows the other listing of its estate under 同小区, which opens. */
    @Test
    public void aRentalOpensWithItsTerms() throws Exception {
        Activity list = open(action(ActionInfo.租房列表, null));
        waitFor(list, "滨江两室整租", "1600元/月", "|郧阳滨江壹号|");
        clickRow(list.getWindow().getDecorView(), "滨江两室整租");
        Activity detail = start(shadowOf(list).getNextStartedActivity());
        waitFor(detail, "滨江两室整租", "押一付三", "看江景，采光好。");

        Activity seconds = open(action(ActionInfo.二手房列表, null));
        waitFor(seconds, "北京路学区房三室出售");
        clickRow(seconds.getWindow().getDecorView(), "北京路学区房三室出售");
        Activity second = start(shadowOf(seconds).getNextStartedActivity());
        waitFor(second, "北京路学区房三室出售", "86万");
        RecyclerView same = second.findViewById(R.id.rv_same_house);
        // Exactly one row whose joined texts equal the given string, so any extra field or
        // different order fails.
        idleUntil(() -> same.getChildCount() == 1 && Views.texts(same).equals("汉江明珠城精装两室|62万|89㎡|茅箭区北京北路88号|"));
        // The click goes to the row's inner R.id.root view rather than the row itself.
        same.getChildAt(0).findViewById(R.id.root).performClick();
        waitFor(start(shadowOf(second).getNextStartedActivity()), "汉江明珠城精装两室", "6966元/㎡", "赵女士");

        // a listing no longer there answers without data: a tap on 电话 does nothing
        Activity gone = open(action(ActionInfo.二手房详情, "399"));
        // The test waits until server.quietFor(200) holds and passes if the tap on tv_tel throws
        // nothing.
        idleUntil(() -> server.quietFor(200));
        gone.findViewById(R.id.tv_tel).performClick();
    }

    /** A new-house project shows its price, news and unit types; its full info (each figure with its unit once) and unit list open. */
    @Test
    public void aNewHouseProjectShowsItsInfoNewsAndUnits() throws Exception {
        Activity list = open(action(ActionInfo.新房列表, null));
        waitFor(list, "汉江明珠城", "6800元/㎡", "郧阳滨江壹号");
        clickRow(list.getWindow().getDecorView(), "汉江明珠城");
        Activity project = start(shadowOf(list).getNextStartedActivity());
        waitFor(project, "汉江明珠城", "6800", "8号楼取得预售许可");
        project.findViewById(R.id.tv_news_more).performClick();
        Activity info = start(shadowOf(project).getNextStartedActivity());
        waitFor(info, "十堰汉江置业有限公司", "北京路小学", "产权年限：70年|", "占地面积：52000平方米|", "建筑面积：168000平方米|",
                "总户数：1260户|", "车位：1512个|", "物业费 ：1.6元/月/平方米|");
        project.findViewById(R.id.rl_unittype).performClick();
        Activity units = start(shadowOf(project).getNextStartedActivity());
        waitFor(units, "三室两厅两卫", "待售");
        assertTrue(Views.texts(units.getWindow().getDecorView()).contains("118"));
    }

    /** Members list by sex; a profile opens, is followed and liked, and shows in 喜欢列表; a member's own card is edited. */
    @Test
    public void aDatingMemberIsFoundLikedAndListed() throws Exception {
        UserInfo me = new UserInfo();
        me.setUid("1");
        me.setNickname("城市读者");
        me.setAlbum_status(3);
        // Logs in member 1 with album_status 3 before any dating screen opens.
        AppInfo.getInstance().login(me);
        try {
            Activity love = open(action(ActionInfo.相亲交友, null));
            waitFor(love, "汉江边的风", "武当山下", "在东风上班，喜欢爬山和摄影。");
            assertFalse(Views.texts(love.getWindow().getDecorView()).contains("柠檬不酸"));
            // tv_right switches to the other list, which is the first to show 柠檬不酸.
            love.findViewById(R.id.tv_right).performClick();
            waitFor(love, "柠檬不酸", "小城故事");
            clickRow(love.getWindow().getDecorView(), "柠檬不酸");
            Activity profile = start(shadowOf(love).getNextStartedActivity());
            waitFor(profile, "柠檬不酸", "护士", "周末喜欢去牛头山徒步。", "关注", "喜欢");
            profile.findViewById(R.id.tv_follow).performClick();
            waitFor(profile, "已关注");
            profile.findViewById(R.id.tv_love).performClick();
            waitFor(profile, "已喜欢");

            Bundle args = new Bundle();
            args.putString("type", "1");
            Application app = RuntimeEnvironment.getApplication();
            // With type "1", PersonLoveFragment must list the member just liked, under the title
            // 喜欢列表.
            SharedFragmentActivity.startFragmentActivity(app, PersonLoveFragment.class, args);
            Activity likes = start(shadowOf(app).getNextStartedActivity());
            waitFor(likes, "喜欢列表", "柠檬不酸");

            // member 501 edits their own card: the birthday and the height condition saved show again, and on their profile
            me.setUid("501");
            // The same UserInfo object, now with uid 501, is logged in again so that AppInfo holds
            // the new uid.
            AppInfo.getInstance().login(me);
            Activity editor = editor();
            tap(editor.findViewById(R.id.rl_birthday));
            ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.wv_year)).setCurrentItem(52);
            // The birthday is read back from the screen after submit, so the test does not depend
            // on which year wheel index 52 holds.
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_submit));
            String birthday = text(editor, R.id.tv_birthday);
            tap(editor.findViewById(R.id.tv_submit));
            Activity conditions = start(shadowOf(editor).getNextStartedActivity());
            // Each condition row opens either a picker with bt_submit, which is confirmed as it
            // is, or a plain list dialog whose first item is picked through performItemClick at
            // position 0.
            for (int id : new int[]{R.id.rl_age, R.id.rl_height, R.id.rl_education, R.id.rl_income}) {
                tap(conditions.findViewById(id));
                View pick = ShadowDialog.getLatestDialog().findViewById(R.id.bt_submit);
                if (pick != null) {
                    tap(pick);
                } else {
                    ((ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 0, 0);
                }
            }
            ((EditText) conditions.findViewById(R.id.et_des)).setText("爱笑，爱生活");
            // Read after the pickers close, so this is the height that gets saved.
            String height = text(conditions, R.id.tv_height);
            tap(conditions.findViewById(R.id.tv_submit));
            // The conditions screen finishes once saving ends; only then does the reopened editor
            // reflect the saved card.
            idleUntil(conditions::isFinishing);

            // Reopening from the profile shows what was stored, not what stayed on screen.
            Activity again = editor();
            assertEquals(birthday, text(again, R.id.tv_birthday));
            tap(again.findViewById(R.id.tv_submit));
            assertEquals(height, text(start(shadowOf(again).getNextStartedActivity()), R.id.tv_height));
            // The profile must show the age StringUtils.getAge derives from the saved birthday,
            // and the saved height.
            waitFor(open(action(ActionInfo.相亲交友用户详情, "501")), StringUtils.getAge(birthday), height);
        } finally {
            // Logs out even when an assertion fails, so the dating login does not leak into other
            // tests.
            AppInfo.getInstance().loginout();
        }
    }

    /** My own dating profile's editor, opened by its 编辑. */
    static Activity editor() throws Exception {
        // Member 501's own profile is the one that has tv_edit.
        Activity profile = open(action(ActionInfo.相亲交友用户详情, "501"));
        tap(profile.findViewById(R.id.tv_edit));
        Activity editor = start(shadowOf(profile).getNextStartedActivity());
        // Waits for "工程师" to confirm the editor has loaded the stored card before any field is
        // read.
        waitFor(editor, "工程师");
        return editor;
    }

    /** Taps a view; ButterKnife takes the next tap once the main looper has run. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws if the id is missing or is not a TextView.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Local life shows today's weather and the grid of services. */
    @Test
    public void localLifeShowsWeatherAndServices() throws Exception {
        Activity life = open(action(ActionInfo.生活服务, null));
        // Today's temperature, range and sky must show together with the service grid's entries.
        waitFor(life, "18°", "12~21°", "多云", "公交查询", "医院挂号");
    }
}
