package com.fentetix.payment.presentation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import app.network2.ApiManager;
import app.session.AppContainer;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.RentalServer;

/** Runs the app against the rental server's stand-in, as com.fentetix.bolt.AppRun does, for the payment screens. */
final class PaymentRun {

    final RentalServer server = new RentalServer();
    final Application app = RuntimeEnvironment.getApplication();

    /** Starts the server, points the app at it through the test-user server setting and starts the app again. */
    PaymentRun start() throws Exception {
        // lifecycle 2.3.1 keeps the first Application it is given in a static AndroidViewModelFactory:
        // a later test's view models would be injected from an earlier test's graph and server.
        Field first = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        first.setAccessible(true);
        first.set(null, null);
        String base = server.start();
        AppContainer.AppConfig.getTestUserConfig().setEmail(base);
        ApiManager.INSTANCE.reset(true);
        app.onCreate();
        return this;
    }

    /** The app's session token, under which the server keeps this rider. */
    String token() {
        return AppContainer.AppConfig.getTracToken();
    }

    @SuppressWarnings("unchecked")
    <A extends Activity> A show(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controller.windowFocusChanged(true);
        idle(500);
        return (A) controller.get();
    }

    /** Runs the main looper until the activity starts another one (at most ten seconds). */
    static ShadowActivity.IntentForResult nextStarted(Activity from) throws InterruptedException {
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
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle(50);
        }
    }

    static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    void stop() throws Exception {
        server.shutdown();
    }
}
