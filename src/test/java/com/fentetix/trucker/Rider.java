package com.fentetix.trucker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.data.bolt.UserService;
import app.data.cache.CompanyCache;
import app.data.repository.AccountRepository;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ProfileApi;
import app.data.bolt.BoltRepository;
import app.data.repository.TruckerRepositoryImpl;
import app.intercom.FeatureFlags;
import com.fentetix.bolt.domain.model.UserDto;
import app.databinding.ListBinding;
import app.ui.geofence.SelectGeofenceDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import com.fentetix.bolt.presentation.main.MainActivity;
import app.network2.ApiManager;
import app.prefs.AppConfigPrefs;
import app.session.AppContainer;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.RentalServer;

/**
 * A signed-in rider (phone verified, profile made) of the stand-in server, and the app run against it
 * (as com.fentetix.bolt.AppRun). One server serves every test of a class, as the app keeps network
 * clients in singletons that outlive a test; each test's rider is a new account (its own session token).
 */
final class Rider {

    private static RentalServer shared;
    private static int riders;

    final RentalServer server;
    final Application app = RuntimeEnvironment.getApplication();

    Rider() throws Exception {
        if (shared == null) {
            shared = new RentalServer();
            shared.start();
            shared.seedDemo();
        }
        server = shared;
    }

    Rider start() throws Exception {
        String base = server.url();
        String phone = "+1555000" + (2000 + ++riders);
        AppContainer.AppConfig.getTestUserConfig().setEmail(base);
        // the test-user setting's own session token, so each test's rider is a new account
        AppContainer.AppConfig.getTestUserConfig().setToken("trucker-test-" + riders);
        AppContainer.AppConfig.getTestUserConfig().setRemember(true);
        // cookies kept: network clients built in an earlier test of this JVM hold the cookie store they were built with
        ApiManager.INSTANCE.reset(false);
        app.onCreate();
        AppConfigPrefs state = (AppConfigPrefs) AppContainer.AppConfig.getAppConfig();
        AccountRepository accounts = new AccountRepository(new UserService(AppContainer.AppConfig.getApiHolder(), state), new CompanyCache(state));
        accounts.resetPassword(phone).blockingAwait();
        accounts.fetchUser(Integer.parseInt(server.smsCode(phone))).blockingGet();
        // as onboarding's CreateProfileUseCase does: the new account is the cached user
        cache(accounts.registerUser("Ada Rider", "ada" + riders + "@example.com", "secret-pass-1").blockingGet());
        return this;
    }

    /** Registers a trucker code and applies it as the app's trucker screen does (ApplyPromoCodeUseCase: registerTruck, then the user cached). */
    Rider trucker(boolean gm) {
        String code = gm ? "GM-CODE-1" : "TRUCK-CODE-1";
        server.registerTruckerCode(code, true, gm);
        ProfileApi trucker = new TruckerRepositoryImpl(new BoltRepository(AppContainer.AppConfig.getApiHolder()));
        cache(trucker.updateProfile(code).blockingGet());
        return this;
    }

    /**
     * Caches the user as the app's user repository does (FeatureFlags.setUser). FeatureFlags keeps the
     * state store of the first test in this JVM, so the user also goes to the store the relaunched app reads.
     */
    private static void cache(UserDto user) {
        FeatureFlags.INSTANCE.setUser(user, true);
        AppContainer.AppConfig.getAppConfig().setUser(user);
    }

    /** The texts shown under a view (hints of empty fields left out). */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps the shown view under root whose text is this. */
    static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text + " in " + texts(root));
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown dialog fragment of this type in a fragment manager or its fragments' child managers. */
    static <T extends DialogFragment> T dialog(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? dialog(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Starts the app from its launcher intent and opens the main screen the splash goes to (the splash loads the user). */
    MainActivity openMain() throws Exception {
        // The system creates the manifest's content providers when the process starts; Robolectric only when asked.
        // Picasso's provider (not in the manifest plain aapt builds) hands Picasso its context.
        Robolectric.setupContentProvider(PicassoProvider.class);
        show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent next = nextStarted();
        if (next == null || !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("the splash went to " + next);
        }
        return (MainActivity) show(next);
    }

    /**
     * Answers the map's first question as a rider with location off does: the location permission refused, then the
     * city and its area picked from the map's lists (SelectGeofenceDialog).
     */
    void chooseArea(MainActivity main) throws Exception {
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        idle(800);
        for (int pick = 0; pick < 2; pick++) {
            SelectGeofenceDialog list = dialog(main.getSupportFragmentManager(), SelectGeofenceDialog.class);
            RecyclerView items = ListBinding.bind(list.requireView()).recyclerView;
            if (items.getChildCount() < (pick == 0 ? 2 : 1)) {
                return;
            }
            items.getChildAt(pick == 0 ? 1 : 0).performClick();
            idle(800);
        }
    }

    /**
     * The phone's network comes up, as the system reports it to the app's network callbacks (Robolectric reports
     * nothing by itself): a validated internet connection. The app opens its vehicle stream on it.
     */
    void networkUp() throws InterruptedException {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = ShadowNetwork.newInstance(100);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(network);
            callback.onCapabilitiesChanged(network, capabilities);
        }
        idle(300);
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

    static void stopServer() throws Exception {
        if (shared != null) {
            shared.shutdown();
        }
    }
}
