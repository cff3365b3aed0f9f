package com.fentetix.rental;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import app.api.GeofenceApi;
import app.api.UserApi;
import app.data.bolt.AccountServiceFactory;
import app.data.cache.GeofenceStore;
import app.data.cache.TopUpStoreProvider;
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

    RideRun start() throws Exception {
        base.start();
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

    Activity show(Intent intent) throws Exception {
        return base.show(intent);
    }

    Intent nextStarted() throws InterruptedException {
        return base.nextStarted();
    }

    static void idle(long millis) throws InterruptedException {
        AppRun.idle(millis);
    }

    /** The texts a rider sees on the screen, top to bottom. */
    static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        texts(activity.getWindow().getDecorView(), out);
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

    void stop() throws Exception {
        base.stop();
    }
}
