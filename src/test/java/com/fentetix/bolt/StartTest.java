/*
 * Boots the application the manifest names through AppRun and checks that it supplies an injector.
 * It then follows the package's launcher intent from the splash to the next activity and shows it.
 * The screen's visible texts, or hints where a text is empty, are printed depth-first, and the
 * decor view is written to target/start.png.
 */
package com.fentetix.bolt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentetix.bolt.app.MainApplication;
import com.fentetix.onboarding.OnboardingActivity;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (README): the rental server's stand-in on loopback, the app's own
 * Application booted from the manifest with its graph, and the launcher activity started through
 * its launcher intent. Prints the texts of the screen that shows and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    private AppRun run;

    @After
    public void stop() throws Exception {
        run.stop();
    }

    // A new user's first start goes from the splash to onboarding.
    @Test
    public void theLauncherLeadsANewUserToOnboarding() throws Exception {
        run = new AppRun().start();
        // A non-null injector shows that onCreate ran far enough to supply one.
        assertNotNull(MainApplication.getInstance().androidInjector());

        // getLaunchIntentForPackage resolves the manifest's launcher activity, as a home screen
        // does.
        Intent launcher = run.app.getPackageManager().getLaunchIntentForPackage(run.app.getPackageName());
        Intent next = run.launchAndFollow(launcher);

        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        // The next activity is shown by hand, because launchAndFollow only reads the intent
        // Robolectric recorded and starts nothing.
        Activity first = run.show(next);
        View root = first.getWindow().getDecorView();
        System.out.println("Screen: " + first.getClass().getSimpleName());
        printTexts(root);
        Drawn.png(root, "start");
        System.out.println("Wrote " + new File("target/start.png").getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A hidden view and everything inside it are skipped, since isShown is false under a
        // hidden parent.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint instead, so input boxes still show what they ask for.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        }
        // A TextView that is not a group ends the descent; groups visit their children in index
        // order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
