/*
 * Wraps an AppRun for the payment screens' tests and shares its server and application. It signs
 * the rider in, reaches screens from the main screen's drawer or builds them directly, and steps
 * the main looper in 10 ms sleeps until a wanted activity starts or a condition holds. Each wait
 * both runs queued main-thread work and gives background calls time to post back.
 */
package com.fentetix.payment.presentation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;


import app.session.AppContainer;


import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import com.fentetix.bolt.AppRun;
import com.fentetix.bolt.presentation.main.MainActivity;
import com.fentetix.bolt.presentation.main.MainRun;

import stubs.server.RentalServer;

/** Runs the app against the rental server's stand-in, as com.fentetix.bolt.AppRun does, for the payment screens. */
final class PaymentRun {

    private final AppRun run = new AppRun();
    /**
     * Read from run once, when this object is built.
     */
    final RentalServer server = run.server;
    final Application app = run.app;

    /** AppRun.start: the server up, the app pointed at it through the test-user server setting and started again. */
    PaymentRun start() throws Exception {
        run.start();
        return this;
    }

    /** The app's session token, under which the server keeps this rider. */
    String token() {
        return AppContainer.AppConfig.getTracToken();
    }

    /** A rider signed in as onboarding does it (AppRun.signIn). */
    PaymentRun signIn(String phone) {
        run.signIn(phone);
        return this;
    }

    /**
     * The signed-in rider starts the app from its launcher (the splash leads to the main screen), opens the drawer and
     * taps the row with this title; returns the intent of the screen the tap starts.
     */
    Intent fromDrawer(String title) throws Exception {
        MainActivity main = MainRun.openMain(run);
        AppRun.idle(300);
        // Drains the activities the main screen started by itself, so the next one returned is the
        // drawer row's; the empty body is intended.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // The screens the main screen opened on its own are passed over.
        }
        MainRun.tapDrawerItem(main, title);
        return run.nextStarted();
    }

    @SuppressWarnings("unchecked")
    <A extends Activity> A show(Intent intent) throws Exception {
        // The class is resolved from the intent's component name, so the intent must name one.
        // setup takes the activity to resumed, and window focus plus 500 ms of idling let its
        // first work finish. The cast to A is unchecked and fails only where the caller uses the
        // result.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controller.windowFocusChanged(true);
        idle(500);
        return (A) controller.get();
    }

    /** Runs the main looper until the activity starts another one (at most ten seconds). */
    static ShadowActivity.IntentForResult nextStarted(Activity from) throws InterruptedException {
        // 200 rounds of at least 50 ms each, so at least ten seconds; on timeout it returns null,
        // and the caller fails on that.
        for (int i = 0; i < 200; i++) {
            ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
            if (next != null) {
                return next;
            }
            idle(50);
        }
        return null;
    }

    /** Runs the main looper (and the app's background calls) until the condition holds (at most ten seconds). */
    static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Returns quietly when time runs out, so callers assert the condition again.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle(50);
        }
    }

    static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // A do-while, so even 0 ms runs the looper once; the 10 ms sleeps let background threads
        // post results.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    void stop() throws Exception {
        // Only the server is shut down.
        server.shutdown();
    }
}
