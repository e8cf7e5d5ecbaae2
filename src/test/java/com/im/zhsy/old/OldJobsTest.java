/*
 * Runs the older screens through jobs that post something and then reopen a list to find it: a
 * news comment, a forum thread, a citizen's question and a daily sign-in. It also covers news
 * search, a cinema's details and a topic page. Each test builds activities with the static helpers
 * of OldScreensTest, follows the next started intent with next, and hands idleUntil a condition on
 * screen or dialog text. Between posting and reloading, restartApp empties the KJHttp CACHE map,
 * so a rebuilt list has to ask again instead of reusing what it got before the post.
 */
package com.im.zhsy.old;

import static com.im.zhsy.old.OldScreensTest.clickRow;
import static com.im.zhsy.old.OldScreensTest.clickText;
import static com.im.zhsy.old.OldScreensTest.dialog;
import static com.im.zhsy.old.OldScreensTest.page;
import static com.im.zhsy.old.OldScreensTest.screen;
import static com.im.zhsy.old.OldScreensTest.start;
import static com.im.zhsy.old.OldScreensTest.tap;
import static com.im.zhsy.old.OldScreensTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.im.zhsy.R;
import com.im.zhsy.ServerTest;
import com.im.zhsy.activity.BBSDetailActivity;
import com.im.zhsy.activity.BBSMainActivity;
import com.im.zhsy.activity.BBSPubPostsActivity;
import com.im.zhsy.activity.CommentListActivity;
import com.im.zhsy.activity.NewsDetailActivity;
import com.im.zhsy.activity.MovieMainActivity;
import com.im.zhsy.activity.MovieTheareActivity;
import com.im.zhsy.activity.NewsMainActivity;
import com.im.zhsy.activity.NineGridActivity;
import com.im.zhsy.activity.SearchActivity;
import com.im.zhsy.activity.UCenterActivity;
import com.im.zhsy.activity.UserLoginActivity;
import com.im.zhsy.activity.WZLoginActivity;
import com.im.zhsy.activity.WZMainActivity;
import com.im.zhsy.activity.WZPostFormActivity;
import com.im.zhsy.activity.WZRegisterActivity;
import com.im.zhsy.activity.ZhuantiListActivity;
import com.im.zhsy.utils.INewsWebClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Map;

/** The older screens' jobs that post something and then find it listed, and searching. */
@RunWith(RobolectricTestRunner.class)
public class OldJobsTest extends ServerTest {

