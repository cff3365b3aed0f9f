package com.fentetix.bolt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.network2.ApiManager;
import app.session.AppContainer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.RentalServer;

/** Runs the app as a user would: its server setting pointed at the stand-in, activities started by the intents the app sends. */
final class AppRun {

    final RentalServer server = new RentalServer();
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Starts the server and points the app at it through the test-user server setting (job 18.1),
     * then starts the app again as a relaunch does (in a new process its network clients are new).
     */
    AppRun start() throws Exception {
        String base = server.start();
        AppContainer.AppConfig.getTestUserConfig().setEmail(base);
        ApiManager.INSTANCE.reset(true);
        app.onCreate();
        return this;
    }

    /** Starts an activity from an intent and waits until the app starts the next one; returns that intent. */
    Intent launchAndFollow(Intent intent) throws Exception {
        show(intent);
        return nextStarted();
    }

    @SuppressWarnings("unchecked")
    Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controller.windowFocusChanged(true);
        idle(500);
        return controller.get();
    }

    /** Runs the main looper (and the app's background calls to the server) until an activity is started, for at most ten seconds. */
    Intent nextStarted() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            idle(50);
        }
        return null;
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
