package com.fentetix.trucker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.ui.binding7.FormLayoutBinding;
import app.intercom.FeatureFlags;

import com.fentetix.trucker.presentation.TruckerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TruckerTest {

    private Rider run;

    @After
    public void stop() throws Exception {
        run.stop();
    }

    // Job 19.1: a rider types a registered trucker code on the trucker screen; the account turns trucker.
    @Test
    public void aRegisteredCodeTurnsTheRiderIntoATrucker() throws Exception {
        run = new Rider().start();
        run.server.registerTruckerCode("TRUCK-7", true, false);

        TruckerActivity screen = (TruckerActivity) run.show(new Intent(run.app, TruckerActivity.class));
        FormLayoutBinding form = TruckerActivity.getBinding(screen);
        assertEquals("Ada Rider", form.name.getText().toString());
        form.referralCode.setText("TRUCK-7");
        form.apply.performClick();
        Rider.idle(1500);

        assertTrue(FeatureFlags.INSTANCE.isTruckerModeEnabled());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
