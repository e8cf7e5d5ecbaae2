/*
 * Holds the shared helpers for driving the older screens under Robolectric, plus tests that each
 * start one screen from its intent and check what the server sends. texts and collect flatten
 * every TextView under a view, building adapter rows too, into newline-separated text. screen and
 * dialog apply that to an activity or the newest dialog, for use in idleUntil conditions. lists,
 * clickRow, clickText and tap find something by its shown text and click it. next, start and page
 * follow the intent a screen started, set up the next activity and fetch the object its web view
 * registered as "caller". OldJobsTest imports these helpers statically.
 */
package com.im.zhsy.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.im.zhsy.AppContext;
import com.im.zhsy.AppStart;
import com.im.zhsy.PushReceiver;
import com.im.zhsy.R;
import com.im.zhsy.ServerTest;
import com.im.zhsy.activity.ActActivity;
import com.im.zhsy.activity.BBSDetailActivity;
import com.im.zhsy.activity.BBSMainActivity;
import com.im.zhsy.activity.CommentScoreFormActivity;
import com.im.zhsy.activity.CommonWebClientActivity;
import com.im.zhsy.activity.FavoriteActivity;
import com.im.zhsy.activity.ImageGalleryActivity;
import com.im.zhsy.activity.MovieMainActivity;
import com.im.zhsy.activity.MovieNewsDetailActivity;
import com.im.zhsy.activity.NewsDetailActivity;
import com.im.zhsy.activity.PayOrderHtmlActivity;
import com.im.zhsy.activity.NewsMainActivity;
import com.im.zhsy.activity.NineGridActivity;
import com.im.zhsy.activity.PictureMainActivity;
import com.im.zhsy.activity.PushActivity;
import com.im.zhsy.activity.SettingsActivity;
import com.im.zhsy.activity.UserLoginActivity;
import com.im.zhsy.activity.UserRegisterActivity;
import com.im.zhsy.activity.WZDetailActivity;
import com.im.zhsy.activity.WZLoginActivity;
import com.im.zhsy.activity.WZMainActivity;
import com.im.zhsy.activity.WZReplyActivity;
import com.im.zhsy.activity.WZSearchResultActivity;
import com.im.zhsy.fragment.BBSPagerFragment;
import com.im.zhsy.share.ShareSinaActivity;
import com.im.zhsy.utils.DBManager;
import com.im.zhsy.utils.INewsWebClient;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The older screens (kymjs generation), each started from its intent, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest extends ServerTest {

    /** The texts a person sees under root, list rows included. */
    static String texts(View root) {
        // One builder is threaded through the whole walk, so the result is every text in
        // depth-first order.
        StringBuilder all = new StringBuilder();
        collect(root, all);
        return all.toString();
    }

    /**
     * Each TextView, buttons and input fields included, adds its text followed by a newline. So
     * "十堰\n18 ~ 9℃" matches two neighbouring views.
     */
    private static void collect(View view, StringBuilder all) {
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        }
        // An AdapterView's rows come from its adapter with getView(i, null, parent), rows off
        // screen included. Its own children are then skipped by the else, so a visible row is not
        // counted twice.
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                collect(list.getAdapter().getView(i, null, (ViewGroup) list), all);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), all);
            }
        }
    }

    /**
     * This reads the whole window, so a screen's action bar and headers count as well.
     */
    static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // With no dialog yet the text is "", so a contains check stays false instead of throwing
        // while idleUntil waits.
        return d == null ? "" : texts(d.getWindow().getDecorView());
    }

    static List<ListView> lists(View view, List<ListView> found) {
        // Only shown lists count, and the walk does not go inside a ListView. A list nested in a
        // row is therefore never found.
        if (view instanceof ListView && view.isShown()) {
            found.add((ListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** Clicks the shown list row that shows text. */
    static void clickRow(Activity activity, String text) {
        // Lists are searched in walk order. Rows are built fresh from the adapter, so a row that
        // is scrolled away can still be clicked.
        for (ListView list : lists(activity.getWindow().getDecorView(), new ArrayList<>())) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                if (texts(row).contains(text)) {
                    list.performItemClick(row, i, list.getAdapter().getItemId(i));
                    return;
                }
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    static boolean clickText(View view, String text) {
        // The whole text must match exactly, not just contain the word. The result of performClick
        // is returned: a matching view with no click listener gives false and lets the search go
        // on.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        // The loop's condition also checks the view is a ViewGroup, so a view that doesn't match
        // and has no children ends here with false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the view that shows word, as a person would. */
    static void tap(Activity activity, String word) {
        // The assertion fails when no view shows exactly word, or when none that does accepts the
        // click.
        assertTrue("nothing shows " + word, clickText(activity.getWindow().getDecorView(), word));
    }

    /** Picks 新浪微博 in the open share sheet and gives the address the Weibo share page loads. */
    static String weiboShareUrl(Activity activity) {
        // The share sheet must be the newest dialog. Picking the Weibo entry starts
        // ShareSinaActivity, which loads the share address in its web view.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "新浪微博");
        ShareSinaActivity share = start(ShareSinaActivity.class, next(activity));
        return shadowOf((WebView) share.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call moves on to the next
        // started screen.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue("nothing was started", intent != null);
        return intent;
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Object page(Activity activity, int webViewId) {
        // The name "caller" must match what the screen passed to addJavascriptInterface. With no
        // such name, null comes back and the tests' casts and calls fail.
        return shadowOf((WebView) activity.findViewById(webViewId)).getJavascriptInterface("caller");
    }

    /** O2, O11: the news list shows the server's items and opening one shows its detail, which shares to Weibo with its title. */
    @Test
    public void newsListShowsTheServersNewsAndOpensTheDetail() throws Exception {
        // The list's first load begins during setup.
        NewsMainActivity main = Robolectric.buildActivity(NewsMainActivity.class).setup().get();
        idleUntil(() -> screen(main).contains("汉江大桥夜间封闭施工"));
        assertTrue(screen(main).contains("城区新增三座口袋公园"));
        // Opening a row has to start NewsDetailActivity, which is checked before it is set up.
        clickRow(main, "汉江大桥夜间封闭施工");
        Intent intent = next(main);
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        NewsDetailActivity detail = start(NewsDetailActivity.class, intent);
        INewsWebClient caller = (INewsWebClient) page(detail, R.id.webView);
        caller.onStartPageLoad();
        // Index 0 of the page data holds the article, including its body text.
        idleUntil(() -> caller.getPageData(0).contains("汉江大桥夜间封闭施工的正文"));
        assertTrue(screen(detail).contains("十堰新闻"));
        // Neither the detail request nor the comments request may be reported by sentPlain.
        assertFalse("what the page shows comes encrypted", sentPlain("a=news_detail") || sentPlain("topic/comments"));
        // The action bar has to be shown before onShare, which opens the share sheet that
        // weiboShareUrl then works on.
        detail.showActionBar(detail.getWindow().getDecorView());
        detail.onShare(null);
        String url = weiboShareUrl(detail);
        // URLEncoder with "utf8" gives the percent-encoded title that must follow title= in
        // Weibo's share address.
        assertTrue(url, url.startsWith("http://service.weibo.com/share/share.php?title="
                + java.net.URLEncoder.encode("汉江大桥夜间封闭施工", "utf8")));
    }

    /** O7: a registered user can log in with the password they chose, not with another. */
    @Test
    public void loginChecksTheRegisteredUser() throws Exception {
        UserRegisterActivity register = start(UserRegisterActivity.class, new Intent());
        ((EditText) register.findViewById(R.id.register_user)).setText("13800001234");
        ((EditText) register.findViewById(R.id.register_nickname)).setText("小王");
        ((EditText) register.findViewById(R.id.register_password)).setText("pw1234");
        ((EditText) register.findViewById(R.id.register_repassword)).setText("pw1234");
        // btn_0 picks the sex that the assertion below reads back as 0.
        register.findViewById(R.id.btn_0).performClick();
        tap(register, "提交");
        idleUntil(() -> dialog().contains("注册成功"));

        UserLoginActivity login = start(UserLoginActivity.class, new Intent());
        // The login screen fills in the number just registered.
        assertEquals("13800001234", ((EditText) login.findViewById(R.id.login_user)).getText().toString());
        ((EditText) login.findViewById(R.id.login_password)).setText("wrong");
        tap(login, "登录");
        // A wrong password gives the error dialog, and the same screen is then used with the right
        // one.
        idleUntil(() -> dialog().contains("用户名或密码错误"));
        ((EditText) login.findViewById(R.id.login_password)).setText("pw1234");
        tap(login, "登录");
        idleUntil(() -> dialog().contains("登录成功"));
        AppContext app = (AppContext) login.getApplication();
        // isLogin is asked about the user database, which only counts as logged in after a
        // success.
        assertTrue(app.isLogin(DBManager.openUserDatabase()));
        assertEquals("the sex chosen at registration", 0, app.getUser_2().getSex());
        assertFalse("the passwords travel encrypted", sentPlain("user_reg.php") || sentPlain("user_login.php"));
    }

    /** O6: the movie list opens a movie, whose 显示更多 unfolds the synopsis; a logged-in viewer's review is posted and then listed. */
    @Test
    public void aPostedMovieReviewThenLists() throws Exception {
        // mid 601 is the movie the review is for. The form is filled before anyone has logged in.
        CommentScoreFormActivity anonymous = start(CommentScoreFormActivity.class, new Intent().putExtra("mid", 601));
        ((TextView) anonymous.findViewById(R.id.cmt_content)).setText("故事很动人");
        tap(anonymous, "提交");
        // The refusal shows right after the tap, with no wait for the server.
        assertTrue(dialog().contains("您还没有登录"));

        UserLoginActivity login = start(UserLoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.login_user)).setText("13900000001");
        ((EditText) login.findViewById(R.id.login_password)).setText("secret1");
        tap(login, "登录");
        idleUntil(() -> dialog().contains("登录成功"));
        // Tapping 提交 on the same form again, now logged in, sends the first review. The last
        // assertion of this test checks it is listed.
        tap(anonymous, "提交");

        MovieMainActivity main = Robolectric.buildActivity(MovieMainActivity.class).setup().get();
        idleUntil(() -> screen(main).contains("江城往事"));
        // the tab already shown, tapped again, lists its movies once
        int shown = screen(main).split("江城往事", -1).length;
        tap(main, "正在热映");
        // The re-tap of the tab already shown is given time to fetch. The count must then be
        // unchanged, so its movies are not added a second time.
        idleUntil(() -> server.quietFor(300));
        assertEquals(shown, screen(main).split("江城往事", -1).length);
        clickRow(main, "江城往事");
        Intent intent = next(main);
        MovieNewsDetailActivity detail = start(MovieNewsDetailActivity.class, intent);
        // The detail waits for a review that is already there, which shows its reviews have
        // loaded.
        idleUntil(() -> screen(detail).contains("画面很美"));
        assertTrue(screen(detail).contains("江城往事"));
        tap(detail, "显示更多");
        assertTrue(screen(detail).contains("点击收起"));
        detail.findViewById(R.id.book_btn).performClick();
        PayOrderHtmlActivity pay = start(PayOrderHtmlActivity.class, next(detail));
        String order = shadowOf((WebView) pay.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue("the order page comes encrypted: " + order, order.startsWith("https://"));
        tap(detail, "影评");
        CommentScoreFormActivity form = start(CommentScoreFormActivity.class, next(detail));
        ((TextView) form.findViewById(R.id.cmt_content)).setText("配乐也好听");
        tap(form, "提交");
        idleUntil(() -> dialog().contains("发表成功"));

        // The same intent builds a fresh detail screen, which fetches the reviews again and now
        // shows the one just posted.
        MovieNewsDetailActivity again = start(MovieNewsDetailActivity.class, intent);
        idleUntil(() -> screen(again).contains("配乐也好听"));
        assertTrue(screen(again).contains("江城观众"));
        assertTrue("the review sent after logging in from the form", screen(again).contains("故事很动人"));
    }

    /** O5: the forum's hot list shows the server's threads and a thread shows its posts, page by page. */
    @Test
    public void forumListsThreadsAndOpensOne() throws Exception {
        BBSMainActivity main = Robolectric.buildActivity(BBSMainActivity.class).setup().get();
        // The condition also waits for the focus pictures' pager, which appears only after the hot
        // list has loaded.
        idleUntil(() -> screen(main).contains("东风大道堵车了吗") && main.findViewById(R.id.image_swiper) != null);
        // a pull-to-refresh of the hot list loads its focus pictures again, in place of the old ones
        ViewPager gallery = main.findViewById(R.id.image_swiper);
        int pictures = gallery.getAdapter().getCount();
        // The fragment to refresh is the one whose view contains this very gallery.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.image_swiper) == gallery) {
                ((BBSPagerFragment) f).onRefresh();
            }
        }
        idleUntil(() -> server.quietFor(200));
        // After the refresh the gallery holds as many pictures as before, not the old ones plus
        // the new.
        assertEquals(pictures, gallery.getAdapter().getCount());
        clickRow(main, "东风大道堵车了吗");
        BBSDetailActivity detail = start(BBSDetailActivity.class, next(main));
        BBSDetailActivity.IBBSWebInterface caller = (BBSDetailActivity.IBBSWebInterface) page(detail, R.id.webView);
        caller.ready();
        // After ready, the page indicator shows page 1 of 2.
        idleUntil(() -> screen(detail).contains("1/2"));
        assertTrue(caller.getData().contains("支持楼主"));
        detail.findViewById(R.id.bbs_next_btn).performClick();
        // The next button moves to page 2, where the 21st floor post appears.
        idleUntil(() -> screen(detail).contains("2/2"));
        assertTrue(caller.getData().contains("（21楼）"));
    }

    /** O3: the picture list shows the server's albums and an album shows its captions. */
    @Test
    public void picturesListAlbumsAndShowOne() throws Exception {
        PictureMainActivity main = Robolectric.buildActivity(PictureMainActivity.class).setup().get();
        idleUntil(() -> screen(main).contains("武当山初雪"));
        clickRow(main, "武当山初雪");
        ImageGalleryActivity gallery = start(ImageGalleryActivity.class, next(main));
        idleUntil(() -> screen(gallery).contains("武当山初雪（一）"));
        // The album opens on its first picture, shown as 1 of 2.
        assertTrue(screen(gallery).contains("1/2"));
    }

    /** O1: the splash fades in, checks the version and leaves for the nine-grid home, which shows the weather. */
    @Test
    public void splashLeadsToTheNineGrid() throws Exception {
        AppStart splash = Robolectric.buildActivity(AppStart.class).setup().get();
        // The splash finishes itself once its checks are done, so the wait is on isFinishing.
        idleUntil(splash::isFinishing);
        Intent intent = next(splash);
        assertEquals(NineGridActivity.class.getName(), intent.getComponent().getClassName());
        NineGridActivity home = start(NineGridActivity.class, intent);
        assertTrue(screen(home).contains("新闻"));
        // City and temperatures are two neighbouring text views, joined by the newline that
        // collect adds.
        idleUntil(() -> screen(home).contains("十堰\n18 ~ 9℃"));
        // the day's weather is fog, and its picture is fog's
        ImageView weather = home.findViewById(R.id.weather_image);
        // getCreatedFromResId shows which drawable resource the weather image was made from.
        assertEquals(R.drawable.fog_day_night, shadowOf(weather.getDrawable()).getCreatedFromResId());
    }

    /** O12: a pushed news message opens the nine-grid, the news list and that news' detail. */
    @Test
    public void pushOpensTheNewsDetail() throws Exception {
        // The notification's extra is JSON naming news 101 in catalog 0.
        String body = "{\"catalog\":0,\"news_id\":\"101\",\"news_catalog\":\"0\"}";
        new PushReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, body));
        // The receiver starts PushActivity from the application, so the started intent is read
        // from the application's shadow.
        Intent push = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("tapping the notification opens nothing", push != null);
        assertEquals(PushActivity.class.getName(), push.getComponent().getClassName());
        // The JSON body is passed on unchanged as msg_body.
        assertEquals(body, push.getStringExtra("msg_body"));
        PushActivity activity = Robolectric.buildActivity(PushActivity.class, push).setup().get();
        List<String> started = new ArrayList<>();
        Intent detailIntent = null;
        // PushActivity may start several screens. The loop drains all of them and keeps the last
        // NewsDetailActivity intent.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            started.add(i.getComponent().getClassName());
            detailIntent = i.getComponent().getClassName().equals(NewsDetailActivity.class.getName()) ? i : detailIntent;
        }
        // The nine-grid home and the news list must both be started along with the detail.
        assertTrue(started.contains(NineGridActivity.class.getName()) && started.contains(NewsMainActivity.class.getName()));
        NewsDetailActivity detail = start(NewsDetailActivity.class, detailIntent);
        INewsWebClient caller = (INewsWebClient) page(detail, R.id.webView);
        caller.onStartPageLoad();
        // The detail started from the push loads the article pushed for news 101.
        idleUntil(() -> caller.getPageData(0).contains("城区新增三座口袋公园"));
    }

    /** O9: a news item added to the favourites lists under settings → favourites and opens again. */
    @Test
    public void aFavouriteNewsListsInTheFavourites() throws Exception {
        NewsDetailActivity detail = start(NewsDetailActivity.class, new Intent()
                .putExtra("news_id", 103).putExtra("news_catalog", 0));
        INewsWebClient caller = (INewsWebClient) page(detail, R.id.webView);
        caller.onStartPageLoad();
        idleUntil(() -> caller.getPageData(0).contains("市民服务中心延长办公时间"));
        // onFavarite needs the action bar shown first, and here it is anchored on the title view.
        detail.showActionBar(detail.findViewById(R.id.simple_header_title));
        detail.onFavarite(null);

        SettingsActivity settings = start(SettingsActivity.class, new Intent());
        tap(settings, "收藏列表");
        // There is no wait here: the favourites must show as soon as the screen is set up.
        FavoriteActivity favourites = start(FavoriteActivity.class, next(settings));
        assertTrue(screen(favourites).contains("市民服务中心延长办公时间"));
        clickRow(favourites, "市民服务中心延长办公时间");
        // Opening the favourite starts a detail for the same news id, 103.
        assertEquals(103, next(favourites).getIntExtra("news_id", -1));
    }

    /** O8 and O10: the group-buy list shows the server's offers and one opens its page. */
    @Test
    public void groupBuyListsOffersAndOpensOne() throws Exception {
        // act_catalog 4 selects the group-buy list. An offer from another list must not appear.
        ActActivity acts = start(ActActivity.class, new Intent().putExtra("act_catalog", 4));
        idleUntil(() -> screen(acts).contains("温泉两日游团购"));
        assertTrue(!screen(acts).contains("年货节满减"));
        clickRow(acts, "温泉两日游团购");
        CommonWebClientActivity web = start(CommonWebClientActivity.class, next(acts));
        // String.valueOf turns a URL that hasn't loaded yet into "null", so contains stays false
        // until the offer's page loads.
        idleUntil(() -> String.valueOf(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl()).contains("info.php?id=801"));
    }

    /** Calls a method of the object a screen hands its web page as "caller", as the page's script does. */
    static Object call(Object caller, String method) throws Exception {
        // Only a public method with no parameters is found. The result comes back as Object, and
        // failures inside it arrive wrapped in InvocationTargetException.
        java.lang.reflect.Method m = caller.getClass().getMethod(method);
        // setAccessible lets invoke succeed even when the bridge's class is not public.
        m.setAccessible(true);
        return m.invoke(caller);
    }

    /** O4: the Q&A list shows the questions; a department logs in and its reply then shows on the question. */
    @Test
    public void aDepartmentsReplyShowsOnTheQuestion() throws Exception {
        WZMainActivity main = Robolectric.buildActivity(WZMainActivity.class).setup().get();
        idleUntil(() -> screen(main).contains("东岳路路灯不亮"));
        clickRow(main, "东岳路路灯不亮");
        Intent question = next(main);
        WZDetailActivity detail = start(WZDetailActivity.class, question);
        Object caller = page(detail, R.id.webView);
        call(caller, "ready");
        // ready starts the fetch, and getData is polled until the question's text is in it.
        idleUntil(() -> String.valueOf(call(caller, "getData")).contains("连续一周不亮"));
        // the page's 赞同 calls in on the web view's own thread; logged out, it is told so
        Throwable[] failed = new Throwable[1];
        // comment(1) is called on a separate thread, as the page's script would call it off the
        // main thread. An exception thrown there would not fail the test, so it is stored in
        // failed[0].
        Thread bridge = new Thread(() -> {
            try {
                java.lang.reflect.Method comment = caller.getClass().getMethod("comment", int.class);
                comment.setAccessible(true);
                comment.invoke(caller, 1);
            } catch (Throwable e) {
                failed[0] = e;
            }
        });
        bridge.start();
        // join waits for the call to end before failed[0] is checked.
        bridge.join();
        assertNull(failed[0]);
        idleUntil(() -> dialog().contains("您还没有登录"));

        // While logged out, 回复 leads to the department login screen.
        tap(detail, "回复");
        WZLoginActivity login = start(WZLoginActivity.class, next(detail));
        ((EditText) login.findViewById(R.id.login_username)).setText("jtj");
        ((EditText) login.findViewById(R.id.login_pwd)).setText("jtj123");
        tap(login, "登录");
        idleUntil(() -> dialog().contains("登录成功"));
        // The department's login request must not be one that sentPlain reports.
        assertFalse("the password travels encrypted", sentPlain("gs_android_login.php"));

        // Now logged in, the same 回复 starts the reply form.
        tap(detail, "回复");
        Intent replyForm = next(detail);
        WZReplyActivity reply = start(WZReplyActivity.class, replyForm);
        ((TextView) reply.findViewById(R.id.post_content)).setText("已安排维修，本周内恢复照明。");
        tap(reply, "提交");
        idleUntil(() -> dialog().contains("提交成功"));
        // back on the question, its page reloads and shows the reply, and not the loading view
        idleUntil(reply::isFinishing);
        // The reply form's result code is fed back to the question screen by hand, since
        // Robolectric does not pass it between separately built activities.
        shadowOf(detail).receiveResult(replyForm, shadowOf(reply).getResultCode(), null);
        call(caller, "ready");
        idleUntil(() -> String.valueOf(call(caller, "getData")).contains("已安排维修，本周内恢复照明。"));
        // Child 1 of the switcher is the content, not the loading view.
        assertEquals(1, ((ViewSwitcher) detail.findViewById(R.id.viewswitcher)).getDisplayedChild());


        // a search by department lists its two questions once, and a tap on 已加载全部 adds no row
        WZSearchResultActivity search = start(WZSearchResultActivity.class, new Intent()
                .putExtra("wz_condition", "&dwname=" + java.net.URLEncoder.encode("市交通局", "UTF-8")));
        // The search condition is a query fragment with the department name URL-encoded.
        ListView results = search.findViewById(R.id.listView);
        idleUntil(() -> screen(search).contains("已加载全部"));
        // Rows 0 and 1 are the two questions and row 2 is the footer. Tapping its button after
        // everything has loaded must not add rows.
        results.getAdapter().getView(2, null, results).findViewById(R.id.load_more_btn).performClick();
        idleUntil(() -> screen(search).contains("已加载全部"));
        // Three entries means the two questions plus the footer, so nothing was loaded twice.
        assertEquals(3, results.getAdapter().getCount());
    }

    /** O11: sharing an album to Weibo opens Weibo's share page for that album. */
    @Test
    public void sharingAnAlbumOpensWeibosSharePage() throws Exception {
        ImageGalleryActivity gallery = start(ImageGalleryActivity.class, new Intent()
                .putExtra("image_id", 502).putExtra("image_catalog", 2).putExtra("image_title", "丹江口水库日出"));
        // The album's first caption is the title with （一） added.
        idleUntil(() -> screen(gallery).contains("丹江口水库日出（一）"));
        gallery.showActionBar(gallery.getWindow().getDecorView());
        gallery.onShare(null);
        String url = weiboShareUrl(gallery);
        assertTrue(url, url.startsWith("http://service.weibo.com/share/share.php?title="
                + java.net.URLEncoder.encode("丹江口水库日出", "utf8")));
        // The share address also carries the album's page address, URL-encoded.
        assertTrue(url, url.contains(java.net.URLEncoder.encode("http://portal.example/pic/502.html", "utf8")));
        // A second share opens a fresh sheet, where the 腾讯微博 entry starts ShareSinaActivity too.
        gallery.onShare(null);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "腾讯微博");
        url = shadowOf((WebView) start(ShareSinaActivity.class, next(gallery)).findViewById(R.id.webView)).getLastLoadedUrl();
        // In this share address the page goes in url= and the encoded title follows in title=. The
        // trailing & shows more parameters come after it.
        assertTrue(url, url.contains("url=" + java.net.URLEncoder.encode("http://portal.example/pic/502.html", "utf8")
                + "&title=" + java.net.URLEncoder.encode("丹江口水库日出", "utf8") + "&"));
    }
}
