/*
 * Sets the server attributes before the app starts, then shows SplashActivity and gives it two
 * seconds of looper time. The test finds the dialog by ConfirmationDialog's tag and checks its
 * texts and drawn layout. It then clicks the primary button and reads the resulting intent from
 * Robolectric's record of started activities.
 */
package com.fentetix.bolt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.dialog.ConfirmationDialog;

import com.fentetix.bolt.splash.presentation.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Below the server's minimum version the splash shows the update dialog with the server's title, message and
 * button, and goes nowhere else; the button opens the server's update address and closes the app's screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ForceUpdateTest {

    private AppRun run;

    @After
    public void stop() throws Exception {
        run.stop();
    }

    /**
     * Buttons qualify too, because a Button is a TextView.
     */
    private static String text(View dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void theServersForceUpdateIsShown() throws Exception {
        run = new AppRun();
        run.server.setServerAttribute("androidMinAppVersionUrl", "1.30.0");
        run.server.setServerAttribute("androidForceUpdateTitle", "Time to update");
        run.server.setServerAttribute("androidForceUpdateMessage", "This version no longer rents vehicles.");
        run.server.setServerAttribute("androidForceUpdateButtonText", "Get the new version");
        run.server.setServerAttribute("androidForceUpdateUrl", "https://store.example/rider");
        run.start();

        FragmentActivity activity = (FragmentActivity) run.show(new Intent(run.app, SplashActivity.class));
        // Two seconds of looper time let the splash finish its requests and show the dialog before
        // anything is read.
        AppRun.idle(2000);

        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ConfirmationDialog.getDialogTag());
        // An empty record of started activities shows the splash went no further than the dialog.
        assertNull(shadowOf(run.app).getNextStartedActivity());
        // If the tag finds no fragment, this call fails with a NullPointerException, so a missing
        // dialog stops the test here.
        View shown = dialog.requireView();
        assertEquals("Time to update", text(shown, R.id.headerText));
        assertEquals("This version no longer rents vehicles.", text(shown, R.id.messageText));
        assertEquals("Get the new version", text(shown, R.id.primaryButton));
        // Issue 20: drawn as on a phone, the title and message come first, then the buttons, each apart.
        Drawn.png(shown.getRootView(), "force-update");
        Drawn.apart(shown.findViewById(R.id.headerText), shown.findViewById(R.id.messageText),
                shown.findViewById(R.id.primaryButton), shown.findViewById(R.id.cancelButton));
        // getBottom and getTop are relative to each view's own parent, so this compares positions
        // only as far as the two views share one.
        assertTrue(shown.findViewById(R.id.headerText).getBottom() <= shown.findViewById(R.id.primaryButton).getTop());

        shown.findViewById(R.id.primaryButton).performClick();
        AppRun.idle(300);
        // The click's intent is the next one recorded; its action and data show it opens the
        // address as a link.
        Intent store = shadowOf(run.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://store.example/rider", store.getDataString());
        // isFinishing shows the splash called finish after starting the intent.
        assertTrue(activity.isFinishing());
    }
}
