package com.im.zhsy;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.util.JumpFragmentUtil;

import com.im.zhsy.common.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import server.CityServer;

/** Base of the tests that run against the stand-in server: it runs for each test class. */
public abstract class ServerTest {

    protected static CityServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = CityServer.start();
    }

    /** Each test starts with no subscribers left by the screens of earlier tests, as a new process would. */
    @Before
    public void freshEventBus() throws Exception {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Runs what a test's last taps left queued (ButterKnife re-enables clicks on the looper), and the
     * answers still on their way, until the server has been quiet a while: an answer that lands
     * after the test would be laid out while the next one starts.
     */
    @After
    public void idleAfter() throws Exception {
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (!server.quietFor(200) && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * After the privacy consent, runs what is due on the main looper with its clock held until the
     * server's channels are stored: the home page reads them when the 500 ms splash ends.
     */
    protected static void untilChannels() throws Exception {
        long end = System.currentTimeMillis() + 40000;
        while ("".equals(SharedPreferencesUtils.getParam("selectJson", "")) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Runs the main looper until the condition holds (the app's calls answer on other threads). */
    protected static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 40000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** True when an address holding part reached the server over plain HTTP, readable on the way. */
    protected static boolean sentPlain(String part) {
        return server.plainRequests.stream().anyMatch(address -> address.contains(part));
    }

    /** Opens what an action (a row, a banner, a push) opens, as the app starts it. */
    protected static SharedFragmentActivity open(int actiontype, String contentid, String type) {
        ActionInfo action = new ActionInfo();
        action.setActiontype(actiontype);
        action.setContentid(contentid);
        action.setType(type);
        JumpFragmentUtil.instance.startActivity(RuntimeEnvironment.getApplication(), action);
        return next();
    }

    protected static SharedFragmentActivity open(int actiontype, String contentid) {
        return open(actiontype, contentid, null);
    }

    /** Builds the screen that the app has just asked to start. */
    protected static SharedFragmentActivity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("nothing was started");
        }
        return Robolectric.buildActivity(SharedFragmentActivity.class, intent).setup().get();
    }
}
