package com.im.zhsy.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.ServerTest;
import com.im.zhsy.Views;
import com.im.zhsy.activity.MainActivity;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.common.image.ImageItem;
import com.im.zhsy.event.CircleRecommentEvent;
import com.im.zhsy.event.ListImageItemEvent;
import com.im.zhsy.fragment.CircleFragment;
import com.im.zhsy.fragment.MainFragment;
import com.im.zhsy.fragment.MineFragment;
import com.im.zhsy.fragment.NewCircleUserLookListFragment;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.UserInfo;
import com.im.zhsy.view.border.BottomBarLayout;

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

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** The circle's jobs: a post and its replies, communities, topics, publishing and who viewed me. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CircleTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void login() {
        UserInfo user = new UserInfo();
        user.setUid("1");
        user.setNickname("城市读者");
        AppInfo.getInstance().login(user);
    }

    @After
    public void logout() {
        AppInfo.getInstance().loginout();
    }

    private static void see(android.app.Activity screen, String... texts) throws Exception {
        for (String text : texts) {
            idleUntil(() -> Views.hasText(screen.getWindow().getDecorView(), text));
        }
    }

    /** A post's detail shows it, a reply sent from its input box then lists under it, and a like stays when it opens again. */
    @Test
    public void aReplyToAPostThenListsUnderIt() throws Exception {
        SharedFragmentActivity detail = open(ActionInfo.动态详情, "201");
        see(detail, "热干面加蛋，一天好心情");
        detail.findViewById(R.id.tv_reply).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_infra_message)).setText("明早我也去吃一碗");
        input.findViewById(R.id.tv_infra_send).performClick();
        see(detail, "明早我也去吃一碗", "城市读者");
        // a reply's 回复 opened and closed: the bottom input then answers the post itself
        RecyclerView rows = detail.findViewById(R.id.rv_news);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Views.hasText(rows.getChildAt(i), "明早我也去吃一碗")) {
                rows.getChildAt(i).findViewById(R.id.tv_reply).performClick();
            }
        }
        input.dismiss();
        detail.findViewById(R.id.tv_reply).performClick();
        ((EditText) input.findViewById(R.id.et_infra_message)).setText("再加一杯蛋酒");
        input.findViewById(R.id.tv_infra_send).performClick();
        see(detail, "再加一杯蛋酒");
        assertEquals(2, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
        detail.findViewById(R.id.ll_zan).performClick();
        // the like is sent on its own: the detail opens again until it counts it
        idleUntil(() -> {
            SharedFragmentActivity again = open(ActionInfo.动态详情, "201");
            see(again, "明早我也去吃一碗");
            return "6".contentEquals(((TextView) again.findViewById(R.id.tv_num)).getText());
        });
    }

    /** Clicks the row of the screen's list rv_news that shows text. */
    private static void clickRow(SharedFragmentActivity screen, String text) {
        RecyclerView rows = screen.findViewById(R.id.rv_news);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Views.hasText(rows.getChildAt(i), text)) {
                rows.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The list of all communities opens one with its topics; joining it raises its member count. The Mine page's 有奖报料 opens its community with its posts, which is joined too. */
    @Test
    public void joiningACommunityRaisesItsCount() throws Exception {
        SharedFragmentActivity all = open(ActionInfo.所有圈子, null);
        see(all, "城事杂谈", "亲子时光", "已加入", "1人参与");
        clickRow(all, "美食探店");
        SharedFragmentActivity community = next();
        see(community, "美食探店", "210人加入", "+加入", "十堰必吃小馆", "新开的牛肉面馆排队一小时");
        community.findViewById(R.id.tv_follow).performClick();
        see(community, "已加入");
        SharedFragmentActivity again = open(ActionInfo.所有圈子, null);
        see(again, "美食探店");
        clickRow(again, "美食探店");
        see(next(), "211人加入", "已加入");
        SharedFragmentActivity.startFragmentActivity(app, MineFragment.class, null);
        next().findViewById(R.id.tv_broke).performClick();
        SharedFragmentActivity broke = next();
        see(broke, "有奖报料", "860人加入", "+加入", "人民路公交站的站牌被风刮倒了", "北京路下水道井盖松动", "五堰菜市场门口占道经营");
        broke.findViewById(R.id.tv_follow).performClick();
        see(broke, "已加入");
    }

    /** The topics of a community list, and a topic opens with its posts. */
    @Test
    public void aTopicOfTheListOpensWithItsPosts() throws Exception {
        SharedFragmentActivity topics = open(ActionInfo.话题列表, "13");
        see(topics, "武当山下的周末");
        clickRow(topics, "武当山下的周末");
        see(next(), "武当山下的周末", "带上孩子去爬山");
        SharedFragmentActivity topic = open(ActionInfo.话题详情, "32");
        see(topic, "周末去哪儿", "分享周末好去处", "科技馆周末有免费讲座");
    }

    /** Who viewed me lists the readers of my posts, and not those who replied; a reader's row opens the reader's page. */
    @Test
    public void whoViewedMeListsTheReaders() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("type", "dynamicview");
        SharedFragmentActivity.startFragmentActivity(app, NewCircleUserLookListFragment.class, bundle);
        SharedFragmentActivity looks = next();
        see(looks, "谁看过我", "街角小馆访问过您的主页", "小鱼妈妈访问过您的主页");
        assertFalse(Views.hasText(looks.getWindow().getDecorView(), "跑跑"));
        clickRow(looks, "小鱼妈妈访问过您的主页");
        see(next(), "带娃逛遍十堰的公园");
        settle();
    }

    /** A post written with a photo and a vote, placed in a community, then shows first in the circle feed with its vote, which counts a vote, until an admin pins another post. */
    @Test
    public void aPublishedPostShowsInTheCircleFeed() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        if (privacy != null && privacy.isShowing()) {
            privacy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_main) instanceof MainFragment);
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_main);
        ((BottomBarLayout) main.getView().findViewById(R.id.bottom_bar)).getBottomItem(1).performClick();
        Fragment[] circle = new Fragment[1];
        idleUntil(() -> {
            for (Fragment f : main.getChildFragmentManager().getFragments()) {
                if (f instanceof CircleFragment && f.isVisible()) {
                    circle[0] = f;
                }
            }
            return circle[0] != null && Views.hasText(circle[0].getView(), "热干面加蛋，一天好心情");
        });
        circle[0].getView().findViewById(R.id.tv_add).performClick();
        SharedFragmentActivity add = next();
        ((EditText) add.findViewById(R.id.et_content)).setText("汉江边的晚霞美极了，随手一拍");
        File photo = File.createTempFile("sunset", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        item.mimeType = "image/jpeg";
        // the image picker hands the chosen photo back this way
        EventBus.getDefault().post(new ListImageItemEvent(Collections.singletonList(item)));
        RecyclerView photos = add.findViewById(R.id.rv_photo);
        idleUntil(() -> photos.getChildCount() == 2 && !photos.getChildAt(0).findViewById(R.id.tv_loading).isShown());
        add.findViewById(R.id.iv_vote).performClick();
        SharedFragmentActivity vote = next();
        ((EditText) vote.findViewById(R.id.et_title)).setText("周末去哪儿");
        ((EditText) vote.findViewById(R.id.et_one)).setText("爬武当山");
        ((EditText) vote.findViewById(R.id.et_two)).setText("逛汉江边");
        ((EditText) vote.findViewById(R.id.et_three)).setText("看场电影");
        ((EditText) vote.findViewById(R.id.et_four)).setText("去书店");
        // the third option is removed while the fourth shows: the fourth moves up; then it goes too
        vote.findViewById(R.id.iv_three_reduce).performClick();
        idleUntil(() -> "去书店".contentEquals(((EditText) vote.findViewById(R.id.et_three)).getText()));
        vote.findViewById(R.id.iv_three_reduce).performClick();
        idleUntil(() -> vote.findViewById(R.id.et_title).isShown());
        vote.findViewById(R.id.tv_submit).performClick();
        idleUntil(() -> add.findViewById(R.id.rl_vote).isShown());
        add.findViewById(R.id.tv_submit).performClick();
        SharedFragmentActivity select = next();
        see(select, "随手拍");
        clickRow(select, "随手拍");
        select.findViewById(R.id.tv_submit).performClick();
        idleUntil(add::isFinishing);
        idleUntil(() -> Views.hasText(circle[0].getView(), "汉江边的晚霞美极了，随手一拍"));
        see(activity, "周末去哪儿", "爬武当山", "逛汉江边");
        assertTrue(tap(circle[0].getView(), "爬武当山"));
        idleUntil(() -> Views.texts(circle[0].getView()).contains("1人参与"));
        // an admin's 置顶 in the share sheet of an older post
        EventBus.getDefault().post(new CircleRecommentEvent("205"));
        idleUntil(() -> {
            String feed = Views.texts(circle[0].getView());
            return feed.contains("我家楼下的银杏黄了") && feed.indexOf("我家楼下的银杏黄了") < feed.indexOf("汉江边的晚霞美极了");
        });
        settle();
    }

    /** Runs the looper a second, so that the answers of the other pages that reload land before the test ends. */
    private static void settle() throws Exception {
        long end = System.currentTimeMillis() + 1000;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** Taps the shown view under root that reads text. */
    private static boolean tap(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

}
