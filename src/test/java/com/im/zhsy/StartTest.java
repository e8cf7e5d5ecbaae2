package com.im.zhsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.im.zhsy.activity.MainActivity;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.common.SharedPreferencesUtils;
import com.im.zhsy.fragment.MainFragment;
import com.im.zhsy.view.border.BottomBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends ServerTest {

    /**
     * setup() runs the activity through create, start and resume, so the privacy dialog and
     * fragments exist when it returns.
     */
    private static MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Needs a dialog to have been shown, otherwise getLatestAlertDialog gives null and the click
     * throws. Idling after the click runs the handler's posted work, so a decline has already
     * finished the activity when the test checks it.
     */
    private static void answerPrivacy(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for the channel answer first, then polls until fl_main holds a MainFragment.
     */
    private static void untilMainFragment(MainActivity activity) throws Exception {
        untilChannels();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_main) instanceof MainFragment);
    }

    @Test
    public void acceptingPrivacyShowsTheFiveTabsAndTheServersChannels() throws Exception {
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));
        answerPrivacy(DialogInterface.BUTTON_POSITIVE);
        untilMainFragment(activity);
        // Reads 0 unless the positive button stored the flag.
        assertEquals(1, SharedPreferencesUtils.getParam("isPrivacy", 0));
        BottomBarLayout bar = activity.findViewById(R.id.bottom_bar);
        assertEquals(5, bar.getChildCount());
        TabLayout channels = activity.findViewById(R.id.xTabLayout);
        // Polls until the server's three channels become tabs. Only the first and third titles are
        // checked.
        idleUntil(() -> channels.getTabCount() == 3);
        assertEquals("推荐", channels.getTabAt(0).getText().toString());
        assertEquals("视频", channels.getTabAt(2).getText().toString());
        idleUntil(() -> Views.hasText(activity.getWindow().getDecorView(), "本地菜市场价格平稳 蔬菜供应充足"));
    }

    @Test
    public void decliningPrivacyClosesTheApp() {
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));
        answerPrivacy(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        assertEquals(0, SharedPreferencesUtils.getParam("isPrivacy", 0));
    }

    @Test
    public void aDeepLinkOpensTheNewsDetail() throws Exception {
        // With the flag preset, no privacy dialog is shown, which is why this test never calls
        // answerPrivacy.
        SharedPreferencesUtils.setParam("isPrivacy", 1);
        MainActivity activity = start(new Intent(Intent.ACTION_VIEW, Uri.parse("zhsy://open?actiontype=12&contentid=1001")));
        untilMainFragment(activity);
        // Robolectric only queues the started intent, and this call removes it from the queue; the
        // detail activity is then built by hand from it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SharedFragmentActivity.class.getName(), next.getComponent().getClassName());
        SharedFragmentActivity detail = Robolectric.buildActivity(SharedFragmentActivity.class, next).setup().get();
        idleUntil(() -> Views.hasText(detail.getWindow().getDecorView(), "城区新建三座口袋公园本周开放"));
    }
}
