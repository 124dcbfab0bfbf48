/*
 * Runs the app's cold start under Robolectric with native graphics and reports the first real
 * screen. A local HTTP server is started first, and its base URL is published through the
 * geetol.base.url system property before any activity exists. Then the launcher is built and its
 * agreement dialog is accepted. The main looper is pumped until the launcher starts another
 * activity, which is built from that intent, dumped as text and drawn into a PNG. The server is
 * stopped in every case.
 */
package com.fensazo.jizhangquannengwang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.activity.GuidePagesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.StandInServer;

/**
 * The start command (README): runs the stand-in server on loopback, points the app at it, starts
 * the launcher as Android would, accepts the agreement, then prints the visible text of the screen
 * it opens and writes a picture of it to target/start-screen.png. Not part of the test suite: run
 * it with mvn -B test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The port comes from -Dport and is 0 when that property is absent.
        StandInServer server = new StandInServer(Integer.getInteger("port", 0));
        server.start();
        // This must be set before the launcher is built, since the app can make requests during
        // setup.
        System.setProperty("geetol.base.url", server.getBaseUrl());
        System.out.println("stand-in server: " + server.getBaseUrl());
        try {
            // setup() runs create, start and resume and makes the window visible, so a dialog
            // shown on the way is already known to ShadowDialog.
            Activity launcher = Robolectric.buildActivity(GuidePagesActivity.class).setup().get();
            AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
            // When no dialog was shown, nothing is clicked and the launcher is left to go on by
            // itself.
            if (agreement != null) {
                System.out.println("agreement: " + text(agreement.getWindow().getDecorView()));
                agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            Intent next = null;
            // Polls for at most 10 seconds. Each pass advances the main looper by 100 ms so that
            // delayed messages fire, then asks whether the launcher started an activity. The 20 ms
            // sleep leaves real time for other threads to post their results.
            for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(launcher).getNextStartedActivity();
            }
            if (next == null) {
                throw new IllegalStateException("the launcher opened no screen");
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(cls, next).setup().get();
            // One more second of looper time lets work posted during setup reach the views before
            // they are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            View root = screen.getWindow().getDecorView();
            System.out.println("screen: " + cls.getSimpleName());
            System.out.println("visible text: " + text(root));
            // The decor view is already sized by setup's layout pass; createBitmap throws on a
            // zero width or height.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, which is the project root under
            // Maven.
            File png = new File("target/start-screen.png").getAbsoluteFile();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture: " + png);
        } finally {
            server.stop();
        }
    }

    /** The texts of the shown TextViews under view, in layout order. */
    private static String text(View view) {
        // Walks the tree depth-first in child order, so two labels A and B come out as "A | B | ".
        StringBuilder sb = new StringBuilder();
        // isShown is false when the view or any ancestor is not visible, so nothing under a hidden
        // group is printed, even though the walk still visits it.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
