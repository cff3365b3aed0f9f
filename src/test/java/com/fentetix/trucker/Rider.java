/*
 * Drives the app under Robolectric for the trucker tests by wrapping an AppRun, creating a
 * signed-in account through the same repositories the app uses, and offering view and dialog
 * lookups that test steps chain together. A test calls start first, then trucker if it needs one,
 * then openMain, chooseArea and networkUp in that order, and stop at the end. start clears the
 * DataStorage and MarkerRegistry singletons because they outlive one test. The static helpers
 * texts, click, find and dialog walk view trees and fragment managers recursively, and they only
 * see what is visible or showing.
 */
package com.fentetix.trucker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.api.ProfileApi;
import app.data.bolt.BoltRepository;
import app.data.bolt.UserService;
import app.data.cache.CompanyCache;
import app.data.cache.DataStorage;
import app.data.repository.AccountRepository;
import app.data.repository.TruckerRepositoryImpl;
import app.intercom.FeatureFlags;
import app.map.marker2.MarkerRegistry;
import app.prefs.AppConfigPrefs;
import app.session.AppContainer;
import app.ui.geofence.SelectGeofenceDialog;

import com.fentetix.bolt.AppRun;
import com.fentetix.bolt.domain.model.UserDto;
import com.fentetix.bolt.presentation.main.MainActivity;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubs.server.RentalServer;

/** com.fentetix.bolt.AppRun with a signed-in rider on the demo city, and the screens' helpers of the trucker tests. */
final class Rider {

    /**
     * All process, server and activity handling goes to this AppRun. server and app are read from
     * it once, when the Rider is constructed.
     */
    private final AppRun base = new AppRun();
    final RentalServer server = base.server;
    final Application app = base.app;

    /** AppRun.start on the stand-in's demo city, with a rider signed in as onboarding does it. */
    Rider start() throws Exception {
        // a new process starts with no vehicles in memory (the app keeps them in singletons that outlive a test)
        DataStorage.INSTANCE.clearDevices();
        MarkerRegistry.INSTANCE.reset();
        base.start();
        server.seedDemo();
        String phone = "+15550002222";
        // The cast requires the app config to be an AppConfigPrefs. The same state object backs
        // both UserService and CompanyCache, so the account created here lands in the store the
        // app reads.
        AppConfigPrefs state = (AppConfigPrefs) AppContainer.AppConfig.getAppConfig();
        AccountRepository accounts = new AccountRepository(new UserService(AppContainer.AppConfig.getApiHolder(), state), new CompanyCache(state));
        // Signing in takes three awaited steps in order: resetPassword asks for an SMS code,
        // fetchUser confirms it with the code the server recorded for the phone, and registerUser
        // creates the profile. Integer.parseInt throws NumberFormatException if that code is not
        // numeric, and the blocking calls make each step finish before the next one starts.
        accounts.resetPassword(phone).blockingAwait();
        accounts.fetchUser(Integer.parseInt(server.smsCode(phone))).blockingGet();
        // as onboarding's CreateProfileUseCase does: the new account is the cached user
        cache(accounts.registerUser("Ada Rider", "ada@example.com", "secret-pass-1").blockingGet());
        return this;
    }

