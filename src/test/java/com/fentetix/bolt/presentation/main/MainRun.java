/*
 * Brings a signed-in rider's app to its main screen and reads what it shows. start() and openMap()
 * reach the main screen with location granted and the network up. town() puts an area, a city,
 * zones, vehicles and a safety page on the server. The other helpers read the started screens,
 * shown dialogs, texts, the map fragment, markers and their icons, or tap rows as a rider would.
 * All of them wait through AppRun.idle, so the app's posted work runs and its crashes surface at
 * each wait. icon() and infoWindow() read private fields of the map classes by reflection.
 */
package com.fentetix.bolt.presentation.main;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.AppConfigPrefs;
import app.session.AppContainer;

import com.fentetix.bolt.AppRun;
import com.fentetix.bolt.R;
import com.fentetix.bolt.domain.model.ride.location.LatLngDto;
import com.fentetix.bolt.presentation.main.home.CustomerMapFragment;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.SupportMapFragment;
import com.google.android.libraries.maps.model.BitmapDescriptor;
import com.google.android.libraries.maps.model.Marker;
import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The main screen as a signed-in rider reaches it, what is on its map, and the taps a rider makes there. */
public final class MainRun {

    /**
     * Package-private so the tests in this package can use the same number.
     */
    static final String PHONE = "+15550001111";

    private MainRun() {
    }

    /** AppRun.start, as in a new process. */
    static AppRun start() throws Exception {
        return new AppRun().start();
    }

    /**
     * A small town on the stand-in: the area riders choose ("Bay Town", code BT, country US), the city in it with
     * the rates ("Harbor"), a restricted zone and a parking-reward zone beside it, two vehicles in the city and a
     * safety page. Extra attributes go on the area. Returns the area's id.
     */
    static int town(AppRun run, Map<String, String> areaAttributes) {
        // Defaults go in first and the caller's attributes after, so a caller can override the
        // time zone, currency or country.
        Map<String, String> attributes = new HashMap<>(Map.of("timeZone", "America/Los_Angeles", "currency", "$", "country", "US"));
        attributes.putAll(areaAttributes);
        // Polygons are written as lat-lng pairs separated by commas, four corners each; this area
        // spans latitude 37.70 to 37.83 and longitude -122.52 to -122.35.
        int area = run.server.addCity("Bay Town", "BT", "37.70 -122.52, 37.70 -122.35, 37.83 -122.35, 37.83 -122.52", attributes);
        // Harbor covers 37.76..37.80 by -122.45..-122.40 inside the area, and both vehicles below
        // fall inside it.
        run.server.addArea(area, "Harbor", "37.76 -122.45, 37.76 -122.40, 37.80 -122.40, 37.80 -122.45",
                Map.of("initialPayAmount", "1.0", "priceMinRate", "0.15", "priceMinRateOne", "0.20", "deposit", "5"));
        // Pier lies east of Harbor (longitude -122.39..-122.37) and Plaza south of it (latitude
        // 37.72..37.74); both are inside the area, and neither overlaps the city.
        run.server.addZone(area, "Pier", "restricted", "37.80 -122.39, 37.80 -122.37, 37.82 -122.37, 37.82 -122.39", null);
        run.server.addZone(area, "Plaza", "parkingReward", "37.72 -122.44, 37.72 -122.42, 37.74 -122.42, 37.74 -122.44",
                Map.of("parkingRewardPercentage", "0.10", "parkingRewardMinRidePrice", "100"));
        run.server.addVehicle("100001", "ORIGINAL", 37.785, -122.41, 87);
        run.server.addVehicle("100002", "ONE", 37.79, -122.43, 54);
        run.server.addSafetyPage(area, "Ride in the bike lane", "Stay off the sidewalk.", null);
        return area;
    }

