package com.fentetix.leaderboard.presentation;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.data.bolt.AccountService;
import app.data.bolt.UserService;
import app.data.cache.CompanyCache;
import app.data.cache.GeofenceStore;
import app.data.cache.TopUpStore;
import app.data.repository.AccountRepository;
import app.data.repository.GeofenceRepository;
import app.data.repository.UserRepositoryImpl;
import app.domain.usecase.state.GetUserStateUseCase;
import app.geofence.selection.UpdateCityGeofenceUseCase;
import app.prefs.AppConfigPrefs;
import app.session.AppContainer;

import com.fentetix.bolt.AppRun;
import com.fentetix.bolt.domain.model.GeofenceDto;
import com.fentetix.bolt.presentation.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import stubs.server.RentalServer;

/**
 * The app run of com.fentetix.bolt.AppRun (the stand-in server on loopback, the app pointed at it)
 * with a named rider signed in through the app's account repository (phone verified with the
 * texted code, profile made), and what the reward screens need before they open.
 */
final class Rider {

    private final AppRun run = new AppRun();
    final RentalServer server = run.server;
    final Application app = run.app;
    int id;

    Rider signIn(String phone, String name) throws Exception {
        run.start();
        // A device starts the app's content providers with its process; Robolectric starts one when it is first asked
        // for. Picasso's gives Picasso its context (the avatars load through it).
        ContentProviderClient picasso = app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".com.squareup.picasso");
        if (picasso == null) {
            throw new AssertionError("the manifest does not declare Picasso's provider (com.squareup.picasso.PicassoProvider)");
        }
        picasso.close();
        AppConfigPrefs state = (AppConfigPrefs) AppContainer.AppConfig.getAppConfig();
        AccountRepository accounts = new AccountRepository(new UserService(AppContainer.AppConfig.getApiHolder(), state), new CompanyCache(state));
        accounts.resetPassword(phone).blockingAwait();
        id = accounts.fetchUser(Integer.parseInt(server.smsCode(phone))).blockingGet().getId();
        accounts.registerUser(name, name.toLowerCase().replace(' ', '.') + "@example.com", "secret-pass-1").blockingGet();
        return this;
    }

    /** The rider's state (balances, loyalty, leaderboard profile) fetched and kept as the main screen does. */
    void loadState() {
        new GetUserStateUseCase(new UserRepositoryImpl(new AccountService(AppContainer.AppConfig.getApiHolder()), new TopUpStore())).execute().blockingGet();
    }

    /** The rider's city: the app lists the server's cities and keeps this one as the map's area choice does. */
    void inCity(int cityId) {
        AppConfigPrefs state = (AppConfigPrefs) AppContainer.AppConfig.getAppConfig();
        GeofenceStore store = new GeofenceStore(state);
        GeofenceRepository geofences = new GeofenceRepository(new app.data.bolt.GeofenceRepository(AppContainer.AppConfig.getApiHolder(), state, store), store);
        for (GeofenceDto city : geofences.fetchGeofences().blockingGet()) {
            if (city.getId() == cityId) {
                new UpdateCityGeofenceUseCase(geofences).execute(new UpdateCityGeofenceUseCase.CityGeofenceParams(city)).blockingAwait();
                geofences.clearGeofenceCache();
            }
        }
    }

    <T extends Activity> T show(Class<T> type) throws Exception {
        return show(new Intent(app, type));
    }

    @SuppressWarnings("unchecked")
    <T extends Activity> T show(Intent intent) throws Exception {
        return (T) run.show(intent);
    }

    /** Every text shown under a view (hints of empty fields included), in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A dialog the screen (or one of its fragments) shows, found by its tag; null when none shows. */
    static DialogFragment dialog(FragmentActivity activity, String tag) {
        return find(activity.getSupportFragmentManager(), tag);
    }

    private static DialogFragment find(FragmentManager manager, String tag) {
        Fragment found = manager.findFragmentByTag(tag);
        if (found instanceof DialogFragment && ((DialogFragment) found).getDialog() != null && ((DialogFragment) found).getDialog().isShowing()) {
            return (DialogFragment) found;
        }
        for (Fragment child : manager.getFragments()) {
            DialogFragment inChild = find(child.getChildFragmentManager(), tag);
            if (inChild != null) {
                return inChild;
            }
        }
        return null;
    }

    /** The texts of a dialog the screen shows (empty when it shows none). */
    static List<String> dialogTexts(FragmentActivity activity, String tag) {
        DialogFragment dialog = dialog(activity, tag);
        return dialog == null ? new ArrayList<>() : texts(dialog.getDialog().getWindow().getDecorView());
    }

    /** Starts the app from its launcher intent as a signed-in rider does, and opens the main screen the splash goes to. */
    MainActivity openMain() throws Exception {
        show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return show(nextStarted());
    }

    Intent nextStarted() throws InterruptedException {
        return run.nextStarted();
    }

    static void idle(long millis) throws InterruptedException {
        AppRun.idle(millis);
    }

    void stop() throws Exception {
        run.stop();
    }
}
