/*
 * Drives the app inside Robolectric against a local rental server. start() runs the server, passes
 * its base address to the test-user config's setEmail, and relaunches. relaunch() resets the
 * static singletons, network clients, dependency graph and crash handler a fresh process would
 * start without, then calls the application's onCreate again. show() builds activities through
 * Robolectric controllers and keeps them by instance for leftAndBack(). nextStarted(), idle() and
 * idleUntil() pump the main looper in short slices and fail with the first crash the app's handler
 * reported. start() must come before show or signIn, and stop() shuts the server down.
 */
package com.fentetix.bolt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import app.data.bolt.UserService;
import app.data.cache.CompanyCache;
import app.data.repository.AccountRepository;
import app.intercom.GeofenceConfig;
import app.network2.ApiManager;
import app.network2.OkHttpClientHolder;
import app.network2.TimeSyncManager;
import app.prefs.AppConfigPrefs;
import app.session.AppContainer;
import app.shared.core.di.DaggerAppComponent;

import com.fentetix.bolt.app.MainApplication;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.LazyKt;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.RentalServer;

/** Runs the app as a user would: its server setting pointed at the stand-in, activities started by the intents the app sends. */
public final class AppRun {

    public final RentalServer server = new RentalServer();
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers of the activities show() started, keyed by the activity; entries are only added,
     * never removed.
     */
    private final Map<Activity, ActivityController<? extends Activity>> shown = new HashMap<>();

    /** The first crash the app's uncaught-exception handler passed on since the last start; idle() fails the test with it. */
    private static final AtomicReference<Throwable> crash = new AtomicReference<>();

    /**
     * Starts the server and points the app at it through the test-user server setting,
     * then starts the app again as a relaunch does.
     */
    public AppRun start() throws Exception {
        // The address is stored before relaunch(), so the application's onCreate already runs with
        // it.
        String base = server.start();
        AppContainer.AppConfig.getTestUserConfig().setEmail(base);
        relaunch();
        return this;
    }

    /**
     * Starts the app again as a new process does: new network clients with an empty cookie jar, a new graph built from
     * them, the application's start again; what the app stored (its prefs, the signed-in rider) is kept.
     */
    public void relaunch() throws Exception {
        // In a new process AndroidX's view-model factory is new too; its static one still holds the last run's app.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        // With the static cleared, AndroidX creates a new factory on its next use, around this
        // application.
        factory.set(null, null);
        // These resets run before onCreate below, so the application starts on emptied clients
        // rather than the last run's.
        ApiManager.INSTANCE.reset(true);
        TimeSyncManager.instance.reset();
        OkHttpClientHolder.INSTANCE.clearStorage();
        // The graph is the application's (built on its first use); a new process builds it again.
        Field graph = MainApplication.class.getDeclaredField("injectorLazy");
        graph.setAccessible(true);
        // The replacement lazy builds the component only when first read, from this same
        // application instance.
        graph.set(app, LazyKt.lazy(() -> DaggerAppComponent.factory().create(app)));
        // A new process has none of the last start's crash handlers: the app's handler would pass a crash on to the
        // one Crashlytics put around it, and that one back to it, without end. The app's handler passes it on to this one.
        crash.set(null);
        // compareAndSet keeps the first error only; later ones are dropped until idle() reports it
        // and clears it.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crash.compareAndSet(null, error));
        // onCreate runs again on the application object Robolectric already made, so only its
        // startup work is repeated.
        app.onCreate();
        // A new process loads GeofenceConfig afresh, on this start's state store (its lazy holder keeps the first run's).
        Object holder = field(GeofenceConfig.class, "repositoryHolder").get(null);
        // _value is the lazy holder's stored value; overwriting it with the current app config
        // makes GeofenceConfig use this start's store, and reInit then reloads from it.
        field(holder.getClass(), "_value").set(holder, AppContainer.AppConfig.getAppConfig());
        GeofenceConfig.instance.reInit();
    }

    /**
     * Looks up a declared field, private ones included, and opens it to reflective access; a
     * missing name throws NoSuchFieldException.
     */
    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Signs a rider in as onboarding does (phone, SMS code, profile) through the app's account repository. */
    public AppRun signIn(String phone) {
        AppConfigPrefs state = (AppConfigPrefs) AppContainer.AppConfig.getAppConfig();
        // The repository is built from the app's own API holder and config store, so what sign-in
        // saves is what the app reads on its later screens.
        AccountRepository accounts = new AccountRepository(new UserService(AppContainer.AppConfig.getApiHolder(), state), new CompanyCache(state));
        // Each step blocks until its Rx call completes: the server has sent the SMS code before
        // smsCode reads it, and the user exists before registration.
        accounts.resetPassword(phone).blockingAwait();
        // The code read back from the server is parsed as an int; a non-numeric code throws
        // NumberFormatException.
        accounts.fetchUser(Integer.parseInt(server.smsCode(phone))).blockingGet();
        accounts.registerUser("Ada Rider", "ada@example.com", "secret-pass-1").blockingGet();
        return this;
    }

    /** Starts an activity from an intent and waits until the app starts the next one; returns that intent. */
    public Intent launchAndFollow(Intent intent) throws Exception {
        show(intent);
        return nextStarted();
    }

    @SuppressWarnings("unchecked")
    public Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, post-create, resume and visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // Reports window focus to the activity, as a device does once the window is shown.
        controller.windowFocusChanged(true);
        // Half a second of looper time lets posted startup work run before the activity is handed
        // back.
        idle(500);
        shown.put(controller.get(), controller);
        return controller.get();
    }

    /** The rider leaves the app from this shown screen and comes back to it (stopped, then started again). */
    public void leftAndBack(Activity activity) {
        // The activity must be one that show() returned; any other has no controller here.
        shown.get(activity).pause().stop().restart().start().resume();
    }

    /** Runs the main looper (and the app's background calls to the server) until an activity is started, for at most ten seconds. */
    public Intent nextStarted() throws InterruptedException {
        // 200 rounds of at least 50 ms each give the ten seconds; if nothing started by then, the
        // method returns null.
        for (int i = 0; i < 200; i++) {
            // getNextStartedActivity also removes the intent from Robolectric's record, so each
            // started activity is returned once.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            idle(50);
        }
        return null;
    }

    /**
     * Runs queued main-looper work, checks for a crash, then sleeps 10 ms so background threads
     * can post results. The body always runs at least once, so idle(0) still drains the looper one
     * time.
     */
    public static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (crash.get() != null) {
                // getAndSet clears the crash, so a later idle does not report it again.
                throw new AssertionError("the app crashed", crash.getAndSet(null));
            }
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    /** What a test waits for before it asserts it (it may look at the screens, the map or the server). */
    public interface Condition {
        boolean holds() throws Exception;
    }

    /**
     * Runs the main looper (and the app's background work) until the condition holds, for at most twenty seconds;
     * the caller then asserts what it waited for. A condition that throws meanwhile (a screen not there yet) is not met.
     */
    public static void idleUntil(Condition condition) throws InterruptedException {
        // After twenty seconds the loop returns without error, and the caller's own assertion is
        // what fails.
        long end = System.currentTimeMillis() + 20_000;
        do {
            idle(50);
            try {
                if (condition.holds()) {
                    return;
                }
            } catch (InterruptedException e) {
                // Rethrown so an interruption of the test thread stops the wait instead of
                // counting as a condition not yet met.
                throw e;
            } catch (Exception | AssertionError e) {
                // not yet
            }
        } while (System.currentTimeMillis() < end);
    }

    public void stop() throws Exception {
        server.shutdown();
    }
}
