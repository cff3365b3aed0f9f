/*
 * Builds the state payment tests start from by wrapping an AppRun: a signed-in rider, a chosen
 * city and the rider's state. Each is obtained through the app's own repositories and use cases
 * against the RentalServer, not written into storage directly. Static helpers then drive and read
 * activities: show builds one from an intent and idles, nextStarted and until poll the main looper
 * for up to ten seconds, tap waits out the click debounce, and texts, dialog and fragment search
 * the view and fragment trees. signIn is the only method that starts the app, so it must come
 * first.
 */
package com.fentetix.payment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.data.bolt.AccountServiceFactory;
import app.data.cache.GeofenceStore;
import app.data.cache.TopUpStoreProvider;
import app.data.repository.GeofenceRepository;
import app.data.repository.UserRepositoryImpl;
import app.domain.usecase.state.GetUserStateUseCase;
import app.geofence.selection.UpdateCityGeofenceUseCase;
import app.prefs.AppConfigPrefs;
import app.session.AppContainer;

import com.fentetix.bolt.domain.model.GeofenceDto;
import com.fentetix.bolt.domain.model.account.UserState2;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import com.fentetix.bolt.AppRun;
import com.fentetix.bolt.presentation.main.MainActivity;
import com.fentetix.bolt.presentation.main.MainRun;

import stubs.server.RentalServer;

/**
 * The app pointed at the rental server's stand-in (as com.fentetix.bolt.AppRun does), a rider signed in through the
 * app's account repository, the rider's city kept as the map's city choice keeps it and the rider's state fetched as
 * the main screen fetches it.
 */
final class PassRun {

    private final AppRun run = new AppRun();
    final RentalServer server = run.server;
    final Application app = run.app;

    /** AppRun.start and AppRun.signIn: a rider signed in through the app's account repository. */
    PassRun signIn(String phone) throws Exception {
        // start runs before signIn inside this call, so a test needs no separate start.
        run.start().signIn(phone);
        return this;
    }

    /** The rider's city: the app lists the server's cities and keeps this one. */
    void inCity(int cityId) {
        // GeofenceStore and the inner repository take the AppConfigPrefs type, hence the cast. The
        // same instance backs both, so the city choice is written into the config the app reads.
        AppConfigPrefs state = (AppConfigPrefs) AppContainer.AppConfig.getAppConfig();
        GeofenceStore store = new GeofenceStore(state);
        GeofenceRepository geofences = new GeofenceRepository(new app.data.bolt.GeofenceRepository(AppContainer.AppConfig.getApiHolder(), state, store), store);
        // blockingGet waits for the server's city list on this thread. A cityId the server does
        // not list changes nothing and raises no error.
        for (GeofenceDto city : geofences.fetchGeofences().blockingGet()) {
            if (city.getId() == cityId) {
                new UpdateCityGeofenceUseCase(geofences).execute(new UpdateCityGeofenceUseCase.CityGeofenceParams(city)).blockingAwait();
                geofences.clearGeofenceCache();
            }
        }
    }

    UserRepositoryImpl users() {
        // A new repository on every call, built from the app's current API holder, so it follows
        // whatever server the app config points at when called.
        return new UserRepositoryImpl(AccountServiceFactory.newInstance(AppContainer.AppConfig.getApiHolder()), TopUpStoreProvider.createStore());
    }

    /** The rider's state as the server has it now, kept by the app as the main screen keeps it (GET users/state). */
    UserState2 userState() {
        // Blocks until the state request answers; an error from the server is thrown here by
        // blockingGet.
        return new GetUserStateUseCase(users()).execute().blockingGet();
    }

    /**
     * The signed-in rider starts the app from its launcher (the splash leads to the main screen, MainRun.openMain);
     * the screens the main screen opened on its own are passed over.
     */
    MainActivity openMain() throws Exception {
        MainActivity main = MainRun.openMain(run);
        // Idling 300 ms lets the main screen start what it starts on its own. The loop then drains
        // those intents until getNextStartedActivity returns null, leaving the queue empty for the
        // test's own checks.
        AppRun.idle(300);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // passed over
        }
        return main;
    }

    /** The intent of the next screen the app starts (AppRun.nextStarted). */
    Intent nextStartedScreen() throws InterruptedException {
        return run.nextStarted();
    }

    @SuppressWarnings("unchecked")
    <A extends Activity> A show(Intent intent) throws Exception {
        // The activity class comes from the intent's component name, so the intent must be
        // explicit. setup runs the start-up lifecycle, and window focus is then given, so views
        // that wait for focus behave as on a device.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controller.windowFocusChanged(true);
        idle(500);
        return (A) controller.get();
    }

    /** The next activity the screen started for a result (waits for it, at most ten seconds). */
    static ShadowActivity.IntentForResult nextStarted(Activity from) throws InterruptedException {
        // 200 rounds of idle(50) give about ten seconds. The method returns null if nothing was
        // started for a result in that time, so callers must check.
        for (int i = 0; i < 200; i++) {
            ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
            if (next != null) {
                return next;
            }
            idle(50);
        }
        return null;
    }

    /** Runs the main looper (and the app's calls to the server) until the condition holds, at most ten seconds. */
    static void until(BooleanSupplier done) throws InterruptedException {
        // Returns nothing even when the time runs out, so the caller must check the condition
        // again itself.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle(50);
        }
    }

    static void idle(long millis) throws InterruptedException {
        // Runs the main looper again and again, sleeping 10 ms between passes, so work that
        // background threads post, such as server responses, can reach it. At least one pass runs
        // even for 0 ms.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    /** A tap, after the screens' click debounce (500 ms) has passed. */
    static void tap(View view) throws InterruptedException {
        // Waiting 550 ms before the click gets past the 500 ms debounce, and the 300 ms after lets
        // the click's effects run.
        idle(550);
        view.performClick();
        idle(300);
    }

    /** The texts shown under a view. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE is skipped with its whole subtree, so children are reached
        // only through visible parents.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped. Texts are listed depth-first, a parent's own text before its
        // children's.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The dialog of this type the screen shows now, or null. */
    static <D extends DialogFragment> D dialog(Activity activity, Class<D> type) {
        return find(((FragmentActivity) activity).getSupportFragmentManager(), type);
    }

    private static <D extends DialogFragment> D find(FragmentManager fm, Class<D> type) {
        for (Fragment f : fm.getFragments()) {
            // Each manager's fragments are searched, then their child managers, depth-first. A
            // fragment that is being removed is passed over, so a dialog that is closing does not
            // count as shown.
            if (type.isInstance(f) && f.isAdded() && !f.isRemoving()) {
                return type.cast(f);
            }
            D inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The screen's fragment of this type, or null. */
    static <F extends Fragment> F fragment(Activity activity, Class<F> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Unlike dialog, this searches only the activity's top-level fragments, not child
            // managers.
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
        }
        return null;
    }

    void stop() throws Exception {
        // Stopping shuts down only the server; the wrapped AppRun's stop is not called.
        server.shutdown();
    }
}
