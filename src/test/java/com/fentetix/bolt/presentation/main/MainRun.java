package com.fentetix.bolt.presentation.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.data.bolt.UserService;
import app.data.cache.CompanyCache;
import app.data.repository.AccountRepository;
import app.network2.ApiManager;
import app.prefs.AppConfigPrefs;
import app.session.AppContainer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.RentalServer;

/**
 * The main screen's runs, as com.fentetix.bolt.AppRun does them (that class is package-private there): the stand-in
 * server on loopback, the app pointed at it through its test-user server setting, a rider signed in through the app's
 * own account repository, and activities started from the intents the app sends.
 */
final class MainRun {

    final RentalServer server = new RentalServer();
    final Application app = RuntimeEnvironment.getApplication();
    ActivityController<? extends Activity> controller;

    MainRun start() throws Exception {
        String base = server.start();
        AppContainer.AppConfig.getTestUserConfig().setEmail(base);
        ApiManager.INSTANCE.reset(true);
        app.onCreate();
        return this;
    }

    /** Signs a rider in as the onboarding screens do: SMS code for the phone, then the profile. */
    MainRun signIn(String phone, String name) {
        AppConfigPrefs state = (AppConfigPrefs) AppContainer.AppConfig.getAppConfig();
        AccountRepository accounts = new AccountRepository(new UserService(AppContainer.AppConfig.getApiHolder(), state), new CompanyCache(state));
        accounts.resetPassword(phone).blockingAwait();
        accounts.fetchUser(Integer.parseInt(server.smsCode(phone))).blockingGet();
        accounts.registerUser(name, name.toLowerCase().replace(' ', '.') + "@example.com", "secret-pass-1").blockingGet();
        return this;
    }

    /** Starts the app from its launcher intent as a signed-in rider does, and opens the main screen the splash goes to. */
    MainActivity openMain() throws Exception {
        show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent next = nextStarted();
        if (next == null || !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("the splash went to " + next);
        }
        return show(next);
    }

    @SuppressWarnings("unchecked")
    <T extends Activity> T show(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(type, intent).setup();
        controller.windowFocusChanged(true);
        idle(500);
        return (T) controller.get();
    }

    /** Runs the main looper (and the app's background calls) until an activity is started, for at most ten seconds. */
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
