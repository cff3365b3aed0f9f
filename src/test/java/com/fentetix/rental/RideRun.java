/*
 * Runs a rental test on top of AppRun. start() brings the server up on one port that is kept for
 * the whole JVM, then relaunches the app against it. signIn and chooseCity put a rider into the
 * server's first area. The other steps call the app's own use cases directly, so the server
 * records a deposit, an age check, a rental or a return without going through the screens. Every
 * step reads the app's services from AppContainer.AppConfig, so all of them must run after
 * start(). openMain, nextScreen and screens drive and read the started activities, the static
 * helpers walk view trees for assertions, and stop() ends the run through AppRun.
 */
package com.fentetix.rental;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import app.api.GeofenceApi;
import app.api.ParkingApi;
import app.api.UserApi;
import app.data.bolt.AccountServiceFactory;
import app.data.bolt.DeviceService;
import app.data.bolt.PaymentRepository;
import app.data.cache.DeviceCacheFactory;
import app.data.cache.GeofenceStore;
import app.data.cache.LoyaltyStoreProvider;
import app.data.cache.TopUpStoreProvider;
import app.data.repository.DeviceRepository;
import app.data.repository.GeofenceRepository;
import app.data.repository.UserRepositoryImpl;
import app.di.repository.PaymentRepositoryFactory;
import app.domain.extensions.GeofenceDtoKt;
import app.domain.usecase.state.GetUserStateUseCase;
import app.domain.usecase.user.UpdateAdditionalRiderUseCase;
import app.domain.usecase.user.UpdateCurrentAreaGeofenceUseCase;
import app.geofence.selection.GetSubGeofencesUseCase;
import app.geofence.selection.SelectGeofenceUseCase;
import app.geofence.selection.UpdateCityGeofenceUseCase;
import app.intercom.FusedLocationSource;
import app.intercom.GeofenceConfig;
import app.modules.verification.usecase.UpdateHasAgeVerifiedUseCase;
import app.network2.ApiHolder;
import app.payment.usecase.DepositUseCase;
import app.session.AppContainer;
import app.usecase.RefreshUserProfile;
import app.usecase.device.PayFineUseCase;
import app.usecase.device.RentDeviceUseCase;
import bolt.state.BoltState;

import com.fentetix.bolt.AppRun;
import com.fentetix.bolt.domain.model.GeofenceDto;
import com.fentetix.bolt.domain.model.account.UserState2;
import com.fentetix.bolt.domain.model.geofenceattributes.AreaSelection;
import com.fentetix.bolt.domain.model.receipt.Receipt2;
import com.fentetix.bolt.presentation.main.MainActivity;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowMediaPlayer;

import stubs.server.RentalServer;

/**
 * The app run of com.fentetix.bolt.AppRun (the stand-in server on loopback, the app pointed at it), with what the
 * rental screens need before they open: a signed-in rider in a chosen city, and the steps other screens take for the
 * rider (ID check, deposit, quiz, rent, return) through the app's own use cases.
 */
final class RideRun {

    /**
     * Each run owns one AppRun. The server and app below are references taken from it when the
     * object is built, so they are the same objects that base's start, relaunch and stop work on.
     */
    final AppRun base = new AppRun();
    final RentalServer server = base.server;
    final Application app = base.app;

    /** The server's port in this test JVM: the app keeps the first server URL it reads in static state (TimeSyncManager). */
    private static int port;

