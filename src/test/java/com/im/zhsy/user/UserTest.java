/*
 * Exercises login, password recovery, search, another user's page, my page and settings. Each test
 * starts a screen through LoginUtil, SharedFragmentActivity.startFragmentActivity or open, and
 * takes the resulting activity with next. SMS codes are read by reflection from the server
 * object's private db, because the flows need the code the server generated. type sets text
 * directly and click calls performClick, so no key or touch events are involved. The @After method
 * logs out so the AppInfo singleton starts each test logged out.
 */
package com.im.zhsy.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.ServerTest;
import com.im.zhsy.Views;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.event.UserEvent;
import com.im.zhsy.fragment.HomeSearchFragment;
import com.im.zhsy.fragment.MailListFragment;
import com.im.zhsy.fragment.MineFragment;
import com.im.zhsy.fragment.UpdateUserNameFragment;
import com.im.zhsy.fragment.UserInfoFragment;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.UserInfo;
import com.im.zhsy.fragment.LoginFragment;
import com.im.zhsy.fragment.LoginPassFragment;
import com.im.zhsy.fragment.LoginTelFragment;
import com.im.zhsy.fragment.PassFragment;
import com.im.zhsy.util.LoginUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.CityServer;

/** The user's jobs: log in, recover the password, search, my page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class UserTest extends ServerTest {

    /**
     * The Robolectric application context, used to start screens as the app would.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void logOut() {
        AppInfo.getInstance().loginout();
    }

    /**
     * The fragment a SharedFragmentActivity hosts in fl_main.
     */
    private static Fragment shown(SharedFragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_main);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(Fragment parent, Class<T> type) {
        // Returns the first child fragment of the given type, such as the password or phone page
        // inside LoginFragment. It throws an AssertionError naming the type when there is none.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The cast to TextView also covers EditText fields, since EditText extends TextView.
     */
    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    /** The SMS code the stand-in server "sent" to mobile (there is no SMS gateway). */
    private static String smsCode(String mobile) throws Exception {
        // Reads the private db JSON of the server by reflection and returns the code of the first
        // userSmsCodes row for the mobile, in array order.
        java.lang.reflect.Field db = server.getClass().getDeclaredField("db");
        db.setAccessible(true);
        for (Object row : ((JSONObject) db.get(server)).getJSONArray("userSmsCodes")) {
            if (mobile.equals(((JSONObject) row).getString("mobile"))) {
                return ((JSONObject) row).getString("code");
            }
        }
        throw new AssertionError("no code sent to " + mobile);
    }

    private static void toast(String text) throws Exception {
        // Only the latest toast is compared, and for exact equality, so a toast with the same text
        // left over from an earlier step satisfies the wait at once.
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Fills the password page and taps 登录. */
    private static void passwordLogin(LoginPassFragment pass, String user, String password) {
        type(pass.getView(), R.id.et_tel, user);
        type(pass.getView(), R.id.et_pass, password);
        ((CheckBox) pass.getView().findViewById(R.id.cb_check)).setChecked(true);
        click(pass.getView(), R.id.tv_login);
    }

    @Test
    public void weChatIsNotAvailableAWrongPasswordIsRefusedAndAnSmsCodeLogsIn() throws Exception {
        // LoginUtil starts the login screen, and next yields its activity.
        LoginUtil.instance.login(app);
        SharedFragmentActivity activity = next();
        LoginFragment login = (LoginFragment) shown(activity);
        click(login.getView(), R.id.iv_wechat);
        toast("失败了");
        // A wrong password must leave the app logged out after the refusal toast.
        passwordLogin(page(login, LoginPassFragment.class), "13800000001", "wrongpass1");
        toast("账号或密码错误");
        assertFalse(AppInfo.getInstance().isLogin());

        View tel = page(login, LoginTelFragment.class).getView();
        type(tel, R.id.et_tel, "13900000002");
        click(tel, R.id.tv_send);
        toast("验证码已发送");
        // The code typed is the one the server stored for this mobile after the send tap.
        type(tel, R.id.et_code, smsCode("13900000002"));
        ((CheckBox) tel.findViewById(R.id.cb_check)).setChecked(true);
        click(tel, R.id.tv_login);
        // A successful SMS login both logs in and finishes the login activity.
        idleUntil(() -> AppInfo.getInstance().isLogin() && activity.isFinishing());
        // The expected nickname ends with the mobile's last four digits, 0002.
        assertEquals("用户0002", AppInfo.getInstance().getUserInfo().getNickname());

        // the new user is a forum member too: a reply to a thread shows under it
        View detail = screen(open(ActionInfo.论坛详情, "801"));
        idleUntil(() -> Views.hasText(detail, "五堰的牛肉面"));
        // The reply input opens as the latest dialog, so the next two lines fill and send that
        // dialog.
        click(detail, R.id.tv_reply);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_input_message)).setText("新来的，求推荐早点");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_send).performClick();
        idleUntil(() -> Views.hasText(detail, "新来的，求推荐早点"));
    }

    @Test
    public void aRecoveredPasswordLogsIn() throws Exception {
        LoginUtil.instance.login(app);
        LoginFragment login = (LoginFragment) shown(next());
        // The forgotten-password link opens its own activity, which next returns.
        click(page(login, LoginPassFragment.class).getView(), R.id.tv_passUpdate);
        SharedFragmentActivity recover = next();
        View root = shown(recover).getView();
        assertTrue(shown(recover) instanceof PassFragment);
        assertTrue(Views.hasText(root, "找回密码"));
        type(root, R.id.et_tel, "13800000001");
        // with no network the form says so
        type(root, R.id.et_code, "0000");
        type(root, R.id.et_pass, "shiyan2025");
        type(root, R.id.et_repass, "shiyan2025");
        // With the server stopped, the submit must fail with the network toast rather than a
        // wrong-code answer.
        server.stop();
        click(root, R.id.tv_submit);
        toast("网络异常，请稍后重试");
        // The static server field is reassigned, so smsCode and later steps use the new instance.
        server = CityServer.start();
        // The code is requested only after the restart, so it is stored in the running server's
        // db.
        click(root, R.id.tv_send);
        toast("验证码已发送");
        type(root, R.id.et_code, smsCode("13800000001"));
        click(root, R.id.tv_submit);
        toast("修改密码成功,请重新登录！");

        // The login activity opened first is still alive under the recovery screen, so its
        // password page is reused.
        passwordLogin(page(login, LoginPassFragment.class), "13800000001", "shiyan2025");
        idleUntil(() -> AppInfo.getInstance().isLogin());
        assertEquals("城市读者", AppInfo.getInstance().getUserInfo().getNickname());
    }

    @Test
    public void aHotWordOpensItsNewsAndSearchListsOnlyTheNewsWithTheKeyword() throws Exception {
        SharedFragmentActivity.startFragmentActivity(app, HomeSearchFragment.class, null);
        SharedFragmentActivity activity = next();
        View root = activity.getWindow().getDecorView();
        idleUntil(() -> Views.hasText(root, "招聘会"));
        ((RecyclerView) activity.findViewById(R.id.rv_news)).findViewHolderForAdapterPosition(2).itemView.performClick();
        View news = screen(next());
        idleUntil(() -> Views.hasText(news, "春季招聘会吸引上万求职者"));

        type(root, R.id.et_search, "口袋公园");
        click(root, R.id.tv_search);
        idleUntil(() -> Views.hasText(root, "城区新建三座口袋公园本周开放"));
        // The search must filter: a news item without the keyword must not be listed.
        assertFalse(Views.hasText(root, "市民服务中心推出周末延时办理"));
        type(root, R.id.et_search, "花海");
        click(root, R.id.tv_search);
        // The result is also expected to show its picture count label.
        idleUntil(() -> Views.hasText(root, "山城花海迎来最佳观赏期") && Views.hasText(root, "3张"));
    }

    private static void logIn() {
        UserInfo u = new UserInfo();
        u.setUid("1");
        u.setNickname("城市读者");
        u.setHeadpic("");
        AppInfo.getInstance().login(u);
    }

    private static View screen(SharedFragmentActivity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void followingAUserListsHimInMyContactsAndMyFansAreListed() throws Exception {
        // Opened before login: the page shows the follow button and not the edit-profile entry.
        View stranger = screen(open(ActionInfo.个人详情, "104", "0"));
        idleUntil(() -> Views.hasText(stranger, "十堰老张") && Views.hasText(stranger, "关注"));
        assertFalse(Views.hasText(stranger, "编辑资料"));
        logIn();
        View detail = screen(open(ActionInfo.个人详情, "104", "0"));
        idleUntil(() -> Views.hasText(detail, "十堰老张") && Views.hasText(detail, "在车城开了三十年公交"));
        assertFalse(Views.hasText(detail, "已关注"));
        click(detail, R.id.tv_follow);
        idleUntil(() -> Views.hasText(detail, "已关注"));
        // a change of my own info leaves his page showing him
        EventBus.getDefault().post(new UserEvent());
        assertEquals("十堰老张", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());

        Bundle contactsTab = new Bundle();
        // The type extra selects which list MailListFragment shows.
        contactsTab.putInt("type", MailListFragment.通讯录);
        SharedFragmentActivity.startFragmentActivity(app, MailListFragment.class, contactsTab);
        View contacts = screen(next());
        idleUntil(() -> Views.hasText(contacts, "十堰老张") && Views.hasText(contacts, "小鱼妈妈"));
        click(contacts, R.id.rl_fans);
        View fans = screen(next());
        idleUntil(() -> Views.hasText(fans, "武当山下"));
        // The fans list must not include the user just followed.
        assertFalse(Views.hasText(fans, "十堰老张"));
    }

    @Test
    public void fromMyPageTheNicknameIsChangedAndHistoryAndCommentsShow() throws Exception {
        logIn();
        SharedFragmentActivity read = open(ActionInfo.新闻详情, "1005");
        idleUntil(() -> Views.hasText(screen(read), "全市中小学启动课后服务新方案"));
        // Only the first article is collected; both are read, so both enter the history.
        click(screen(read), R.id.cb_collect);
        SharedFragmentActivity readNext = open(ActionInfo.新闻详情, "1003");
        idleUntil(() -> Views.hasText(screen(readNext), "春季招聘会吸引上万求职者"));
        SharedFragmentActivity.startFragmentActivity(app, MineFragment.class, null);
        SharedFragmentActivity mine = next();
        assertTrue(Views.hasText(screen(mine), "城市读者"));
        click(screen(mine), R.id.tv_collect);
        View collected = screen(next());
        idleUntil(() -> Views.hasText(collected, "全市中小学启动课后服务新方案"));

        click(screen(mine), R.id.tv_history);
        SharedFragmentActivity historyPage = next();
        View history = screen(historyPage);
        idleUntil(() -> Views.hasText(history, "老旧小区改造今年覆盖四十个小区") && Views.hasText(history, "滨江步道夜景灯光提升完工"));
        // the two articles just read head the history, the later first, each labelled 新闻
        RecyclerView rows = historyPage.findViewById(R.id.rv_news);
        String[] heads = {"春季招聘会吸引上万求职者", "全市中小学启动课后服务新方案"};
        for (int i = 0; i < heads.length; i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(heads[i], ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
            assertEquals("新闻", ((TextView) row.findViewById(R.id.tv_tag)).getText().toString());
        }

        click(screen(mine), R.id.tv_reply);
        View comments = screen(next());
        idleUntil(() -> Views.hasText(comments, "希望多一些技术岗位") && Views.hasText(comments, "家门口多了个公园"));
        // findViewById returns the first delete button in the tree, so the first listed comment is
        // the one deleted.
        click(comments, R.id.iv_delete);
        // The deletion is confirmed in the dialog that the delete button opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        idleUntil(() -> !Views.hasText(comments, "希望多一些技术岗位"));
        assertTrue(Views.hasText(comments, "家门口多了个公园"));

        click(screen(mine), R.id.rl_user);
        View me = screen(next());
        idleUntil(() -> Views.hasText(me, "城市读者"));
        click(me, R.id.tv_edit);
        SharedFragmentActivity edit = next();
        assertTrue(shown(edit) instanceof UserInfoFragment);
        click(screen(edit), R.id.rl_nickname);
        SharedFragmentActivity name = next();
        assertTrue(shown(name) instanceof UpdateUserNameFragment);
        type(screen(name), R.id.et_name, "汉江边的读者");
        click(screen(name), R.id.tv_submit);
        idleUntil(() -> "汉江边的读者".equals(AppInfo.getInstance().getUserInfo().getNickname()));
        // The profile screen that opened the name editor must already show the new name.
        assertTrue(Views.hasText(screen(edit), "汉江边的读者"));
    }

    @Test
    public void settingsChangeTheFontSizeClearTheCacheAndLogOut() throws Exception {
        logIn();
        // Writes 3 * 1024 * 1024 = 3145728 zero bytes into the cache dir; the settings page is
        // expected to report them as 3.00MB.
        java.nio.file.Files.write(new java.io.File(app.getCacheDir(), "pictures.tmp").toPath(), new byte[3 * 1024 * 1024]);
        SharedFragmentActivity.startFragmentActivity(app, MineFragment.class, null);
        click(screen(next()), R.id.iv_setting);
        SharedFragmentActivity settings = next();
        View root = screen(settings);
        assertTrue(Views.hasText(root, "退出登录") && Views.hasText(root, "3.00MB"));
        click(root, R.id.rl_size);
        // Picks the fourth entry, index 3, of the font-size dialog, whose label is expected to be
        // 特大.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        idleUntil(() -> Views.hasText(root, "特大"));
        click(root, R.id.rl_cache);
        // Confirms clearing the cache, after which the size label must read 0KB.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> Views.hasText(root, "0KB"));
        click(root, R.id.rl_user);
        // Confirms logout, which must both clear the login and finish the settings activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> !AppInfo.getInstance().isLogin() && settings.isFinishing());
    }
}
