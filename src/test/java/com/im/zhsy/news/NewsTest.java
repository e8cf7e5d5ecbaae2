package com.im.zhsy.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;
import android.widget.EditText;

import com.im.zhsy.App;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.ServerTest;
import com.im.zhsy.Views;
import com.google.android.material.tabs.TabLayout;
import com.im.zhsy.activity.MainActivity;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.ChannelPagerAdapter;
import com.im.zhsy.common.SharedPreferencesUtils;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.ApiConfigInfo;
import com.im.zhsy.model.ApiTimeListInfo;
import com.im.zhsy.model.UserInfo;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.RedEnvelopesDialog;
import com.im.zhsy.view.CommonWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The news pages' jobs, each started as the app starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class NewsTest extends ServerTest {

    /** The row of the outermost list that shows text. */
    static View row(View view, String text) {
        if (view instanceof RecyclerView) {
            for (int i = 0; i < ((RecyclerView) view).getChildCount(); i++) {
                View row = ((RecyclerView) view).getChildAt(i);
                if (Views.hasText(row, text)) {
                    return row;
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

    static void shows(View root, String... texts) throws Exception {
        for (String text : texts) {
            idleUntil(() -> Views.hasText(root, text));
        }
    }

    /** A reader listens to an article and comments on it, the comment lists under it and the article's red envelope opens. */
    @Test
    public void aCommentOnAnArticleListsAndClaimsItsRedEnvelope() throws Exception {
        UserInfo user = new UserInfo();
        user.setUid("1");
        user.setNickname("城市读者");
        AppInfo.getInstance().login(user);
        try {
            // an article without a red envelope shows no envelope bar
            SharedFragmentActivity plain = open(ActionInfo.新闻详情, "1002", null);
            shows(plain.getWindow().getDecorView(), "市民服务中心推出周末延时办理");
            assertFalse(plain.findViewById(R.id.ll_envelopes).isShown());
            SharedFragmentActivity detail = open(ActionInfo.新闻详情, "1001", null);
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(plain);
            View root = detail.getWindow().getDecorView();
            shows(root, "城区新建三座口袋公园本周开放", "读新闻 领红包", "评论领红包");
            ShadowSettings.setCanDrawOverlays(true);
            detail.findViewById(R.id.iv_speak).performClick();
            assertTrue(shadowOf(App.getInstance()).getNextStartedService().getStringExtra("content").contains("相关工作正在有序推进"));
            detail.findViewById(R.id.tv_reply).performClick();
            Dialog input = ShadowDialog.getLatestDialog();
            ((EditText) input.findViewById(R.id.et_infra_message)).setText("口袋公园离家很近，周末带孩子去");
            input.findViewById(R.id.tv_infra_send).performClick();
            shows(root, "口袋公园离家很近，周末带孩子去");
            idleUntil(() -> ShadowDialog.getLatestDialog() instanceof RedEnvelopesDialog);
            assertEquals("2", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_money)).getText().toString());
            // a reply to the comment opens this article's reply box only, not that of the article behind
            row(root, "口袋公园离家很近，周末带孩子去").findViewById(R.id.tv_reply).performClick();
            assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.et_infra_message) != null
                    && String.valueOf(((EditText) d.findViewById(R.id.et_infra_message)).getHint()).startsWith("回复")).distinct().count());
            // the share sheet's card forwards the article to a new circle post
            detail.findViewById(R.id.iv_share).performClick();
            View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            shows(sheet, "分享卡片");
            row(sheet, "分享卡片").performClick();
            RecyclerView targets = ShadowDialog.getLatestDialog().findViewById(R.id.rv_share);
            idleUntil(() -> {
                targets.scrollToPosition(targets.getAdapter().getItemCount() - 1);
                return Views.hasText(targets, "转发到头条");
            });
            row(targets, "转发到头条").performClick();
            shows(next().getWindow().getDecorView(), "城区新建三座口袋公园本周开放");
        } finally {
            AppInfo.getInstance().loginout();
        }
    }

    /** The video list shows the videos, the gallery list the galleries. */
    @Test
    public void theVideoAndGalleryListsShowTheirItems() throws Exception {
        View videos = open(ActionInfo.视频列表, null, "video").getWindow().getDecorView();
        shows(videos, "航拍：春日里的城市新貌", "一分钟看懂新版公交线路");
        assertFalse(Views.hasText(videos, "图集：山城花海迎来最佳观赏期"));
        shows(open(ActionInfo.图库列表, null, null).getWindow().getDecorView(), "图集：山城花海迎来最佳观赏期");
    }

    /** A gallery opened from its list shows its photos; a comment on it lists under its comments. */
    @Test
    public void aGalleryShowsItsPhotosAndACommentOnItLists() throws Exception {
        UserInfo user = new UserInfo();
        user.setUid("1");
        user.setNickname("城市读者");
        AppInfo.getInstance().login(user);
        try {
            View list = open(ActionInfo.图库列表, null, null).getWindow().getDecorView();
            shows(list, "图集：山城花海迎来最佳观赏期");
            row(list, "图集：山城花海迎来最佳观赏期").performClick();
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            SharedFragmentActivity gallery = next();
            View root = gallery.getWindow().getDecorView();
            shows(root, "图集：山城花海迎来最佳观赏期", "1/3", "郧阳区的油菜花田进入盛花期，金黄一片。");
            gallery.findViewById(R.id.tv_reply).performClick();
            Dialog input = ShadowDialog.getLatestDialog();
            ((EditText) input.findViewById(R.id.et_infra_message)).setText("花海太美了，周末就去");
            input.findViewById(R.id.tv_infra_send).performClick();
            idleUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
            // ten earlier comments, so the oldest one comes on the list's second page
            Field db = server.getClass().getDeclaredField("db");
            db.setAccessible(true);
            JSONArray stored = ((JSONObject) db.get(server)).getJSONArray("comments");
            for (int i = 0; i < 10; i++) {
                JSONObject earlier = new JSONObject(new LinkedHashMap<>((JSONObject) stored.get(stored.size() - 1)));
                earlier.put("content", i == 9 ? "第一个来评论的" : "早些的评论");
                stored.add(0, earlier);
            }
            gallery.findViewById(R.id.iv_comment).performClick();
            View comments = next().getWindow().getDecorView();
            shows(comments, "评论列表", "花海太美了，周末就去");
            // scrolled to its end, the list loads its second page
            RecyclerView rows = comments.findViewById(R.id.rv_news);
            idleUntil(() -> {
                rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
                return Views.hasText(rows, "第一个来评论的");
            });
            // the gallery opened again over it: a long press on a photo opens one preview
            SharedFragmentActivity again = Robolectric.buildActivity(SharedFragmentActivity.class, opened).setup().get();
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(gallery);
            shows(again.getWindow().getDecorView(), "1/3");
            again.findViewById(R.id.iv_logo).performLongClick();
            assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
            assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
        } finally {
            AppInfo.getInstance().loginout();
        }
    }

    /** 本地's 电子报 icon opens the day's paper under 返回 and its title, each plate's bar above its own first article; 往期 lists its edition dates and an earlier one replaces them; the paper picker lists the papers by name, and another paper shows its own, each of its dates once; 返回 closes the page, and the home's 电子报 channel opens on the list with no 返回. */
    @Test
    public void thePaperPickerListsThePapersByNameAndSwitchesPaper() throws Exception {
        // the launch caches the config with the papers and the 日报's edition dates; the home tab's news is the last of its calls to answer
        MainActivity main = startMain();
        View home = main.getWindow().getDecorView();
        shows(home, "滨江步道夜景灯光提升完工");
        idleUntil(() -> AppInfo.getInstance().getCacheData(ApiConfigInfo.class.getSimpleName()) != null
                && AppInfo.getInstance().getCacheData(ApiTimeListInfo.class.getSimpleName()) != null);
        row(row(home, "电子报"), "电子报").findViewById(R.id.root).performClick();
        SharedFragmentActivity paper = next();
        View root = paper.getWindow().getDecorView();
        shows(root, "全市重点项目集中开工", "公交新线路方便市民出行");
        shows(paper.findViewById(R.id.title_layout), "返回", "电子报");
        RecyclerView articles = paper.findViewById(R.id.recyclerview);
        assertTrue(articles.getLayoutManager().getTopDecorationHeight(row(articles, "公交新线路方便市民出行")) > 0);
        assertEquals(0, articles.getLayoutManager().getTopDecorationHeight(row(articles, "汉江生态保护再出新举措")));
        TextView history = paper.findViewById(R.id.ct_history);
        history.performClick();
        View dates = shadowOf(App.getInstance()).getLatestPopupWindow().getContentView();
        shows(dates, "2026-12-15", "2026-12-14");
        row(dates, "2026-12-14").performClick();
        shows(root, "我市一季度经济运行稳中向好");
        assertFalse(Views.hasText(root, "全市重点项目集中开工"));
        assertEquals("2026-12-14", history.getText().toString());
        paper.findViewById(R.id.ct_title).performClick();
        View picker = shadowOf(App.getInstance()).getLatestPopupWindow().getContentView();
        shows(picker, "十堰日报", "十堰晚报");
        row(picker, "十堰晚报").performClick();
        shows(root, "老街夜市重新开张");
        assertFalse(Views.hasText(root, "我市一季度经济运行稳中向好"));
        assertEquals("往期", history.getText().toString());
        history.performClick();
        View eveningDates = shadowOf(App.getInstance()).getLatestPopupWindow().getContentView();
        shows(eveningDates, "2026-12-14");
        String listed = Views.texts(eveningDates);
        assertEquals(listed, listed.indexOf("2026-12-14"), listed.lastIndexOf("2026-12-14"));
        row(eveningDates, "2026-12-14").performClick();
        shows(root, "滨江步道全线贯通");
        paper.findViewById(R.id.tv_back).performClick();
        assertTrue(paper.isFinishing());
        addChannel(main, "电子报", "电子报");
        View channel = ((ChannelPagerAdapter) ((ViewPager) main.findViewById(R.id.pager)).getAdapter()).getItem(3).getView();
        shows(channel, "全市重点项目集中开工");
        assertFalse(Views.hasText(channel, "返回"));
        assertFalse(channel.findViewById(R.id.viewPager).isShown());
    }

    /** A special topic shows its categories, and a category's title opens all of its news. */
    @Test
    public void aSpecialTopicCategoryListsAllItsNews() throws Exception {
        View topic = open(ActionInfo.专题列表, "61", null).getWindow().getDecorView();
        shows(topic, "春回大地", "踏青好去处", "滨江步道夜景灯光提升完工", "汽车城产业园新项目签约落地");
        assertFalse(Views.hasText(topic, "图集：山城花海迎来最佳观赏期"));
        row(topic, "滨江步道夜景灯光提升完工").findViewById(R.id.rl_title).performClick();
        shows(next().getWindow().getDecorView(), "城区新建三座口袋公园本周开放", "图集：山城花海迎来最佳观赏期");
    }

    /** The tips column lists the readers' tips, and its news tab the answered ones. */
    @Test
    public void theTipsColumnListsTipsAndTheirFollowUpNews() throws Exception {
        SharedFragmentActivity column = open(ActionInfo.新闻报料, null, null);
        View root = column.getWindow().getDecorView();
        shows(root, "人民路与北京路路口的红绿灯坏了，早高峰很堵", "东岳路小区门口的下水道井盖松动");
        assertFalse(Views.hasText(root, "热干面加蛋，一天好心情"));
        column.findViewById(R.id.rb_news).performClick();
        shows(root, "记者帮你问：人民路路口信号灯已修复");
    }

    /** An H5 page loads its address, and its script opens an article through the "sytt" bridge. */
    @Test
    public void anH5PageLoadsAndItsScriptOpensAnArticle() throws Exception {
        UserInfo user = new UserInfo();
        user.setUid("1");
        AppInfo.getInstance().login(user);
        try {
            ActionInfo action = new ActionInfo();
            action.setActiontype(ActionInfo.网页);
            action.setUrl("https://h5.citynews.example/spring/index.html");
            JumpFragmentUtil.instance.startActivity(App.getInstance(), action);
            SharedFragmentActivity page = next();
            WebView web = ((CommonWebView) page.findViewById(R.id.webview)).getWebView();
            assertEquals("https://h5.citynews.example/spring/index.html", shadowOf(web).getLastLoadedUrl());
            Object bridge = shadowOf(web).getJavascriptInterface("sytt");
            Method uid = bridge.getClass().getMethod("getUid");
            uid.setAccessible(true);
            assertEquals("1", uid.invoke(bridge));
            Method go = bridge.getClass().getMethod("goToActivity", String.class);
            go.setAccessible(true);
            go.invoke(bridge, "{\"actiontype\":12,\"contentid\":\"1003\"}");
            shows(next().getWindow().getDecorView(), "春季招聘会吸引上万求职者");
            // a link followed off the site: that page gets neither the user nor the app's screens
            shadowOf(web).getWebViewClient().onPageStarted(web, "https://elsewhere.example/", null);
            assertEquals("0", uid.invoke(bridge));
            go.invoke(bridge, "{\"actiontype\":12,\"contentid\":\"1003\"}");
            assertNull(shadowOf(App.getInstance()).getNextStartedActivity());

            // a partner live page's script calls the "__core" bridge on the bridge's thread, and its reply runs on the page's thread
            action.setUrl("https://web.guangdianyun.tv/live/1?uin=1");
            JumpFragmentUtil.instance.startActivity(App.getInstance(), action);
            WebView live = ((CommonWebView) next().findViewById(R.id.webview)).getWebView();
            Object core = shadowOf(live).getJavascriptInterface("__core");
            Method send = core.getClass().getMethod("_sendMessage", String.class);
            Thread bridgeThread = new Thread(() -> {
                try {
                    send.invoke(core, "{\"jsonmessage\":{\"apiName\":\"getLimitedMode\",\"params\":\"{}\",\"msgType\":\"call\",\"callbackId\":\"cb_1\",\"shaKey\":\"sytt\"}}");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            bridgeThread.start();
            bridgeThread.join();
            assertEquals(null, shadowOf(live).getLastEvaluatedJavascript());
            shadowOf(Looper.getMainLooper()).idle();
            Matcher reply = Pattern.compile("window\\.JSBridge\\.handleMessage\\(\\{jsonMessage:\"([A-Za-z0-9+/=]+)\",shaKey:\"YOUR_SHA_KEY\"\\}\\)")
                    .matcher(String.valueOf(shadowOf(live).getLastEvaluatedJavascript()));
            assertTrue(shadowOf(live).getLastEvaluatedJavascript(), reply.matches());
            assertEquals("{\"msgType\":\"event\",\"callbackId\":\"cb_1\",\"eventName\":\"onLimitedMode\",\"params\":{\"errCode\":0,\"errMsg\":\"\"}}",
                    new String(java.util.Base64.getDecoder().decode(reply.group(1)), java.nio.charset.StandardCharsets.UTF_8));
        } finally {
            AppInfo.getInstance().loginout();
        }
    }

    static MainActivity startMain() throws Exception {
        SharedPreferencesUtils.setParam("isPrivacy", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> main.findViewById(R.id.xTabLayout) != null && ((TabLayout) main.findViewById(R.id.xTabLayout)).getTabCount() == 3);
        return main;
    }

    /** Adds the channel with title in the channel editor, closes the editor and shows the new last tab. */
    static TabLayout addChannel(MainActivity main, String title, String tab) throws Exception {
        main.findViewById(R.id.iv_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View editor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        shows(editor, title);
        row(editor, title).performClick();
        editor.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = main.findViewById(R.id.xTabLayout);
        idleUntil(() -> tabs.getTabCount() == 4 && tab.contentEquals(tabs.getTabAt(3).getText()));
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(3);
        return tabs;
    }

    /** Channels dragged and added in the channel editor become tabs in that order, each showing its own page (房产 its listings and its news), and stay after the app starts again. */
    @Test
    public void aChannelAddedInTheEditorBecomesATabAndStays() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.iv_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog editor = ShadowDialog.getLatestDialog();
        RecyclerView grid = editor.findViewById(R.id.recyclerView);
        View from = grid.getChildAt(3), to = grid.getChildAt(1);
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from.getX() + 10, from.getY() + 10, 0));
        from.performLongClick();
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, to.getX() + 5, to.getY() + 10, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 15, MotionEvent.ACTION_MOVE, to.getX() + 5, to.getY() + 10, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, to.getX() + 10, to.getY() + 10, 0));
        editor.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = main.findViewById(R.id.xTabLayout);
        assertEquals("视频", tabs.getTabAt(0).getText().toString());
        addChannel(main, "房产", "房产");
        String[][] pages = {{"视频", "航拍：春日里的城市新貌"}, {"推荐", "城区新建三座口袋公园本周开放"}, {"本地", "滨江步道夜景灯光提升完工"},
                {"房产", "北京路学区房三室出售", "前两月全市新建商品房成交同比回升"}};
        ViewPager pager = main.findViewById(R.id.pager);
        for (int i = 0; i < pages.length; i++) {
            assertEquals(pages[i][0], tabs.getTabAt(i).getText().toString());
            tabs.getTabAt(i).view.performClick();
            assertEquals(i, pager.getCurrentItem());
            // the page that the pager holds at the tab's place
            shows(((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView(), Arrays.copyOfRange(pages[i], 1, pages[i].length));
        }
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity again = started.get();
        idleUntil(() -> again.findViewById(R.id.xTabLayout) != null && ((TabLayout) again.findViewById(R.id.xTabLayout)).getTabCount() == 4);
        // the shown page has its own channel's news: the order stayed, and the start's calls have answered
        ViewPager shown = again.findViewById(R.id.pager);
        shows(((Fragment) shown.getAdapter().instantiateItem(shown, shown.getCurrentItem())).getView(), pages[shown.getCurrentItem()][1]);
        // the screen is made again (a rotation) while the editor is open
        again.findViewById(R.id.iv_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        started.recreate();
        idleUntil(() -> started.get().findViewById(R.id.xTabLayout) != null && ((TabLayout) started.get().findViewById(R.id.xTabLayout)).getTabCount() == 4);
    }

    /** A county channel added in the channel editor lists its own news, and a row opens its article (县市区新闻详情). */
    @Test
    public void aCountyChannelListsItsNewsAndARowOpensTheArticle() throws Exception {
        MainActivity main = startMain();
        addChannel(main, "茅箭区", "茅箭区");
        ViewPager pager = main.findViewById(R.id.pager);
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, 3)).getView();
        shows(page, "茅箭区举办社区运动会");
        assertFalse(Views.hasText(page, "城区新建三座口袋公园本周开放"));
        row(page, "茅箭区举办社区运动会").performClick();
        shows(next().getWindow().getDecorView(), "茅箭区举办社区运动会", "城市新闻网");
        assertFalse("the article comes encrypted", sentPlain("sytt_news_detail"));
    }

    /** A web page channel shows its page. */
    @Test
    public void aWebPageChannelLoadsItsPage() throws Exception {
        MainActivity main = startMain();
        addChannel(main, "活动", "活动");
        idleUntil(() -> main.findViewById(R.id.webview) != null && main.findViewById(R.id.webview).isShown());
        WebView web = ((CommonWebView) main.findViewById(R.id.webview)).getWebView();
        assertEquals("https://h5.citynews.example/activity/spring.html", shadowOf(web).getLastLoadedUrl());
    }

    /** The city channel's weather header shows three days, and the channel is named after the default city until another is picked there. */
    @Test
    public void pickingACityInTheWeatherHeaderRenamesTheCityChannel() throws Exception {
        MainActivity main = startMain();
        TabLayout tabs = addChannel(main, "县市", "茅箭区");
        idleUntil(() -> main.findViewById(R.id.tv_city) != null && main.findViewById(R.id.tv_city).isShown());
        shows(main.getWindow().getDecorView(), "21°/12°", "17°/11°", "19°/8°");
        main.findViewById(R.id.tv_city).performClick();
        SharedFragmentActivity cities = next();
        View list = cities.getWindow().getDecorView();
        shows(list, "城市切换", "郧西县");
        row(list, "郧西县").performClick();
        assertTrue(cities.isFinishing());
        idleUntil(() -> "郧西县".contentEquals(tabs.getTabAt(tabs.getTabCount() - 1).getText()));
    }
}
