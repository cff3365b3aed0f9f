package com.fentetix.rental;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import app.api.GeofenceApi;
import app.api.ParkingApi;
import app.data.bolt.DeviceService;
import app.data.bolt.PaymentRepository;
import app.data.cache.DeviceCacheFactory;
import app.data.repository.DeviceRepository;
import app.usecase.device.RentDeviceUseCase;
import app.data.cache.LoyaltyStoreProvider;
import app.di.repository.PaymentRepositoryFactory;
import app.modules.verification.usecase.UpdateHasAgeVerifiedUseCase;
import app.payment.usecase.DepositUseCase;
import app.usecase.RefreshUserProfile;
import app.api.UserApi;
import app.data.bolt.AccountServiceFactory;
import app.data.cache.GeofenceStore;
import app.data.cache.TopUpStoreProvider;
import app.data.repository.GeofenceRepository;
import app.data.repository.UserRepositoryImpl;
import app.domain.usecase.state.GetUserStateUseCase;
import app.domain.usecase.user.UpdateAdditionalRiderUseCase;
import app.domain.usecase.user.UpdateCurrentAreaGeofenceUseCase;
import com.fentetix.bolt.domain.model.account.UserState2;
import com.fentetix.bolt.domain.model.geofenceattributes.AreaSelection;
import app.geofence.selection.GetSubGeofencesUseCase;
import app.geofence.selection.SelectGeofenceUseCase;
import app.geofence.selection.UpdateCityGeofenceUseCase;
import app.intercom.FusedLocationSource;
import app.intercom.GeofenceConfig;
import app.network2.ApiHolder;
import app.network2.ApiManager;
import app.network2.TimeSyncManager;
import app.session.AppContainer;
import bolt.state.BoltState;
import com.fentetix.bolt.domain.model.GeofenceDto;
import java.util.List;


import com.fentetix.bolt.AppRun;

import stubs.server.RentalServer;

/**
 * The app run of com.fentetix.bolt.AppRun (the stand-in server on loopback, the app pointed at it), with what the
 * rental screens need before they open: a signed-in rider in a chosen city.
 */
final class RideRun {

    final AppRun base = new AppRun();
    final RentalServer server = base.server;
    final Application app = base.app;

    /** The server's port in this test JVM: the app keeps the first server URL it reads in static state (TimeSyncManager). */
    private static int port;

    /** As AppRun.start does (server up, the app pointed at it, the app started again), on the port of this JVM's first run. */
    RideRun start() throws Exception {
        if (port == 0) {
            // A port of our choosing, so the server binds it for reuse: the next test's server binds it again while
            // the app's old connections to it are still closing.
            try (java.net.ServerSocket free = new java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
                port = free.getLocalPort();
            }
        }
        String url = server.start(port);
        AppContainer.AppConfig.getTestUserConfig().setEmail(url);
        ApiManager.INSTANCE.reset(true);
        app.onCreate();
        return this;
    }
    /** A rider signed in as onboarding does it (AppRun.signIn). */
    RideRun signIn(String phone) {
        base.signIn(phone);
        return this;
    }

    /**
     * Picks the server's first city and its area as the map's area selection does (the city stored, the area
     * chosen from its sub-geofences), then re-reads the geofence settings as the map does when it starts.
     */
    RideRun chooseCity() {
        ApiHolder api = AppContainer.AppConfig.getApiHolder();
        BoltState state = AppContainer.AppConfig.getAppConfig();
        GeofenceStore store = new GeofenceStore(state);
        GeofenceApi geofences = new GeofenceRepository(new app.data.bolt.GeofenceRepository(api, state, store), store);
        UserApi users = users();
        UpdateCityGeofenceUseCase updateCity = new UpdateCityGeofenceUseCase(geofences);
        GeofenceDto city = geofences.fetchGeofences().blockingGet().get(0);
        AreaSelection chosen = new SelectGeofenceUseCase(state, new UpdateCurrentAreaGeofenceUseCase(users, state),
                new GetSubGeofencesUseCase(state, geofences), updateCity, geofences, new FusedLocationSource(app))
                .execute(new SelectGeofenceUseCase.SelectGeofenceParams(city, false)).blockingGet();
        List<GeofenceDto> areas = ((AreaSelection.ChooseCity) chosen).getSubGeofences();
        updateCity.execute(new UpdateCityGeofenceUseCase.CityGeofenceParams(areas.get(0))).blockingAwait();
        GeofenceConfig.instance.reInit();
        return this;
    }

    /** The app's user repository, as the graph makes it. */
    UserApi users() {
        ApiHolder api = AppContainer.AppConfig.getApiHolder();
        return new UserRepositoryImpl(new AccountServiceFactory(() -> api).get(), TopUpStoreProvider.createStore());
    }

    /** The rider's ID scan passed: the ID-verification screen's use case marks the age verified. */
    void ageVerified() {
        new UpdateHasAgeVerifiedUseCase(users()).execute().blockingAwait();
    }

    /** The payment screen paid a deposit for this vehicle with a card (a Stripe source the test made pay). */
    void depositPaid(String qr, String card, int cents) {
        server.setCardPays(card, true);
        ApiHolder api = AppContainer.AppConfig.getApiHolder();
        BoltState state = AppContainer.AppConfig.getAppConfig();
        ParkingApi payments = PaymentRepositoryFactory.create(() -> app,
                () -> new PaymentRepository(api, state), LoyaltyStoreProvider::createStore).get();
        new DepositUseCase(payments, users()).execute(new DepositUseCase.DepositParams(qr, card, cents)).blockingAwait();
    }