    /**
     * A signed-in rider whose phone allows location, has GPS on and last knew it was in Harbor opens the app: the
     * splash leads to the main screen, the map chooses the area from the location and the phone's network comes
     * up. The screens the app opened on its own meanwhile (the safety pages) are passed over.
     */
    static MainActivity openMap(AppRun run) throws Exception {
        // Permission, GPS and the last location are set before the app starts, so they are in
        // place when the main screen starts.
        shadowOf(run.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) run.app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ((AppConfigPrefs) AppContainer.AppConfig.getAppConfig()).setLastLocation(new LatLngDto(37.786, -122.41));
        MainActivity main = openMain(run);
        // The network comes up only after the main screen exists, because only the callbacks
        // registered at that moment are told.
        networkUp(run);
        // The safety pages open on their own after two seconds.
        AppRun.idle(2200);
        // Called for its side effect: it empties the record of started activities, so later waits
        // see only new ones.
        screens(run);
        return main;
    }

    /**
     * Starts the app from its launcher intent (the splash loads the signed-in rider) and opens the main screen the
     * splash goes to.
     */
    public static MainActivity openMain(AppRun run) throws Exception {
        // The system creates the manifest's content providers when the process starts; Robolectric creates them
        // only when asked. Picasso's provider hands Picasso its context.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Showing the launcher intent runs the splash; nextStarted then waits up to ten seconds
        // for where it went.
        run.show(run.app.getPackageManager().getLaunchIntentForPackage(run.app.getPackageName()));
        Intent next = run.nextStarted();
        // Fails with what the splash started instead, or with null if it started nothing in time.
        if (next == null || !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("the splash went to " + next);
        }
        return (MainActivity) run.show(next);
    }

