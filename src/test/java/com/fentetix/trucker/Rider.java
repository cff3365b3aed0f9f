package com.fentetix.trucker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.data.bolt.UserService;
import app.data.cache.CompanyCache;
import app.data.repository.AccountRepository;
import app.intercom.FeatureFlags;
import app.network2.ApiManager;
import app.prefs.AppConfigPrefs;
import app.session.AppContainer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.RentalServer;

/** A signed-in rider (phone verified, profile made) of the stand-in server, and the app run against it (as com.fentetix.bolt.AppRun). */
final class Rider {

    final RentalServer server = new RentalServer();
    final Application app = RuntimeEnvironment.getApplication();

    Rider start() throws Exception {
        String base = server.start();
        AppContainer.AppConfig.getTestUserConfig().setEmail(base);
        ApiManager.INSTANCE.reset(true);
        app.onCreate();
        AppConfigPrefs state = (AppConfigPrefs) AppContainer.AppConfig.getAppConfig();
        AccountRepository accounts = new AccountRepository(new UserService(AppContainer.AppConfig.getApiHolder(), state), new CompanyCache(state));
        accounts.resetPassword("+15550002222").blockingAwait();
        accounts.fetchUser(Integer.parseInt(server.smsCode("+15550002222"))).blockingGet();
        // as onboarding's CreateProfileUseCase does: the new account is the cached user
        FeatureFlags.INSTANCE.setUser(accounts.registerUser("Ada Rider", "ada@example.com", "secret-pass-1").blockingGet(), true);
        return this;
    }

    @SuppressWarnings("unchecked")
    Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controller.windowFocusChanged(true);
        idle(500);
        return controller.get();
    }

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
