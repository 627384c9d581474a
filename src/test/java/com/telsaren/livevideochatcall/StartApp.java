/*
 * Hosts the whole app in one Robolectric test. It launches the launcher activity, then for a set
 * number of one-second steps it starts each explicit activity intent the app requests and advances
 * the main looper. Afterwards it prints the last activity started, the texts of any showing dialog
 * and of the window, and draws the window to a PNG. MoreAppsServer runs for the length of the
 * test, and androidx.startup's provider is set up before launch.
 */
package com.telsaren.livevideochatcall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (see README): Robolectric hosts the app. It launches the manifest's LAUNCHER
 * activity, lets the app's clock run, starts each activity the app asks for, then prints the current
 * activity and its visible texts and writes a PNG of the window to app/target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Started in startOutside and held until stopOutside stops it.
     */
    private MoreAppsServer moreApps;

    @Before
    public void startOutside() throws Exception {
        // The more-apps server stand-in (see README), and androidx.startup's provider that a device runs at
        // process start (ProcessLifecycleOwner, which the app-open ad observes).
        moreApps = MoreAppsServer.start(MoreAppsServer.PORT);
        Robolectric.setupContentProvider(InitializationProvider.class);
    }

    @After
    public void stopOutside() {
        moreApps.stop();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = null;
        // Comes from the start.seconds system property, default 30; with 0 the loop never runs and
        // the test prints no activity started.
        long seconds = Long.getLong("start.seconds", 30);
        for (long s = 0; s < seconds; s++) {
            // Drains the intents queued so far: explicit ones are built, set up and become
            // current, while ones with no component are only printed.
            while (next != null) {
                if (next.getComponent() != null) {
                    System.out.println("start: " + next.getComponent().getShortClassName());
                    // asSubclass throws ClassCastException if the named class is not an Activity.
                    current = Robolectric.buildActivity(
                            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                            .setup().get();
                } else {
                    System.out.println("start (outside the app): " + next);
                }
                next = shadowOf(app).getNextStartedActivity();
            }
            // Runs posted work due within the next second; an intent queued during the final step
            // is polled but never started, because the loop ends.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            next = shadowOf(app).getNextStartedActivity();
        }
        if (current == null) {
            System.out.println("no activity started");
            return;
        }
        System.out.println("current activity: " + current.getClass().getName());
        View window = current.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("showing dialog: " + texts(dialog.getWindow().getDecorView()));
        }
        System.out.println("visible texts: " + texts(window));
        // createBitmap rejects a zero width or height, so a window that was never laid out still
        // gets a 1x1 picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()),
                Bitmap.Config.ARGB_8888);
        // Native graphics mode makes this draw real pixels.
        window.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("window picture: " + png.getAbsolutePath());
    }

    /**
     * Collects non-empty TextView texts depth-first in child order, skipping any subtree whose
     * root is not shown or has zero width; a layout with a shown TextView Hi and a hidden Button
     * OK yields [Hi].
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (!view.isShown() || view.getWidth() == 0) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