    /** Registers a trucker code and applies it as the app's trucker screen does (ApplyPromoCodeUseCase: registerTruck, then the user cached). */
    Rider trucker(boolean gm) {
        // gm chooses one of two fixed codes and is also passed to the server's registration, so a
        // GM trucker and a plain trucker never share a code.
        String code = gm ? "GM-CODE-1" : "TRUCK-CODE-1";
        server.registerTruckerCode(code, true, gm);
        // updateProfile runs through the ProfileApi interface, backed by TruckerRepositoryImpl
        // over the app's own api holder. The user it returns replaces the cached one, so the app
        // sees the trucker state the server set when it is opened.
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
        // The walk is depth-first and pre-order, so a TextView's own text comes before anything
        // inside it. For example, a visible row holding "HARBOR" and then "2" gives [HARBOR, 2].
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is invisible or gone hides its whole subtree, even children that are
        // themselves marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView that shows only a hint has empty getText(), so the length check leaves hints
        // out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps the shown text under root: the nearest view that takes the tap (the text or the row holding it). */
    static void click(View root, String text) {
        // find returns the first match in depth-first order, so when the same text appears twice,
        // the one earlier in the tree is tapped.
        View view = find(root, text);
        if (view == null) {
            // The failure message lists every visible text under root, so it shows what was there
            // instead.
            throw new AssertionError("nothing shows " + text + " in " + texts(root));
        }
        // The loop climbs parent by parent until it reaches a view with a click listener. It stops
        // at root, so the tap never leaves the given tree, and it also stops where the parent is
        // not a View. If nothing on the way has a listener, the last view reached gets the click.
        while (!view.hasOnClickListeners() && view != root && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    // Visibility as laid out (Robolectric doesn't run a drawer's slide, so an opened drawer's rows never count as shown).
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the characters of the CharSequence, so styled or spanned text
        // matches by its characters alone.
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

    /** The shown dialog fragment of this type in a fragment manager or its fragments' child managers (the newest one). */
    static <T extends DialogFragment> T dialog(FragmentManager fm, Class<T> type) {
        T found = null;
        for (Fragment f : fm.getFragments()) {
            // Every fragment is scanned and the last match wins, so a later fragment overrides an
            // earlier one. A dialog counts only while it is not being removed and its Dialog
            // exists and is showing. The method returns null when nothing qualifies.
            if (type.isInstance(f) && !f.isRemoving() && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                found = type.cast(f);
            }
            // Only added fragments are searched deeper. A match found in a child manager overrides
            // a match at this level, which is what makes the newest nested dialog win.
            T inner = f.isAdded() ? dialog(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                found = inner;
            }
        }
        return found;
    }

    /** Starts the app from its launcher intent and opens the main screen the splash goes to (the splash loads the user). */
    MainActivity openMain() throws Exception {
        // The system creates the manifest's content providers when the process starts; Robolectric only when asked.
        // Picasso's provider hands Picasso its context.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The launcher intent starts the splash activity. nextStarted then gives the intent the
        // splash started, and that intent must name MainActivity before it is shown.
        show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent next = nextStarted();
        // A null next means the splash started nothing. The component check fails for any other
        // screen.
        if (next == null || !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("the splash went to " + next);
        }
        return (MainActivity) show(next);
    }

    /**
     * Answers the map's first question as a rider with location off does: the location permission refused, then the
     * area and its city picked from the map's lists (SelectGeofenceDialog): the demo's "Demo City" and "Downtown".
     */
    void chooseArea(MainActivity main) throws Exception {
        // GPS is reported off before the refusal is delivered, so the activity sees no enabled
        // location provider when it handles the answer.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // The refusal answers the last permission request the activity made, with that request's
        // own code and permissions.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        for (String pick : List.of("Demo City", "Downtown")) {
            // Each pick waits until its text shows, then looks the dialog up again rather than
            // keeping the earlier one. dialog returns the newest showing SelectGeofenceDialog,
            // which may differ after the first pick.
            idleUntil(() -> find(dialog(main.getSupportFragmentManager(), SelectGeofenceDialog.class).requireView(), pick) != null);
            click(dialog(main.getSupportFragmentManager(), SelectGeofenceDialog.class).requireView(), pick);
        }
        idle(800);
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
        // Every callback registered so far gets onAvailable and then onCapabilitiesChanged for the
        // same network. Callbacks registered after this loop receive nothing.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(network);
            callback.onCapabilitiesChanged(network, capabilities);
        }
        // The idle lets the work started by those callbacks run before the test continues.
        idle(300);
    }

    /**
     * show, nextStarted, idle, idleUntil and stop pass straight through to AppRun, so tests reach
     * everything through Rider.
     */
    Activity show(Intent intent) throws Exception {
        return base.show(intent);
    }

    Intent nextStarted() throws InterruptedException {
        return base.nextStarted();
    }

    static void idle(long millis) throws InterruptedException {
        AppRun.idle(millis);
    }

    static void idleUntil(AppRun.Condition condition) throws InterruptedException {
        AppRun.idleUntil(condition);
    }

    void stop() throws Exception {
        base.stop();
    }
}