    /**
     * The vehicle is rented as the unlock screens rent it: the unlock-in-progress screen's RentDeviceUseCase (POST rent,
     * the user kept), then the unlock screen keeps its code as the last vehicle (UnlockViewModel.notifyUnlockComplete).
     */
    void rented(String qr) {
        ApiHolder api = AppContainer.AppConfig.getApiHolder();
        UserApi users = users();
        new RentDeviceUseCase(new DeviceRepository(new DeviceService(api), DeviceCacheFactory.newDeviceCache()), users,
                new UpdateAdditionalRiderUseCase(users)).execute(new RentDeviceUseCase.RentDeviceParams(qr, null, false)).blockingAwait();
        AppContainer.AppConfig.getAppConfig().setDeviceId(qr);
    }

    /** The ride is ended as the map ends it (PayFineUseCase: POST v3/return, no fine); the receipt the server priced. */
    com.fentetix.bolt.domain.model.receipt.Receipt2 returned() {
        ApiHolder api = AppContainer.AppConfig.getApiHolder();
        return new app.usecase.device.PayFineUseCase(new DeviceRepository(new DeviceService(api), DeviceCacheFactory.newDeviceCache()), users())
                .execute(new app.usecase.device.PayFineUseCase.PayFineParams(null)).blockingGet().getReceipt();
    }

    /**
     * Runs the enqueued unique work once, as WorkManager's processor runs a worker whose constraints are met: its
     * worker made by the configured factory with the stored input, on WorkManager's executor. Returns the worker's result.
     */
    androidx.work.ListenableWorker.Result runWork(String uniqueName) throws Exception {
        androidx.work.impl.WorkManagerImpl work = androidx.work.impl.WorkManagerImpl.getInstance(app);
        androidx.work.Configuration config = work.getConfiguration();
        return java.util.concurrent.CompletableFuture.supplyAsync(() -> {
            String id = work.getWorkDatabase().workSpecDao().getWorkSpecIdAndStatesForName(uniqueName).get(0).id;
            androidx.work.impl.model.WorkSpec spec = work.getWorkDatabase().workSpecDao().getWorkSpec(id);
            androidx.work.WorkerParameters params = new androidx.work.WorkerParameters(java.util.UUID.fromString(id), spec.input,
                    work.getWorkDatabase().workTagDao().getTagsForWorkSpecId(id), new androidx.work.WorkerParameters.RuntimeExtras(),
                    spec.runAttemptCount, config.getExecutor(), work.getWorkTaskExecutor(), config.getWorkerFactory(), null, null);
            androidx.work.ListenableWorker worker = config.getWorkerFactory().createWorkerWithDefaultFallback(app, spec.workerClassName, params);
            return ((androidx.work.Worker) worker).doWork();
        }, config.getExecutor()).get(30, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** The rider's state as the map keeps it after refreshing it (GetUserStateUseCase, as MainMapViewModel runs it). */
    UserState2 stateRefreshed() {
        return new GetUserStateUseCase(users()).execute().blockingGet();
    }

    /** The rider passed the safety quiz: the quiz screen's use case stores the ride count it was passed at. */
    void quizPassed() {
        new RefreshUserProfile(users()).execute().blockingAwait();
    }

    /**
     * The main screen as the splash opens it for a signed-in rider (MainActivity, whose map is the rider's). The rider's
     * user is already the app's from signing in, which is what the splash loads (MainScreenTest runs the splash).
     */
    com.fentetix.bolt.presentation.main.MainActivity openMain() throws Exception {
        return (com.fentetix.bolt.presentation.main.MainActivity) show(new Intent(app, com.fentetix.bolt.presentation.main.MainActivity.class));
    }

    Activity show(Intent intent) throws Exception {
        return base.show(intent);
    }

    Intent nextStarted() throws InterruptedException {
        return base.nextStarted();
    }

    /** The next screen of the app's own that is started (system screens, e.g. permission requests, are passed over), or null. */
    Intent nextScreen() throws InterruptedException {
        for (Intent next = base.nextStarted(); next != null; next = base.nextStarted()) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                return next;
            }
        }
        return null;
    }

    static void idle(long millis) throws InterruptedException {
        AppRun.idle(millis);
    }

    /** Answers the activity's last permission request (e.g. location) as a rider who says no. */
    static void denyPermissions(Activity activity) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = org.robolectric.Shadows.shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }

    /** The texts a rider sees on the screen, top to bottom. */
    static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** The texts of a dialog on the screen. */
    static String dialogTexts(androidx.fragment.app.DialogFragment dialog) {
        StringBuilder out = new StringBuilder();
        texts(dialog.getDialog().getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(android.view.View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof android.widget.TextView) {
            CharSequence text = ((android.widget.TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Stops the server; the app's network clients are dropped too, as they are with its process: the next test's
     * app builds new ones before its start (its keep-alive connections to this server would answer with EOF).
     */
    void stop() throws Exception {
        base.stop();
        ApiManager.INSTANCE.reset(true);
        TimeSyncManager.instance.reset();
    }
}
