package com.fentetix.rental;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.api.GeofenceApi;
import app.api.UserApi;
import app.data.bolt.AccountServiceFactory;
import app.data.bolt.UserService;
import app.data.cache.CompanyCache;
import app.data.cache.GeofenceStore;
import app.data.cache.TopUpStoreProvider;
import app.data.repository.AccountRepository;
import app.data.repository.GeofenceRepository;
import app.data.repository.UserRepositoryImpl;
import app.domain.usecase.user.UpdateCurrentAreaGeofenceUseCase;
import com.fentetix.bolt.domain.model.geofenceattributes.AreaSelection;
import app.geofence.selection.GetSubGeofencesUseCase;
import app.geofence.selection.SelectGeofenceUseCase;
import app.geofence.selection.UpdateCityGeofenceUseCase;
import app.intercom.FusedLocationSource;
import app.intercom.GeofenceConfig;
import app.network2.ApiHolder;
import app.network2.ApiManager;
import app.prefs.AppConfigPrefs;
import app.session.AppContainer;
import bolt.state.BoltState;
import com.fentetix.bolt.domain.model.GeofenceDto;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.RentalServer;

/** Runs the app as a user would: its server setting pointed at the stand-in, activities started by the intents the app sends. */
final class RideRun {

    final RentalServer server = new RentalServer();
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Starts the server and points the app at it through the test-user server setting (job 18.1),
     * then starts the app again as a relaunch does (in a new process its network clients are new).
     */
    RideRun start() throws Exception {
        String base = server.start();
        AppContainer.AppConfig.getTestUserConfig().setEmail(base);
        ApiManager.INSTANCE.reset(true);
        app.onCreate();
        return this;
    }

    /** Signs a rider in as the onboarding screens do: the SMS code for the phone, then the profile. */
    RideRun signIn(String phone, String name) {
        AppConfigPrefs state = (AppConfigPrefs) AppContainer.AppConfig.getAppConfig();
        AccountRepository accounts = new AccountRepository(new UserService(AppContainer.AppConfig.getApiHolder(), state), new CompanyCache(state));
        accounts.resetPassword(phone).blockingAwait();
        accounts.fetchUser(Integer.parseInt(server.smsCode(phone))).blockingGet();
        accounts.registerUser(name, name.toLowerCase().replace(' ', '.') + "@example.com", "secret-pass-1").blockingGet();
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
        UserApi users = new UserRepositoryImpl(new AccountServiceFactory(() -> api).get(), TopUpStoreProvider.createStore());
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

    /** Starts an activity from an intent and waits until the app starts the next one; returns that intent. */
    Intent launchAndFollow(Intent intent) throws Exception {
        show(intent);
        return nextStarted();
    }

    @SuppressWarnings("unchecked")
    Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controller.windowFocusChanged(true);
        idle(500);
        return controller.get();
    }

    /** Runs the main looper (and the app's background calls to the server) until an activity is started, for at most ten seconds. */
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