    /**
     * The phone's network comes up, as the system reports it to the app's network callbacks (Robolectric reports
     * nothing by itself): a validated internet connection. The app opens its vehicle stream on it.
     */
    static void networkUp(AppRun run) throws InterruptedException {
        ConnectivityManager connectivity = (ConnectivityManager) run.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = ShadowNetwork.newInstance(100);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Every registered callback gets the same two calls in this order: the network is
        // available, then its capabilities.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(network);
            callback.onCapabilitiesChanged(network, capabilities);
        }
        // 300 ms lets the app act on the new network before the caller looks.
        AppRun.idle(300);
    }

    /** The screens of the app started so far (class names, oldest first), system screens passed over; clears them. */
    static List<String> screens(AppRun run) throws InterruptedException {
        List<String> out = new ArrayList<>();
        // Idles first so activities the app is about to start are already in the record.
        AppRun.idle(100);
        for (Intent next = shadowOf(run.app).getNextStartedActivity(); next != null; next = shadowOf(run.app).getNextStartedActivity()) {
            // An intent with no component is dropped as well.
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(run.app.getPackageName())) {
                // getNextStartedActivity hands back the newest intent first, so inserting at the
                // front leaves the list oldest first.
                out.add(0, next.getComponent().getClassName());
            }
        }
        return out;
    }

    /** The intent that started the next screen of this type (other screens started meanwhile passed over), or null. */
    static Intent nextScreen(AppRun run, Class<?> type) throws InterruptedException {
        // Intents of other types are consumed on the way and are gone for later calls; each
        // nextStarted may wait up to ten seconds, and null ends the search.
        for (Intent next = run.nextStarted(); next != null; next = run.nextStarted()) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        return null;
    }

    /** The shown dialog of this type in a fragment manager or in its fragments' own managers, or null. */
    static <T extends DialogFragment> T dialog(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            // Only a dialog whose window is showing counts; a dismissed one, or one not yet shown,
            // is passed over.
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null && ((DialogFragment) fragment).getDialog().isShowing()) {
                return type.cast(fragment);
            }
            // The search goes depth-first, and only into fragments that are added.
            T inner = fragment.isAdded() ? dialog(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Opens the left drawer and taps the row with this title. */
    public static void tapDrawerItem(MainActivity main, String title) throws InterruptedException {
        // The drawer gets 300 ms to settle before its list is searched.
        main.openLeftDrawer();
        AppRun.idle(300);
        tapRow(main.findViewById(R.id.drawerRv), title);
    }

    /** Scrolls a list to the row showing this text and taps it. */
    static void tapRow(RecyclerView rows, String text) throws InterruptedException {
        List<String> seen = new ArrayList<>();
        // Rows are scrolled to one at a time so each is bound before its view holder is read.
        for (int position = 0; position < rows.getAdapter().getItemCount(); position++) {
            rows.scrollToPosition(position);
            AppRun.idle(30);
            View row = rows.findViewHolderForAdapterPosition(position).itemView;
            String shown = allTexts(row);
            // contains matches within all of the row's texts joined, so a title also matches
            // inside a longer text.
            if (shown.contains(text)) {
                row.performClick();
                // 500 ms after the tap lets the screen or dialog it opens appear.
                AppRun.idle(500);
                return;
            }
            seen.add(shown);
        }
        // The failure lists the texts of every row checked, so it shows what was there.
        throw new AssertionError("no row " + text + " in " + seen);
    }

    /** The texts of a view and its children, shown on screen or not (e.g. in a closed drawer). */
    private static String allTexts(View view) {
        // Hidden views count too, unlike texts(); a TextView ends the descent.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(allTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The texts shown in a view and its children, one per line. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        texts(view, out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped, and hints are never read.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The rider's map fragment on the main screen. */
    static CustomerMapFragment mapFragment(MainActivity main) {
        // The cast fails if the container holds another fragment type.
        return (CustomerMapFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** The map the maps stand-in handed to the map fragment (the rider's or the trucker's). */
    static GoogleMap map(MainActivity main) throws InterruptedException {
        GoogleMap[] map = new GoogleMap[1];
        Fragment screen = main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        SupportMapFragment maps = (SupportMapFragment) screen.getChildFragmentManager().findFragmentById(R.id.map);
        // getMapAsync delivers through the callback; idling 50 ms lets it run, and null comes back
        // if it has not.
        maps.getMapAsync(m -> map[0] = m);
        AppRun.idle(50);
        return map[0];
    }

    /** The markers on the map whose item is of this type. */
    static List<Marker> markers(MainActivity main, Class<?> type) throws InterruptedException {
        List<Marker> out = new ArrayList<>();
        for (Marker marker : map(main).markers()) {
            // isInstance is false for a null tag, so markers without a tag are left out.
            if (type.isInstance(marker.getTag())) {
                out.add(marker);
            }
        }
        return out;
    }

    /** The image a renderer would draw for this marker (the maps stand-in keeps the bitmap it was made from). */
    static Bitmap icon(Marker marker) throws Exception {
        Field bitmap = BitmapDescriptor.class.getDeclaredField("bitmap");
        bitmap.setAccessible(true);
        // The descriptor's private bitmap field is read by reflection.
        return (Bitmap) bitmap.get(marker.getIcon());
    }

    /** The view the map asked the app's info window adapter for when a marker's window opened, or null. */
    static View infoWindow(MainActivity main) throws Exception {
        Field window = GoogleMap.class.getDeclaredField("infoWindow");
        window.setAccessible(true);
        // Reads the view the map kept from its last info-window request; null if no window opened.
        return (View) window.get(map(main));
    }

    /** The marker on the map at this point. */
    static Marker markerAt(MainActivity main, double lat, double lng) throws InterruptedException {
        for (Marker marker : map(main).markers()) {
            // Positions match within 1e-9 degrees rather than by exact equality, and the first
            // marker found there is returned.
            if (Math.abs(marker.getPosition().latitude - lat) < 1e-9 && Math.abs(marker.getPosition().longitude - lng) < 1e-9) {
                return marker;
            }
        }
        // Fails with the point asked for instead of returning null.
        throw new AssertionError("no marker at " + lat + "," + lng);
    }
}