    /** Forgets the lists the app keeps in memory for a few minutes, as starting the app again does. */
    static void restartApp() throws Exception {
        // CACHE is static, so get(null) reads it. getDeclaredField finds it whatever its
        // visibility, and setAccessible lets it be read. Clearing the map's contents keeps the
        // same map object the library already holds.
        java.lang.reflect.Field cache = org.kymjs.aframe.http.KJHttp.class.getDeclaredField("CACHE");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Clicks the row of the latest dialog's list that shows text. */
    static void clickDialogRow(String text) {
        // Only the most recent dialog is searched. If no dialog was ever shown, getLatestDialog
        // gives null and this line throws.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // lists collects only the ListViews that are shown. Each row is built afresh with
        // getView(i, null, list), so rows scrolled out of sight can be matched too.
        for (ListView list : OldScreensTest.lists(root, new ArrayList<>())) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                if (texts(row).contains(text)) {
                    // performItemClick hands the row, its position and the adapter's id to the
                    // list's item listener, as a real tap would. The first matching row wins.
                    list.performItemClick(row, i, list.getAdapter().getItemId(i));
                    return;
                }
            }
        }
        // This is reached when no shown list in the dialog has a row containing the text.
        throw new AssertionError("no row shows " + text);
    }

    /** O2: a comment written under a news item is listed under it, in the list and on the article. */
    @Test
    public void aPostedNewsCommentThenLists() throws Exception {
        // cmt_id names the comment thread of news item 101. The detail screen below opens that
        // same item.
        CommentListActivity comments = start(CommentListActivity.class, new Intent().putExtra("cmt_id", "news_101"));
        // The test waits for a comment that is already there, so the list has loaded before the
        // new one is posted.
        idleUntil(() -> screen(comments).contains("公园建得好"));
        // The input bar opens a form dialog, which getLatestDialog picks up right after.
        comments.findViewById(R.id.cmt_inpt).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.content)).setText("希望多种些树");
        form.findViewById(R.id.ok).performClick();
        // The new comment has to appear in the already open list, without the screen being
        // restarted.
        idleUntil(() -> screen(comments).contains("希望多种些树"));
        assertTrue(screen(comments).contains("湖北十堰"));
        // The count tip reads 2 once the new comment joins the one seen before posting.
        assertEquals("2", ((TextView) comments.findViewById(R.id.cmt_tips)).getText().toString());

        NewsDetailActivity detail = start(NewsDetailActivity.class, new Intent()
                .putExtra("news_id", 101).putExtra("news_catalog", 0));
        // page returns the object the screen registered on its web view as "caller". The test
        // calls it the way the page's script would.
        INewsWebClient caller = (INewsWebClient) page(detail, R.id.webView);
        // Page data only comes after onStartPageLoad, as when the page reports that it began
        // loading.
        caller.onStartPageLoad();
        // Index 1 of the page data is where the posted comment appears; other tests find the
        // article itself under index 0.
        idleUntil(() -> caller.getPageData(1).contains("希望多种些树"));
        assertEquals("2", ((TextView) detail.findViewById(R.id.cmt_tips)).getText().toString());
    }

    /** O2: searching the news for a word lists only the news whose title has it. */
    @Test
    public void searchingNewsListsTheMatches() throws Exception {
        // setup runs the activity through create, start and resume, so the first list load begins
        // here.
        NewsMainActivity main = Robolectric.buildActivity(NewsMainActivity.class).setup().get();
        // A title that should vanish after filtering is seen first, which proves the unfiltered
        // list loaded.
        idleUntil(() -> screen(main).contains("汉江大桥夜间封闭施工"));
        // The search page closes itself once the keyword is submitted, so it is already finishing.
        assertTrue(search(main, "公园").isFinishing());
        // The list counts as filtered only when the title without the word is gone. The next line
        // checks that the match stays.
        idleUntil(() -> !screen(main).contains("汉江大桥夜间封闭施工"));
        assertTrue(screen(main).contains("城区新增三座口袋公园"));

        // the 专题 tab, whose address has no query of its own, lists only the topics that match too
        ((ViewPager) main.findViewById(R.id.fram_pager)).setCurrentItem(8);
        idleUntil(() -> screen(main).contains("聚焦十堰两会"));
        search(main, "春节");
        idleUntil(() -> !screen(main).contains("聚焦十堰两会"));
    }

    /** Searches from the news list's search button and hands the search page's result back. */
    private static SearchActivity search(NewsMainActivity main, String words) {
        // The search button starts the search page. next then takes the intent it asked for.
        main.findViewById(R.id.search_btn).performClick();
        Intent asked = OldScreensTest.next(main);
        SearchActivity search = start(SearchActivity.class, asked);
        EditText keywords = search.findViewById(R.id.search_keywords);
        keywords.setText(words);
        // This acts like the keyboard's search key, which is the action the search page listens
        // for.
        keywords.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Robolectric does not pass results between activities built on their own. The search
        // page's result code and intent are therefore fed to the list's onActivityResult by hand.
        shadowOf(main).receiveResult(asked, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        return search;
    }

    /** O5: a forum member logs in, starts a thread in a board, and finds it under 我的. */
    @Test
    public void aPostedForumThreadThenLists() throws Exception {
        // The forum member logs in here, before the forum screen is built, so the post form finds
        // a session.
        WZLoginActivity login = start(WZLoginActivity.class, new Intent().putExtra("login_catalog", 2));
        ((EditText) login.findViewById(R.id.login_username)).setText("chechengwy");
        ((EditText) login.findViewById(R.id.login_pwd)).setText("bbs123");
        tap(login, "登录");
        idleUntil(() -> dialog().contains("登录成功"));

        BBSMainActivity main = Robolectric.buildActivity(BBSMainActivity.class).setup().get();
        tap(main, "发帖");
        BBSPubPostsActivity form = start(BBSPubPostsActivity.class, OldScreensTest.next(main));
        // Tapping the board label opens a dialog whose board list loads from the server, hence the
        // wait on its text.
        form.findViewById(R.id.block_txt).performClick();
        idleUntil(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("户外旅游"));
        clickDialogRow("户外旅游");
        // The label shows the chosen board's name once a row is picked.
        assertEquals("户外旅游", ((TextView) form.findViewById(R.id.block_txt)).getText().toString());
        ((EditText) form.findViewById(R.id.post_title)).setText("赛武当徒步路线推荐");
        ((EditText) form.findViewById(R.id.post_content)).setText("从东门上山，全程约四小时。");
        tap(form, "发帖");
        idleUntil(() -> dialog().contains("提交成功"));

        // Without clearing, the rebuilt forum could show the 我的 list it kept from before the post.
        restartApp();
        BBSMainActivity again = Robolectric.buildActivity(BBSMainActivity.class).setup().get();
        ViewPager pager = again.findViewById(R.id.fram_pager);
        // 我的 is the pager's last page, reached by count - 1. The next line confirms its title.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        assertEquals("我的", String.valueOf(pager.getAdapter().getPageTitle(pager.getCurrentItem())));
        idleUntil(() -> screen(again).contains("赛武当徒步路线推荐"));

        clickRow(again, "赛武当徒步路线推荐");
        BBSDetailActivity thread = start(BBSDetailActivity.class, OldScreensTest.next(again));
        BBSDetailActivity.IBBSWebInterface caller = (BBSDetailActivity.IBBSWebInterface) page(thread, R.id.webView);
        // ready is what the thread page calls when it has loaded. The "1/1" indicator shows the
        // thread fits on one page.
        caller.ready();
        idleUntil(() -> screen(thread).contains("1/1"));
        tap(thread, "写评论");
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.content)).setText("东门停车方便吗");
        // The reply dialog is not an Activity, so clickText searches its own window, since tap
        // works on activities only.
        clickText(reply.getWindow().getDecorView(), "提交");
        idleUntil(() -> dialog().contains("提交成功"));
        // Calling ready again makes the thread fetch its data anew, which now includes the reply.
        caller.ready();
        idleUntil(() -> caller.getData().contains("东门停车方便吗"));
        // Both the login request and the thread post are checked with sentPlain.
        assertFalse("the password and session travel encrypted", sentPlain("bbsapi/login.php") || sentPlain("bbsapi/topicpost.php"));
    }

    /** O4: a citizen registers, asks a department a question, and the question lists in 网上问政. */
    @Test
    public void aRegisteredCitizensQuestionThenLists() throws Exception {
        // Registration needs every field filled, with the password typed twice the same.
        WZRegisterActivity register = start(WZRegisterActivity.class, new Intent());
        ((EditText) register.findViewById(R.id.username)).setText("wangfang");
        ((EditText) register.findViewById(R.id.password)).setText("wf2026");
        ((EditText) register.findViewById(R.id.repassword)).setText("wf2026");
        ((EditText) register.findViewById(R.id.realname)).setText("王芳");
        ((EditText) register.findViewById(R.id.mail)).setText("wf@example.com");
        ((EditText) register.findViewById(R.id.tel)).setText("13700000000");
        tap(register, "注册");
        idleUntil(() -> dialog().contains("注册成功"));
        // The registration request must not be one that sentPlain reports.
        assertFalse("the password travels encrypted", sentPlain("gs_android_reg.php"));

        WZMainActivity main = Robolectric.buildActivity(WZMainActivity.class).setup().get();
        tap(main, "发帖");
        WZPostFormActivity form = start(WZPostFormActivity.class, OldScreensTest.next(main));
        // The type picker is an AlertDialog. clickOnItem(0) picks its first type.
        form.findViewById(R.id.wzform_type).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        TextView towho = form.findViewById(R.id.wzform_towho);
        // The department list arrives from the server. Each check taps the field again and looks
        // at the newest alert dialog, so the condition holds only when a shown dialog lists 市住建局.
        idleUntil(() -> {
            towho.performClick();
            AlertDialog departments = ShadowAlertDialog.getLatestAlertDialog();
            return departments != null && departments.isShowing() && texts(departments.getWindow().getDecorView()).contains("市住建局");
        });
        clickDialogRow("市住建局");
        ((EditText) form.findViewById(R.id.wzform_title)).setText("人民路人行道破损");
        ((EditText) form.findViewById(R.id.wzform_content)).setText("人民路中段人行道砖块松动。");
        tap(form, "提交");
        idleUntil(() -> dialog().contains("提交成功"));

        // Without clearing, the rebuilt list could come from before the question was posted.
        restartApp();
        WZMainActivity again = Robolectric.buildActivity(WZMainActivity.class).setup().get();
        idleUntil(() -> screen(again).contains("人民路人行道破损"));
        // The row also shows the asker's real name as typed at registration.
        assertTrue(screen(again).contains("王芳"));
    }

    /** O7: a logged-in user signs in for the day once, and their points go up by the task's points. */
    @Test
    public void theDailySignInAddsPointsOnce() throws Exception {
        // The daily sign-in needs this logged-in user.
        UserLoginActivity login = start(UserLoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.login_user)).setText("13900000001");
        ((EditText) login.findViewById(R.id.login_password)).setText("secret1");
        tap(login, "登录");
        idleUntil(() -> dialog().contains("登录成功"));

        NineGridActivity home = Robolectric.buildActivity(NineGridActivity.class).setup().get();
        // The 个人中心 tile must lead to UCenterActivity, which the next lines check before starting
        // it.
        tap(home, "个人中心");
        Intent intent = OldScreensTest.next(home);
        assertEquals(UCenterActivity.class.getName(), intent.getComponent().getClassName());
        UCenterActivity center = start(UCenterActivity.class, intent);
        idleUntil(() -> screen(center).contains("每日签到"));
        // textView2 holds the points total, which starts at 0 for this user.
        TextView points = center.findViewById(R.id.textView2);
        assertEquals("0", points.getText().toString());
        clickRow(center, "每日签到");
        idleUntil(() -> dialog().contains("积分+5"));
        // The total goes from 0 to 5, matching the +5 shown in the dialog.
        idleUntil(() -> "5".equals(points.getText().toString()));
        // A second sign-in the same day is refused by a dialog, and the total stays at 5.
        clickRow(center, "每日签到");
        idleUntil(() -> dialog().contains("今天已经签到过了"));
        assertEquals("5", points.getText().toString());
    }

    /** O6: the cinema tab lists the cinemas and one shows its address and number. */
    @Test
    public void aCinemaShowsItsDetails() throws Exception {
        // Page 1 of the pager is the cinema tab.
        MovieMainActivity main = Robolectric.buildActivity(MovieMainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.fram_pager)).setCurrentItem(1);
        idleUntil(() -> screen(main).contains("十堰万达影城"));
        clickRow(main, "十堰万达影城");
        MovieTheareActivity cinema = start(MovieTheareActivity.class, OldScreensTest.next(main));
        // The cinema page's bridge has no interface type here, so its methods are reached by name
        // through call.
        Object caller = page(cinema, R.id.webView);
        OldScreensTest.call(caller, "ready");
        // Method.invoke wraps whatever getData throws in InvocationTargetException. Before the
        // data arrives that counts as not loaded yet, not as a failure.
        idleUntil(() -> {
            try {
                return String.valueOf(OldScreensTest.call(caller, "getData")).contains("0719-8000000");
            } catch (java.lang.reflect.InvocationTargetException notYetLoaded) {
                return false;
            }
        });
        // Once the number is there, the same data must also hold the cinema's address.
        assertTrue(String.valueOf(OldScreensTest.call(caller, "getData")).contains("北京北路万达广场4楼"));
    }

    /** O2: a special topic (热点专题) shows its news, and one of them opens. */
    @Test
    public void aSpecialTopicShowsItsNews() throws Exception {
        // zt_id selects topic 1101. The page bridge is used the same way as on the cinema screen.
        ZhuantiListActivity topic = start(ZhuantiListActivity.class, new Intent().putExtra("zt_id", 1101));
        Object caller = page(topic, R.id.webView);
        OldScreensTest.call(caller, "ready");
        idleUntil(() -> String.valueOf(OldScreensTest.call(caller, "getData")).contains("城区新增三座口袋公园"));
        // getMethod finds only public methods. setAccessible lets invoke succeed even if the
        // bridge's class is not public.
        java.lang.reflect.Method open = caller.getClass().getMethod("onShowNewsDetail", int.class);
        open.setAccessible(true);
        open.invoke(caller, 101);
        // The default of -1 makes the assertion fail if the started intent carries no news_id.
        assertEquals(101, OldScreensTest.next(topic).getIntExtra("news_id", -1));
    }
}
