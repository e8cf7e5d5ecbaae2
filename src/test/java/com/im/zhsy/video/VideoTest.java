/*
 * Starts the live, video-grid and full-screen video screens the way the app does, then likes,
 * comments, replies and posts an update, polling each screen's decor view for the expected text.
 * Before each test, ShadowMediaPlayer is given media info for every video URL the screens play.
 * Comment lists loaded before a comment was stored are pulled to refresh until it appears. Tests
 * that act as a user log in as uid 1, and @After logs out.
 */
package com.im.zhsy.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.ServerTest;
import com.im.zhsy.Views;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.common.image.ImageItem;
import com.im.zhsy.event.ListImageItemEvent;
import com.im.zhsy.event.ReplyEvent;
import com.im.zhsy.fragment.VedioViewPagerFragment;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiNewsContentPositionListInfo;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.model.UserInfo;
import com.im.zhsy.view.jzvd.Jzvd;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The video and live screens' jobs, each started as the app starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class VideoTest extends ServerTest {

    /**
     * Waits for each text in the given order; on a timeout it rethrows naming the missing text.
     */
    static void shows(View root, String... texts) throws Exception {
        for (String text : texts) {
            try {
                idleUntil(() -> Views.hasText(root, text));
            } catch (AssertionError e) {
                throw new AssertionError("not shown: " + text);
            }
        }
    }

    /** Clicks the first list row that shows text. */
    static boolean clickRow(View view, String text) {
        // Tries a RecyclerView's direct children first and stops at the first one showing the text
        // whose performClick returns true, meaning a click listener ran. It then recurses into
        // every child group. Returns false when no row was clicked; the tests ignore the result.
        if (view instanceof RecyclerView) {
            for (int i = 0; i < ((RecyclerView) view).getChildCount(); i++) {
                View row = ((RecyclerView) view).getChildAt(i);
                if (Views.hasText(row, text) && row.performClick()) {
                    return true;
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

    /** Pulls the shown comment list down until it holds text (a list loaded before the comment was stored). */
    static void commentsShow(String text) throws Exception {
        // Takes the comment list as the latest dialog. Each failed check starts another refresh,
        // so the list reloads on every poll until the text appears.
        Dialog comments = ShadowDialog.getLatestDialog();
        BGARefreshLayout refresh = comments.findViewById(R.id.refresh_layout);
        idleUntil(() -> {
            if (Views.hasText(comments.getWindow().getDecorView(), text)) {
                return true;
            }
            refresh.beginRefreshing();
            return false;
        });
    }

    static void login() {
        UserInfo user = new UserInfo();
        user.setUid("1");
        user.setNickname("城市读者");
        AppInfo.getInstance().login(user);
    }

    /** The videos of the video channel, as the shadow MediaPlayer plays them. */
    @Before
    public void videos() {
        // Each id becomes a URL under the video host, registered with a 45000 ms duration and a 0
        // ms preparation delay.
        for (String id : new String[]{"v/1010", "v/1011", "v/1101", "v/1102", "v/1103", "v/503-1", "c/601", "c/602"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://video.portal.example/" + id + ".mp4"),
                    new ShadowMediaPlayer.MediaInfo(45000, 0));
        }
    }

    @After
    public void logout() {
        AppInfo.getInstance().loginout();
    }

    /** The live list shows what is live, coming and to replay; a replay opens with its text live, whose video plays. */
    @Test
    public void theLiveListOpensAReplay() throws Exception {
        SharedFragmentActivity list = open(ActionInfo.直播列表, null, null);
        View root = list.getWindow().getDecorView();
        shows(root, "十堰马拉松鸣枪开跑", "武当山春季旅游推介会", "市民服务中心开放日", "汽车城新能源车展开幕");
        clickRow(root, "市民服务中心开放日");
        SharedFragmentActivity detail = next();
        // The replay must show its text-live entries and the ended-state text.
        shows(detail.getWindow().getDecorView(), "走进窗口，看一件事怎么办", "开放日活动结束，感谢收看", "直播已经结束");

        // A video update of the text live plays on its own screen
        clickRow(detail.getWindow().getDecorView(), "开放日现场视频回顾");
        SharedFragmentActivity play = next();
        // The player on the new screen must hold the URL of the update's video.
        assertEquals("https://video.portal.example/v/503-1.mp4", ((Jzvd) play.findViewById(R.id.player)).jzDataSource.url);
    }

    /** A viewer likes and comments on a live; its reporter posts an update with two pictures that then lists with both. */
    @Test
    public void aLiveIsLikedCommentedAndItsReporterPostsAnUpdate() throws Exception {
        login();
        SharedFragmentActivity detail = open(ActionInfo.横屏直播详情, "501", null);
        View root = detail.getWindow().getDecorView();
        // The like count is 36 before the tap and must become 37 after it.
        shows(root, "十堰马拉松鸣枪开跑", "领跑集团通过10公里折返点", "直播已经开始", "36");
        detail.findViewById(R.id.tv_zan).performClick();
        shows(root, "37");

        // the reply button of the bottom bar, beside the like button
        ((View) detail.findViewById(R.id.tv_zan).getParent()).findViewById(R.id.tv_reply).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_infra_message)).setText("加油，跑者们！");
        input.findViewById(R.id.tv_infra_send).performClick();
        idleUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(1);
        ((BGARefreshLayout) ((ViewPager) detail.findViewById(R.id.viewpager)).getChildAt(1).findViewById(R.id.refresh_layout)).beginRefreshing();
        shows(root, "加油，跑者们！");

        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(0);
        detail.findViewById(R.id.tv_add).performClick();
        SharedFragmentActivity add = next();
        ((EditText) add.findViewById(R.id.et_content)).setText("冲线！全程冠军诞生");
        // The first picture file holds three bytes and the second is empty; both are handed over
        // in a ListImageItemEvent, the event the submit screen is sent picked images by.
        File photo = File.createTempFile("finish", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        item.mimeType = "image/jpeg";
        ImageItem second = new ImageItem();
        second.path = File.createTempFile("podium", ".jpg").getPath();
        second.mimeType = "image/jpeg";
        EventBus.getDefault().post(new ListImageItemEvent(Arrays.asList(item, second)));
        add.findViewById(R.id.tv_submit).performClick();
        // The add screen finishing marks the submit as done before its toast is checked.
        idleUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        ((BGARefreshLayout) ((ViewPager) detail.findViewById(R.id.viewpager)).getChildAt(0).findViewById(R.id.refresh_layout)).beginRefreshing();
        // The new update lists under the poster's name with the reporter role in brackets.
        shows(root, "冲线！全程冠军诞生", "城市读者(直播员)");
        idleUntil(() -> pictures(root) == 2);
    }

    /** The most pictures that one update of a live's text list shows. */
    static int pictures(View view) {
        // Takes the child count of each ll_logo view and keeps the largest in the tree; for
        // example, updates with two pictures and with none give 2.
        int most = view.getId() == R.id.ll_logo ? ((ViewGroup) view).getChildCount() : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            most = Math.max(most, pictures(((ViewGroup) view).getChildAt(i)));
        }
        return most;
    }

    /** The short-video grid lists the video channel; a video opens in the full-screen feed. */
    @Test
    public void theVideoGridOpensAVideo() throws Exception {
        // The third argument selects the small-video grid.
        SharedFragmentActivity grid = open(ActionInfo.视频列表, null, "videosmall");
        View root = grid.getWindow().getDecorView();
        shows(root, "武当山云海日出美如画", "汉江边的夜跑人群", "航拍：春日里的城市新貌");
        clickRow(root, "汉江边的夜跑人群");
        shows(next().getWindow().getDecorView(), "汉江边的夜跑人群");

        // the small-video feed, opened on a video of a list, keeps the pages beside the shown one:
        // a reply tapped under the shown video aims the shown video's reply box only
        List<NewsContent> videos = new ArrayList<>();
        // Builds three videos with content ids 1101 to 1103, matching mp4 URLs and video-detail
        // actions; pos 1 opens on the second one.
        String[] titles = {"武当山云海日出美如画", "汉江边的夜跑人群", "航拍：春日里的城市新貌"};
        for (int i = 0; i < titles.length; i++) {
            NewsContent video = new NewsContent();
            video.setContentid(1101 + i);
            video.setTitle(titles[i]);
            video.setMediaurl("https://video.portal.example/v/" + (1101 + i) + ".mp4");
            ActionInfo action = new ActionInfo();
            action.setActiontype(ActionInfo.视频详情);
            action.setContentid(String.valueOf(1101 + i));
            video.setActions(action);
            videos.add(video);
        }
        ApiNewsContentPositionListInfo opened = new ApiNewsContentPositionListInfo();
        opened.setList(videos);
        opened.setPos(1);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", opened);
        SharedFragmentActivity.startFragmentActivity(RuntimeEnvironment.getApplication(), VedioViewPagerFragment.class, bundle);
        SharedFragmentActivity feed = next();
        shows(feed.getWindow().getDecorView(), "汉江边的夜跑人群");
        login();
        EventBus.getDefault().post(new ReplyEvent("7", "跑跑", "3", 0));
        // Idling the main looper lets the posted ReplyEvent be delivered before the pages are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = feed.findViewById(R.id.pager);
        // instantiateItem on the current position returns the fragment already showing there
        // rather than a new one.
        Object shown = pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        List<Fragment> pages = feed.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments();
        // More than one page must exist, so the neighbours of the shown page are kept alive.
        assertTrue(pages.size() > 1);
        for (Fragment page : pages) {
            // Reads each page's private pid by reflection: only the shown page may hold "7", and
            // every other page must hold null.
            Field pid = page.getClass().getDeclaredField("pid");
            pid.setAccessible(true);
            assertEquals(page == shown ? "7" : null, pid.get(page));
        }
        // a like answered after the feed is closed changes nothing and doesn't crash
        ((Fragment) shown).getView().findViewById(R.id.tv_zan).performClick();
        // The feed is removed right after the like tap, so the like's answer arrives after its
        // fragment is gone.
        feed.getSupportFragmentManager().beginTransaction().remove(feed.getSupportFragmentManager().getFragments().get(0)).commitNow();
        Thread.sleep(300);
        // Sleeps, then polls server.quietFor(300), so the test ends only after the late answer has
        // been handled.
        idleUntil(() -> server.quietFor(300));
    }

    /** A viewer comments on a video in the full-screen feed and finds the comment in its list. */
    @Test
    public void aVideoCommentThenLists() throws Exception {
        login();
        SharedFragmentActivity feed = open(ActionInfo.视频详情, "1101", null);
        View root = feed.getWindow().getDecorView();
        // The feed is expected to show the logged-in user's name after an @.
        shows(root, "武当山云海日出美如画", "@城市读者");
        feed.findViewById(R.id.tv_reply).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_infra_message)).setText("云海太美了，周末就去");
        input.findViewById(R.id.tv_infra_send).performClick();
        // The comment button opens the comment list dialog that commentsShow reads.
        feed.findViewById(R.id.tv_comment).performClick();
        commentsShow("云海太美了，周末就去");
    }

    /** A viewer replies to a circle video in the vertical feed and its reply count rises. */
    @Test
    public void aCircleVideoReplyCounts() throws Exception {
        login();
        SharedFragmentActivity feed = open(ActionInfo.动态视频详情, "601", null);
        View root = feed.getWindow().getDecorView();
        shows(root, "骑行环库公路，一路都是风景", "@跑跑");
        feed.findViewById(R.id.tv_reply).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_infra_message)).setText("下次带上我");
        input.findViewById(R.id.tv_infra_send).performClick();
        // The reply count on the comment button must rise to 1 after sending.
        idleUntil(() -> "1".equals(((TextView) feed.findViewById(R.id.tv_comment)).getText().toString()));

        // a reply to that comment, from the comment list, lists under the comment
        feed.findViewById(R.id.tv_comment).performClick();
        commentsShow("下次带上我");
        Dialog comments = ShadowDialog.getLatestDialog();
        RecyclerView rows = comments.findViewById(R.id.rv_comment);
        // Taps the reply button of the first comment row in the list.
        rows.getChildAt(0).findViewById(R.id.tv_reply).performClick();
        ((EditText) input.findViewById(R.id.et_infra_message)).setText("好啊，一起去");
        input.findViewById(R.id.tv_infra_send).performClick();
        idleUntil(() -> {
            // Looks only inside the first row's reply area and refreshes the list until the reply
            // appears there.
            if (Views.hasText(rows.getChildAt(0).findViewById(R.id.ll_reply), "好啊，一起去")) {
                return true;
            }
            ((BGARefreshLayout) comments.findViewById(R.id.refresh_layout)).beginRefreshing();
            return false;
        });
    }

    /** A viewer likes a vertical live and comments on it; the comment lists under it. */
    @Test
    public void aVerticalLiveIsLikedAndCommented() throws Exception {
        login();
        SharedFragmentActivity live = open(ActionInfo.竖屏直播详情, "505", null);
        View root = live.getWindow().getDecorView();
        // The like count starts at 17 and must reach 18 after the tap.
        shows(root, "丹江口水库开渔节", "17");
        live.findViewById(R.id.tv_zan).performClick();
        shows(root, "18");
        live.findViewById(R.id.tv_reply).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_infra_message)).setText("渔船出港真壮观");
        input.findViewById(R.id.tv_infra_send).performClick();
        // Waits for the comment-success toast before opening the comment list to look for the
        // comment.
        idleUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        live.findViewById(R.id.tv_comment).performClick();
        commentsShow("渔船出港真壮观");
    }
}