    /** As AppRun.start does (server up, the app pointed at it, the app started again), on the port of this JVM's first run. */
    RideRun start() throws Exception {
        // The port is zero only before the first start in this JVM. Later runs reuse the same
        // port, so the URL the app kept in static state still reaches the new server.
        if (port == 0) {
            // A port of our choosing, so the server binds it for reuse: the next test's server binds it again while
            // the app's old connections to it are still closing.
            try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
                // Only the number is kept: the try closes the probe socket before server.start
                // binds the port.
                port = free.getLocalPort();
            }
        }
        // server.start returns the URL the app must use. It is stored in the test user config
        // before relaunch, so the restarted app reads it.
        String url = server.start(port);
        // The scanner's beep: the media player plays any sound as a short clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // The URL goes into the test user config through setEmail, as it stands.
        AppContainer.AppConfig.getTestUserConfig().setEmail(url);
        // relaunch comes last, so the restarted app starts with both the server URL and the media
        // info provider in place.
        base.relaunch();
        return this;
    }

    /** A rider signed in as onboarding does it (AppRun.signIn). */
    RideRun signIn(String phone) {
        // Returns this so start, signIn and chooseCity chain, as RideTest.start uses them.
        base.signIn(phone);
        return this;
    }

    /**
     * Picks the server's city (the app's "area") and its part (the app's "city") as the map's area selection does (the
     * area stored, the city chosen from its sub-geofences), then re-reads the geofence settings as the map does.
     */
    RideRun chooseCity() {
        // The repositories are built by hand on each call, from the shared ApiHolder and
        // BoltState, so whatever they store lands in the same app state the screens read.
        ApiHolder api = AppContainer.AppConfig.getApiHolder();
        BoltState state = AppContainer.AppConfig.getAppConfig();
        GeofenceStore store = new GeofenceStore(state);
        GeofenceApi geofences = new GeofenceRepository(new app.data.bolt.GeofenceRepository(api, state, store), store);
        UserApi users = users();
        UpdateCityGeofenceUseCase updateCity = new UpdateCityGeofenceUseCase(geofences);
        // Takes the first geofence whose type is "area". get() throws NoSuchElementException if
        // the server lists none, so a city must be added to the server first, as RideTest.start
        // does with addCity.
        GeofenceDto city = geofences.fetchGeofences().blockingGet().stream().filter(g -> "area".equals(GeofenceDtoKt.getType(g))).findFirst().get();
        // The false flag in SelectGeofenceParams is passed as it stands. The selection must come
        // back as AreaSelection.ChooseCity; any other kind fails the cast on the next line with
        // ClassCastException.
        AreaSelection chosen = new SelectGeofenceUseCase(state, new UpdateCurrentAreaGeofenceUseCase(users, state),
                new GetSubGeofencesUseCase(state, geofences), updateCity, geofences, new FusedLocationSource(app))
                .execute(new SelectGeofenceUseCase.SelectGeofenceParams(city, false)).blockingGet();
        List<GeofenceDto> areas = ((AreaSelection.ChooseCity) chosen).getSubGeofences();
        // Picks the first sub-geofence; in RideTest that is the only one, Downtown. An empty list
        // would throw IndexOutOfBoundsException. blockingAwait waits for the store to finish
        // before the settings are re-read.
        updateCity.execute(new UpdateCityGeofenceUseCase.CityGeofenceParams(areas.get(0))).blockingAwait();
        // Runs only after the city is stored, so the re-read sees the chosen city.
        GeofenceConfig.instance.reInit();
        return this;
    }

    /** The app's user repository, as the graph makes it. */
    UserApi users() {
        ApiHolder api = AppContainer.AppConfig.getApiHolder();
        // Each call makes a new repository on a fresh TopUpStoreProvider store, with the account
        // service reaching the ApiHolder through a supplier.
        return new UserRepositoryImpl(new AccountServiceFactory(() -> api).get(), TopUpStoreProvider.createStore());
    }

    /** The rider's ID scan passed: the ID-verification screen's use case marks the age verified. */
    void ageVerified() {
        // blockingAwait blocks until the server call completes and rethrows any error, which fails
        // the test at this step.
        new UpdateHasAgeVerifiedUseCase(users()).execute().blockingAwait();
    }

    /** The payment screen paid a deposit (in whole currency units, as it sends it) for this vehicle with a card (a Stripe source the test made pay). */
    void depositPaid(String qr, String card, int amount) {
        // Set first, so the server accepts this card by the time the deposit request reaches it.
        server.setCardPays(card, true);
        ApiHolder api = AppContainer.AppConfig.getApiHolder();
        BoltState state = AppContainer.AppConfig.getAppConfig();
        // The factory takes suppliers for the context, the payment repository and the loyalty
        // store; get() builds the ParkingApi that the deposit goes through.
        ParkingApi payments = PaymentRepositoryFactory.create(() -> app,
                () -> new PaymentRepository(api, state), LoyaltyStoreProvider::createStore).get();
        // qr, card and amount go unchanged into DepositParams. Waiting here means the server has
        // the deposit when this method returns.
        new DepositUseCase(payments, users()).execute(new DepositUseCase.DepositParams(qr, card, amount)).blockingAwait();
    }

    /**
     * The vehicle is rented as the unlock screens rent it: the unlock-in-progress screen's RentDeviceUseCase (POST rent,
     * the user kept), then the unlock screen keeps its code as the last vehicle (UnlockViewModel.notifyUnlockComplete).
     */
    void rented(String qr) {
        // A null rider makes the rental the signed-in rider's own.
        rented(qr, null);
    }

    /** As rented(qr), for another rider of the group when one is given. */
    void rented(String qr, com.fentetix.bolt.domain.model.rental.ContactInfo rider) {
        ApiHolder api = AppContainer.AppConfig.getApiHolder();
        UserApi users = users();
        // The same users repository serves both the rent use case and
        // UpdateAdditionalRiderUseCase. The false flag in RentDeviceParams is passed as it stands.
        new RentDeviceUseCase(new DeviceRepository(new DeviceService(api), DeviceCacheFactory.newDeviceCache()), users,
                new UpdateAdditionalRiderUseCase(users)).execute(new RentDeviceUseCase.RentDeviceParams(qr, rider, false)).blockingAwait();
        // Reached only after the rent call completed, because blockingAwait throws on failure; a
        // failed rental therefore leaves the last vehicle unchanged.
        AppContainer.AppConfig.getAppConfig().setLastScooterQr(qr);
    }

    /** The ride is ended as the map ends it (PayFineUseCase: POST v3/return, no fine); the receipt the server priced. */
    Receipt2 returned() {
        ApiHolder api = AppContainer.AppConfig.getApiHolder();
        // PayFineParams(null) returns the vehicle with no fine. blockingGet waits for the server's
        // reply, and the receipt is taken from it.
        return new PayFineUseCase(new DeviceRepository(new DeviceService(api), DeviceCacheFactory.newDeviceCache()), users())
                .execute(new PayFineUseCase.PayFineParams(null)).blockingGet().getReceipt();
    }

    /**
     * Runs the enqueued unique work once, as WorkManager's processor runs a worker whose constraints are met: its
     * worker made by the configured factory with the stored input, on WorkManager's executor. Returns the worker's result.
     */
    ListenableWorker.Result runWork(String uniqueName) throws Exception {
        // getInstance needs WorkManager initialized first; RideTest does that through
        // AppInitializer before the work is enqueued.
        WorkManagerImpl work = WorkManagerImpl.getInstance(app);
        Configuration config = work.getConfiguration();
        // The database reads and doWork run on WorkManager's configured executor rather than the
        // test thread. get waits up to 30 seconds and throws TimeoutException after that.
        return CompletableFuture.supplyAsync(() -> {
            // Takes the first work spec under the unique name. If nothing was enqueued, this
            // throws IndexOutOfBoundsException, which the future rethrows wrapped in an
            // ExecutionException.
            String id = work.getWorkDatabase().workSpecDao().getWorkSpecIdAndStatesForName(uniqueName).get(0).id;
            WorkSpec spec = work.getWorkDatabase().workSpecDao().getWorkSpec(id);
            // The parameters are rebuilt from the stored spec: its input, its tags and its run
            // attempt count. The two trailing nulls are passed as they stand.
            WorkerParameters params = new WorkerParameters(UUID.fromString(id), spec.input, work.getWorkDatabase().workTagDao().getTagsForWorkSpecId(id),
                    new WorkerParameters.RuntimeExtras(), spec.runAttemptCount, config.getExecutor(), work.getWorkTaskExecutor(),
                    config.getWorkerFactory(), null, null);
            // createWorkerWithDefaultFallback creates the class by name when the configured
            // factory returns no worker.
            ListenableWorker worker = config.getWorkerFactory().createWorkerWithDefaultFallback(app, spec.workerClassName, params);
            // The cast expects a synchronous Worker; any other ListenableWorker fails with
            // ClassCastException.
            return ((Worker) worker).doWork();
        }, config.getExecutor()).get(30, TimeUnit.SECONDS);
    }

    /** The rider's state as the map keeps it after refreshing it (GetUserStateUseCase, as MainMapViewModel runs it). */
    UserState2 stateRefreshed() {
        // Each call is a fresh read from the server; blockingGet waits for it.
        return new GetUserStateUseCase(users()).execute().blockingGet();
    }

    /** The rider passed the safety quiz: the quiz screen's use case stores the ride count it was passed at. */
    void quizPassed() {
        // blockingAwait waits, so the server holds the update when this returns.
        new RefreshUserProfile(users()).execute().blockingAwait();
    }

    /** Starts the app from its launcher intent (the splash loads the signed-in rider) and opens the main screen it goes to. */
    MainActivity openMain() throws Exception {
        // The system creates the manifest's content providers when the process starts; Robolectric only when asked.
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // The launcher intent is resolved from the package's manifest. show starts the splash,
        // which in turn starts its next screen.
        show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // nextScreen passes over system intents. If the splash started no screen of the app's own,
        // or started a screen other than MainActivity, the run fails and names what it got.
        Intent next = nextScreen();
        if (next == null || !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("the splash went to " + next);
        }
        // The cast holds because the component's class name was checked above.
        return (MainActivity) show(next);
    }

    /**
     * The rider's phone allows location with GPS on and last knew it was at this point (where the map chooses the area
     * from), as MainRun.openMap sets it up.
     */
    void locatedAt(double lat, double lng) {
        // Granted on the application's shadow, so every activity of the app sees both permissions.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        org.robolectric.Shadows.shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        ((app.prefs.AppConfigPrefs) AppContainer.AppConfig.getAppConfig()).setLastLocation(new com.fentetix.bolt.domain.model.ride.location.LatLngDto(lat, lng));
    }

    /**
     * The phone's network comes up, as the system reports it to the app's network callbacks (Robolectric reports nothing
     * by itself): a validated internet connection; the app opens its vehicle stream on it (as MainRun.networkUp).
     */
    void networkUp() throws InterruptedException {
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // One Network instance is made and given to every callback, so the app sees a single
        // network becoming available and gaining its capabilities.
        android.net.Network network = org.robolectric.shadows.ShadowNetwork.newInstance(100);
        android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        org.robolectric.Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        org.robolectric.Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Only callbacks already registered are told. One registered after this loop hears
        // nothing, so call this after openMain has let the app register its callbacks.
        for (android.net.ConnectivityManager.NetworkCallback callback : org.robolectric.Shadows.shadowOf(connectivity).getNetworkCallbacks()) {
            // onAvailable comes before the capabilities, in the order the system reports a new
            // network.
            callback.onAvailable(network);
            callback.onCapabilitiesChanged(network, capabilities);
        }
        // Gives the app 300 ms to act on the new network, such as opening its vehicle stream.
        idle(300);
    }

    Activity show(Intent intent) throws Exception {
        // Delegates to AppRun.show, which returns the activity started for the intent.
        return base.show(intent);
    }

    /** The next screen of the app's own that is started (system screens, e.g. permission requests, are passed over), or null. */
    Intent nextScreen() throws InterruptedException {
        // Drains base.nextStarted until an intent of this package turns up. Skipped system intents
        // are consumed, and later intents stay queued for the next call.
        for (Intent next = base.nextStarted(); next != null; next = base.nextStarted()) {
            // Intents without an explicit component are passed over as well.
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                return next;
            }
        }
        return null;
    }

    /** The app's own screens started so far (class names, oldest first), system screens passed over; clears them. */
    List<String> screens() throws InterruptedException {
        // Idles first, so screens started by pending work are already in the queue.
        idle(300);
        List<String> started = new java.util.ArrayList<>();
        // Reads the application shadow's started-activity queue. Every entry read is removed,
        // whether it is kept or passed over.
        for (Intent next = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity(); next != null;
                next = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                started.add(next.getComponent().getClassName());
            }
        }
        return started;
    }

    static void idle(long millis) throws InterruptedException {
        // The wait is in milliseconds.
        AppRun.idle(millis);
    }

    static void idleUntil(AppRun.Condition condition) throws InterruptedException {
        // Delegates to AppRun.idleUntil with the caller's condition.
        AppRun.idleUntil(condition);
    }

    /** Each image button shows its icon (a drawable with a size) and says what it does (its content description). */
    static void iconsShown(View... buttons) {
        for (View button : buttons) {
            // Every view passed must be an ImageView; any other kind fails this cast with
            // ClassCastException.
            android.graphics.drawable.Drawable icon = ((android.widget.ImageView) button).getDrawable();
            // getResourceEntryName throws Resources.NotFoundException for a view with no id, so
            // every button passed needs one.
            String name = button.getResources().getResourceEntryName(button.getId());
            // A drawable whose intrinsic size is -1, as a plain ColorDrawable reports, fails just
            // like a missing one.
            org.junit.Assert.assertTrue(name + " shows no icon", icon != null && icon.getIntrinsicWidth() > 0 && icon.getIntrinsicHeight() > 0);
            org.junit.Assert.assertTrue(name + " says nothing", button.getContentDescription() != null && button.getContentDescription().length() > 0);
        }
    }

    /** The texts a rider sees on the screen, top to bottom. */
    static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        // Starts from the decor view, so text in the window's frame is read along with the
        // content.
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** The texts of a dialog on the screen. */
    static String dialogTexts(DialogFragment dialog) {
        StringBuilder out = new StringBuilder();
        // getDialog() is null before the dialog is created or after it is dismissed, and the call
        // then fails with NullPointerException.
        texts(dialog.getDialog().getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        // isShown is false for a view that is not visible, has a hidden ancestor or is not
        // attached, so the whole subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts add no line. Each other text becomes one line, in depth-first child
            // order.
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    void stop() throws Exception {
        // Ends the run through AppRun.stop; RideTest calls this after every test.
        base.stop();
    }
}
