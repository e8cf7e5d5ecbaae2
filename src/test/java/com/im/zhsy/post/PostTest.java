/*
 * Drives the job and talent screens end to end under Robolectric, either as a guest or as a
 * logged-in user, by starting screens through the app's own routing and tapping their views. Each
 * screen the app starts is taken from the shadow application by nextScreen, built and set up, and
 * recorded in opened so that the @After method can destroy it and log out. The helpers find shown
 * views by text, climb from a view to its list row, answer list and wheel dialogs, and lift
 * ButterKnife's tap debounce. Form choices are sent as SexEvent or ListImageItemEvent posts on the
 * default EventBus rather than through the pickers. One test swaps a presenter's API service for a
 * recording proxy to inspect the request it sends.
 */
package com.im.zhsy.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import org.robolectric.RuntimeEnvironment;

import com.im.zhsy.AppInfo;
import com.im.zhsy.R;
import com.im.zhsy.ServerTest;
import com.im.zhsy.Views;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.api.ApiService;
import com.im.zhsy.event.SexEvent;
import com.im.zhsy.fragment.NewBaseFragment;
import com.im.zhsy.fragment.PostJobMineListFragment;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.PostJobInfo;
import com.im.zhsy.model.UserInfo;
import com.im.zhsy.presenter.base.NewBasePresenter;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.refreshlayout.BGARefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The jobs-and-talent screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PostTest extends ServerTest {

    /**
     * The Robolectric application whose started intents nextScreen reads and which openScreen
     * passes to the router.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private final List<ActivityController<SharedFragmentActivity>> opened = new ArrayList<>();

    /** Closes the screens, so that their fragments stop listening to the pickers' events. */
    @After
    public void closeAndLogOut() {
        for (ActivityController<SharedFragmentActivity> screen : opened) {
            // Takes each screen from resumed, where setup() left it, through pause and stop to
            // destroy, in lifecycle order.
            screen.pause().stop().destroy();
        }
        // Logs out so that the next test starts as a guest, as the first test expects.
        AppInfo.getInstance().loginout();
    }

    /**
     * Logs in user uid 1; the resume form is later expected to show this mobile number.
     */
    private static void login() {
        UserInfo user = new UserInfo();
        user.setUid("1");
        user.setNickname("城市读者");
        user.setHeadpic("");
        user.setMobile("13800000001");
        AppInfo.getInstance().login(user);
    }

    /** The screen that the app started last (any earlier ones stay closed). */
    private SharedFragmentActivity nextScreen() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("nothing was started");
        }
        // Drops any other recorded intents so that a later call cannot pick up a screen started
        // earlier in the test.
        shadowOf(app).clearNextStartedActivities();
        // setup() takes the activity through create, start, resume and visible, so its fragment
        // has loaded before it is returned.
        ActivityController<SharedFragmentActivity> screen = Robolectric.buildActivity(SharedFragmentActivity.class, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    /**
     * Routes an ActionInfo through JumpFragmentUtil just as the app does; contentid is null for
     * list screens and an id for detail screens.
     */
    private SharedFragmentActivity openScreen(int actiontype, String contentid) {
        ActionInfo action = new ActionInfo();
        action.setActiontype(actiontype);
        action.setContentid(contentid);
        JumpFragmentUtil.instance.startActivity(app, action);
        return nextScreen();
    }

    private static View root(SharedFragmentActivity screen) {
        return screen.getWindow().getDecorView();
    }

    /**
     * Waits until every text is shown at the same time, not one after another.
     */
    private static void await(SharedFragmentActivity screen, String... texts) throws Exception {
        try {
            idleUntil(() -> {
                for (String text : texts) {
                    if (!Views.hasText(root(screen), text)) {
                        return false;
                    }
                }
                return true;
            });
        } catch (AssertionError e) {
            // On timeout, rethrows with the screen's fragments and the texts it does show, so a
            // failure reports what was on screen instead.
            throw new AssertionError(screen.getSupportFragmentManager().getFragments() + " shows " + Views.texts(root(screen)));
        }
    }


    /** The shown view that holds text. */
    private static View find(View view, String text) {
        // Matches on contains, not equality, and skips views that are not shown, so text on a
        // hidden pager page or a gone view is not found; the search is depth-first and returns the
        // first match.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row that shows text. */
    private static View row(SharedFragmentActivity screen, String text) {
        // Precondition: the text must be shown inside a RecyclerView, otherwise view becomes null
        // or the climb reaches a parent that is not a View and the cast fails.
        View view = find(root(screen), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Picks the choice that shows text in the open list dialog. */
    private static void pick(String text) {
        // Uses the first ListView in the latest dialog; if the dialog has none, list is null and
        // the next line throws.
        ListView list = lists(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The adapter item is compared by its string form and must equal text exactly.
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // Clicks the child at adapter position i, which matches that row only while the
                // list is not scrolled.
                list.performItemClick(list.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no choice " + text + " in " + list.getAdapter().getCount());
    }

    /** Turns the two wheels of the open range picker to the given rows and confirms. */
    private static void turn(int from, int to) {
        // from and to are row indexes of the two wheels, not values; the form's label shows what
        // they map to.
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        ((com.im.zhsy.view.wheel.WheelView) picker.findViewById(R.id.wv_one)).setCurrentItem(from);
        ((com.im.zhsy.view.wheel.WheelView) picker.findViewById(R.id.wv_two)).setCurrentItem(to);
        picker.findViewById(R.id.bt_submit).performClick();
    }

    /**
     * Depth-first search for the first ListView under view, or null when there is none.
     */
    private static ListView lists(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = lists(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks view as a person does, one tap a while after another (ButterKnife ignores a tap that follows another at once). */
    private static void click(View view) throws Exception {
        // enabled is a static field, so it is set with a null target; the reflection lookup throws
        // if ButterKnife's class no longer has that field.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
    }

    private static void confirm() {
        // Confirms the latest AlertDialog with its positive button; there must be one open.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Only id and name are set, which is what the job-type SexEvent carries here.
     */
    private static PostJobInfo job(String id, String name) {
        PostJobInfo job = new PostJobInfo();
        job.setId(id);
        job.setName(name);
        return job;
    }

    /** A guest browses the recommended jobs and the talent, and opens an employer's page. */
    @Test
    public void aGuestBrowsesJobsAndTalentAndAnEmployer() throws Exception {
        // No login first, so the jobs screen is opened as a guest.
        SharedFragmentActivity jobs = openScreen(ActionInfo.求职招聘, null);
        await(jobs, "汽车维修工", "十堰东风汽配有限公司", "包食宿");
        // Tapping the avatar in the job's row opens the employer's page as a new screen.
        click(row(jobs, "汽车维修工").findViewById(R.id.iv_user));
        SharedFragmentActivity boss = nextScreen();
        await(boss, "张湾区车城路88号", "销售代表");
        // tv_right switches the same screen from jobs to talent, so the waits stay on jobs.
        click(jobs.findViewById(R.id.tv_right));
        await(jobs, "王师傅", "陈晓燕");
    }

    /** A reader creates a resume, which lists among the talent with the others of its jobs; applies to and collects a job, and finds it under 我的申请. */
    @Test
    public void aResumeIsCreatedAndAnApplicationThenLists() throws Exception {
        login();
        SharedFragmentActivity jobs = openScreen(ActionInfo.求职招聘, null);
        await(jobs, "汽车维修工");
        click(jobs.findViewById(R.id.tv_job_add));
        SharedFragmentActivity resume = nextScreen();
        await(resume, "13800000001");
        // The form has nothing on screen to wait for, so the test waits for its data field before
        // sending choices through EventBus.
        idleUntil(() -> readField(resume, "data") != null);
        // Two jobs are picked; the first, with id 5, is the one later expected among the talent.
        EventBus.getDefault().post(new SexEvent(Arrays.asList(job("5", "厨师"), job("2", "汽车维修工")), SexEvent.职务_职务));
        EventBus.getDefault().post(new SexEvent("4000-6000", SexEvent.职务_薪资));
        click(resume.findViewById(R.id.tv_area));
        pick("茅箭区");
        click(resume.findViewById(R.id.tv_education));
        pick("高中");
        click(resume.findViewById(R.id.tv_experience));
        pick("3-5年");
        EventBus.getDefault().post(new SexEvent("在酒店后厨做了五年，拿手本地菜。", SexEvent.职务_自我介绍));
        click(resume.findViewById(R.id.tv_submit));
        // Submitting finishes the form, and AppInfo then records the user as having posted a
        // resume.
        idleUntil(resume::isFinishing);
        idleUntil(AppInfo.getInstance()::isPostTalent);
        await(jobs, "厨师");
        ((ViewPager) jobs.findViewById(R.id.pager)).setCurrentItem(2);
        await(jobs, "会做本地特色菜");
        View tab = find(root(jobs), "会做本地特色菜");
        // Climbs from that text to its enclosing BGARefreshLayout so the page can be pulled to
        // refresh.
        while (!(tab instanceof BGARefreshLayout)) {
            tab = (View) tab.getParent();
        }
        BGARefreshLayout refresh = (BGARefreshLayout) tab;
        refresh.beginRefreshing();
        // The refresh is done once the layout returns to IDLE.
        idleUntil(() -> refresh.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.IDLE);
        click(jobs.findViewById(R.id.tv_right));
        await(jobs, "城市读者", "王师傅");
        // The row must show both the person and the job type, which can arrive after the name.
        idleUntil(() -> Views.hasText(row(jobs, "王师傅"), "汽车维修工"));

        SharedFragmentActivity detail = openScreen(ActionInfo.职位详情, "3");
        await(detail, "北京北路12号", "武当山味餐饮店", "投递简历");
        click(detail.findViewById(R.id.tv_send));
        // Applying asks for confirmation first; confirm() accepts it.
        confirm();
        await(detail, "已投递");
        // a second tap asks nothing more: the job is applied to once
        click(detail.findViewById(R.id.tv_send));
        // The confirmed dialog has closed and the second tap opened no new one.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        click(detail.findViewById(R.id.cb_collect));
        idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        // Each list screen is opened afresh, so it loads after the application and the collect
        // have been made.
        SharedFragmentActivity applied = openScreen(ActionInfo.求职_我的申请, null);
        await(applied, "厨师", "武当山味餐饮店");
        SharedFragmentActivity collected = openScreen(ActionInfo.求职_我的收藏, null);
        await(collected, "厨师");
    }

    /** An employer publishes a job, finds it under 我的发布 and his jobs, refreshes it, takes it offline. */
    @Test
    public void aPublishedJobListsAndGoesOffline() throws Exception {
        login();
        // Starts the employer's own list directly with an empty bundle, not through the router.
        SharedFragmentActivity.startFragmentActivity(app, PostJobMineListFragment.class, new Bundle());
        SharedFragmentActivity mine = nextScreen();
        idleUntil(() -> !mine.isFinishing());
        click(mine.findViewById(R.id.tv_add));
        SharedFragmentActivity form = nextScreen();
        // The job type is sent before waiting for data, unlike the resume form.
        EventBus.getDefault().post(new SexEvent(Collections.singletonList(job("3", "销售代表")), SexEvent.职务_职务));
        idleUntil(() -> readField(form, "data") != null);
        click(form.findViewById(R.id.rl_education));
        pick("大专");
        click(form.findViewById(R.id.rl_experience));
        pick("1-3年");
        click(form.findViewById(R.id.rl_salary));
        // Salary and age are set through the wheel dialogs; the check below reads the labels they
        // produce.
        turn(2, 1);
        click(form.findViewById(R.id.tv_age));
        turn(1, 1);
        await(form, "4000-6000元/月", "18-25岁");
        EventBus.getDefault().post(new SexEvent("负责图书门店的会员维护与团购销售。", SexEvent.职务_描述));
        com.im.zhsy.model.AreaInfo area = new com.im.zhsy.model.AreaInfo();
        area.setCode("420302");
        area.setName("茅箭区");
        // The location event carries both the area, by code and name, and the street address.
        EventBus.getDefault().post(new SexEvent(SexEvent.职务_地点_地点, area, "人民北路56号"));
        ((EditText) form.findViewById(R.id.et_tel)).setText("0719-8123456");
        ((EditText) form.findViewById(R.id.et_personnum)).setText("2");
        // what the form sends: the request it set up, with its version
        Object presenter = null;
        // Reads mPresenter from each fragment in turn, so the last fragment wins; each one must
        // extend NewBaseFragment or field.get throws.
        for (Fragment fragment : form.getSupportFragmentManager().getFragments()) {
            Field field = NewBaseFragment.class.getDeclaredField("mPresenter");
            field.setAccessible(true);
            presenter = field.get(fragment);
        }
        Field api = NewBasePresenter.class.getDeclaredField("mApiService");
        api.setAccessible(true);
        Object service = api.get(presenter);
        List<Map<?, ?>> sent = new ArrayList<>();
        // Replaces the presenter's service with a dynamic proxy that records the first argument of
        // each addPost call and forwards every call to the original service.
        api.set(presenter, Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class<?>[]{ApiService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("addPost")) {
                        sent.add((Map<?, ?>) args[0]);
                    }
                    // A failing call on the real service reaches the caller wrapped in an
                    // InvocationTargetException.
                    return method.invoke(service, args);
                }));
        click(form.findViewById(R.id.tv_submit));
        idleUntil(form::isFinishing);
        // Checks the version key of the first recorded addPost call; get(0) throws if submit never
        // called it.
        assertEquals("2.0", sent.get(0).get("version"));
        // The list opened before the form shows the new job after the form closes, without being
        // reopened.
        await(mine, "销售代表", "热招中");
        await(openScreen(ActionInfo.求职_我的发布, null), "销售代表", "车城书香文化店");
        // Each row has its own refresh control; the toast is the sign that it worked.
        click(row(mine, "销售代表").findViewById(R.id.ll_refresh));
        idleUntil(() -> "刷新成功".equals(ShadowToast.getTextOfLatestToast()));

        click(row(mine, "销售代表"));
        SharedFragmentActivity detail = nextScreen();
        await(detail, "负责图书门店的会员维护与团购销售。", "正在热招");
        // Taking the job offline also asks for confirmation first.
        click(detail.findViewById(R.id.tv_down));
        confirm();
        await(detail, "已下线");
    }

    /**
     * Logs in with only a uid and avatar set, with no nickname or mobile, unlike login().
     */
    private static void loginAs(String uid) {
        UserInfo user = new UserInfo();
        user.setUid(uid);
        user.setHeadpic("");
        AppInfo.getInstance().login(user);
    }

    /** An employer reads a resume; the job seeker finds him under 看过我 and sees his chats; the employer sees the resumes received and his chats. */
    @Test
    public void aResumeIsReadAndEachSideSeesItsLists() throws Exception {
        login();
        // Uid 1 opens the talent page of uid 201 before the test switches to that user.
        await(openScreen(ActionInfo.人才详情, "201"), "王师傅", "在汽修厂干了八年，擅长发动机和底盘维修。", "汽车维修工");
        loginAs("201");
        // As uid 201, the viewers list and the chats are checked; then as uid 101, the received
        // resumes and the employer's chats.
        await(openScreen(ActionInfo.求职_看过我, null), "车城书香文化店", "武当山味餐饮店");
        await(openScreen(ActionInfo.求职_职位互动, null), "您好，请问周末可以面试吗？");
        loginAs("101");
        await(openScreen(ActionInfo.求职_收到的简历, null), "王师傅");
        await(openScreen(ActionInfo.招人_职位互动, null), "王师傅", "您好，请问周末可以面试吗？");
    }

    /** A job seeker who wants to call a talent first registers a company, which then shows on his employer page. */
    @Test
    public void aCompanyIsRegisteredAndShowsOnTheEmployerPage() throws Exception {
        // Uid 202 wants to call a talent; tapping call opens a company form rather than dialling.
        loginAs("202");
        SharedFragmentActivity talent = openScreen(ActionInfo.人才详情, "201");
        await(talent, "王师傅", "拨打电话");
        click(talent.findViewById(R.id.tv_tel));
        SharedFragmentActivity form = nextScreen();
        ((EditText) form.findViewById(R.id.et_company)).setText("晓燕服装店");
        ((EditText) form.findViewById(R.id.et_address)).setText("茅箭区五堰街18号");
        ((EditText) form.findViewById(R.id.et_tel)).setText("13997820202");
        ((EditText) form.findViewById(R.id.et_name)).setText("陈晓燕");
        // Waits for the form's postConditionInfo, which fills the job-title dialog used next.
        idleUntil(() -> readField(form, "postConditionInfo") != null);
        click(form.findViewById(R.id.tv_job));
        pick("老板");
        // For the licence and then the ID card, a tap opens the picture picker, whose start is
        // discarded; a three-byte temp file is then posted as the picked image.
        for (int id : new int[]{R.id.iv_license, R.id.iv_card}) {
            click(form.findViewById(id));
            shadowOf(app).clearNextStartedActivities();
            java.io.File picture = java.io.File.createTempFile("picked", ".jpg");
            java.nio.file.Files.write(picture.toPath(), new byte[]{1, 2, 3});
            com.im.zhsy.common.image.ImageItem item = new com.im.zhsy.common.image.ImageItem();
            item.path = picture.getPath();
            EventBus.getDefault().post(new com.im.zhsy.event.ListImageItemEvent(Collections.singletonList(item)));
            // The next picture is only sent once the latest dialog has closed.
            idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        click(form.findViewById(R.id.tv_submit));
        idleUntil(form::isFinishing);
        // The employer page of uid 202 must now show the company and address entered above.
        await(openScreen(ActionInfo.老板详情, "202"), "晓燕服装店", "茅箭区五堰街18号");
    }

    /** The shown fragment's field, to wait for an answer that shows nothing by itself. */
    private static Object readField(SharedFragmentActivity activity, String name) throws Exception {
        // Looks only at fields declared by each fragment's own class, not its superclasses, and
        // returns the first field with that name.
        for (Object fragment : activity.getSupportFragmentManager().getFragments()) {
            for (java.lang.reflect.Field field : fragment.getClass().getDeclaredFields()) {
                if (field.getName().equals(name)) {
                    field.setAccessible(true);
                    return field.get(fragment);
                }
            }
        }
        // Null both when no fragment has the field and when its value is still null, so idleUntil
        // keeps waiting in either case.
        return null;
    }
}
