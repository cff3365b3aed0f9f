/*
 * Attaches the current user's identity, geofence ids, trucker flag and API host to Crashlytics
 * reports, then appends recent logcat output to the Crashlytics log. A caller-supplied instance is
 * used; otherwise the default singleton is fetched.
 */
package app.core.util;

import android.net.Uri;

import app.intercom.GeofenceConfig;
import app.network2.ApiManager;
import app.session.AppContainer;
import app.util.ErrorUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.fentetix.bolt.domain.model.GeofenceDto;
import com.fentetix.bolt.domain.model.UserDto;

public final class CrashlyticsReporter {
    public static final CrashlyticsReporter INSTANCE = new CrashlyticsReporter();

    private CrashlyticsReporter() {}

    public final void reportUser(FirebaseCrashlytics crashlytics) {
        if (crashlytics == null) {
            crashlytics = FirebaseCrashlytics.getInstance();
        }

        UserDto user = AppContainer.AppConfig.getAppConfig().getUser();
        // With no logged-in user no keys are set, but the logcat line is still written.
        if (user != null) {
            crashlytics.setUserId(String.valueOf(user.getId()));
            crashlytics.setCustomKey("email", user.getEmail());
            crashlytics.setCustomKey("name", user.getName());

            GeofenceConfig geofenceConfig = GeofenceConfig.instance;
            GeofenceDto areaGeofence = geofenceConfig.getSecondaryGeofence();
            // A missing geofence is recorded as UNKNOWN rather than skipped, so both geofence keys
            // exist whenever a user is set.
            crashlytics.setCustomKey(
                    "area_geofence_id",
                    areaGeofence != null ? String.valueOf(areaGeofence.getId()) : "UNKNOWN"
            );
            GeofenceDto cityGeofence = geofenceConfig.getPrimaryGeofence();
            crashlytics.setCustomKey(
                    "city_geofence_id",
                    cityGeofence != null ? String.valueOf(cityGeofence.getId()) : "UNKNOWN"
            );
            crashlytics.setCustomKey("user_trucker", String.valueOf(user.getAttributes().isTruck()));

            String baseUrl = ApiManager.INSTANCE.getBaseUrl();
            // A null base URL is parsed as an empty string, and a null host is stored as an empty
            // string.
            String host = Uri.parse(baseUrl == null ? "" : baseUrl).getHost();
            crashlytics.setCustomKey("host", host != null ? host : "");
        }

        crashlytics.log("Bolt - " + ErrorUtils.readLogcat());
    }
}
