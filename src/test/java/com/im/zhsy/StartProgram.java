/*
 * Launches the app as a launcher does and records the result. After the privacy dialog is
 * accepted, it waits for the channels and for MainFragment in fl_main. It then gives the main
 * looper about three more seconds, draws the whole window into a 720×1280 bitmap and saves it as
 * PNG. Last, it prints every shown, non-empty text in depth-first view-tree order.
 */
package com.im.zhsy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.im.zhsy.activity.MainActivity;
import com.im.zhsy.fragment.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;

/**
 * The README's start command: starts the launcher activity as the launcher does, accepts the
 * privacy dialog as a person would, and leaves what shows in target/start-screen.png, printing
 * the visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgram extends ServerTest {

    @Test
    public void start() throws Exception {
        // ACTION_MAIN plus CATEGORY_LAUNCHER is the intent a launcher tap sends, so MainActivity
        // takes the same start path as on a device.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        // The null and isShowing checks let the run continue when no privacy dialog is up.
        if (privacy != null && privacy.isShowing()) {
            privacy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        untilChannels();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_main) instanceof MainFragment);
        // Three seconds of wall-clock time, in 100 ms passes; each pass calls idleUntil with a
        // condition that is already true, so the loop cannot end early.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            idleUntil(() -> true);
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        // 720×1280 px is the 360dp×640dp screen of the @Config qualifiers at xhdpi's factor of 2.
        // EXACTLY forces the decor view to that size before layout and draw.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist. PNG is lossless, so the quality of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/start-screen.png");
        System.out.println("Visible texts:");
        print(root);
    }

    /**
     * Returns at once when the view or any ancestor is not shown, which skips the whole hidden
     * subtree. Empty texts are not printed.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
