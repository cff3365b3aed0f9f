package com.fentetix.bolt;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.ui.dialog.ConfirmationDialog;

import com.fentetix.bolt.splash.presentation.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2.4: below the server's minimum version the splash shows the update dialog and goes nowhere. */
@RunWith(RobolectricTestRunner.class)
public class ForceUpdateTest {

    private AppRun run;

    @After
    public void stop() throws Exception {
        run.stop();
    }

    @Test
    public void theServersForceUpdateIsShown() throws Exception {
        run = new AppRun();
        run.server.setServerAttribute("androidMinAppVersionUrl", "1.30.0");
        run.start();

        FragmentActivity activity = (FragmentActivity) run.show(new Intent(run.app, SplashActivity.class));
        AppRun.idle(2000);

        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(ConfirmationDialog.getDialogTag()));
        assertNull(shadowOf(run.app).getNextStartedActivity());
    }
}
