/*
 * Keeps process-wide analytics state in static fields and fans every call out to a list of sinks.
 * initialize stores the track token and version name, adds a sink for each FIREBASE entry, then
 * pushes the common properties to every sink. The common-properties map is built lazily from the
 * stored fields on first read, so it reflects whatever values were set before that read. Screen
 * views and UI events are wrapped in TrackingEvent objects and handed to each sink through
 * dispatch, while the set* methods each push a one-entry property map. Calls made before
 * initialize reach no sink, since the list starts empty.
 */
package analytics;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint({"ConstantLocale"})
public final class Analytics {
    private Analytics() {
    }
    // Read by CommonPropertiesInitializer through the static accessors below; null until
    // initialize runs.
    private static String trackToken;
    private static String versionName;
    public final static Analytics instance = new Analytics();
    public final static Analytics INSTANCE = instance;
    // Shared by every method; initialize appends to it without clearing it, so each call adds
    // sinks to those already present.
    private static List<AnalyticsSink> sinks = new ArrayList<>();
    // Computed on the first getCommonProperties call and cached afterwards; later changes to the
    // token or version name do not alter it.
    private static final Lazy<Map<String, String>> commonPropertiesLazy = LazyKt.lazy(CommonPropertiesInitializer.instance);

    // Lets CommonPropertiesInitializer read the private static fields; the Analytics argument is
    // not read.
    public static final String access$getTrackToken$p(Analytics analytics) {
        return trackToken;
    }

    public static final String access$getVersionName$p(Analytics analytics) {
        return versionName;
    }

    public final void initialize(Context context, String trackToken, String versionName, List<? extends AnalyticsProvider> providerTypes) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(trackToken, "trackToken");
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        Intrinsics.checkNotNullParameter(providerTypes, "providerTypes");
        System.out.println("Initialize: AnalyticsManager");
        Analytics.trackToken = trackToken;
        Analytics.versionName = versionName;

        // Each FIREBASE entry builds a new sink, so a list naming FIREBASE twice yields two sinks
        // and every event is then tracked twice.
        for (AnalyticsProvider provider : providerTypes) {
            switch(provider) {
                case FIREBASE:
                    sinks.add(new FirebaseAnalyticsSink(context));
                    System.out.println("Firebase Analytics initialized");
                    break;
            }
        }

        // The first getCommonProperties call here triggers the lazy computation, which by now sees
        // the token and version name just stored.
        for (AnalyticsSink sink : sinks) {
            sink.setUserProperties(instance.getCommonProperties());
        }

    }
    public final void trackScreenView(Activity activity, AppScreen screenView) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(screenView, "screenView");
        // Only a weak reference to the activity is kept, so the event does not keep it alive; the
        // Firebase sink skips the screen call if it has been collected.
        dispatch(new ScreenViewEvent(new WeakReference<>(activity), screenView.getTitle()));
    }

    // Hands the event to each sink in list order on the calling thread; with no sinks it does
    // nothing.
    public final void dispatch(TrackingEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        for (AnalyticsSink sink : sinks) {
            sink.track(event);
        }

    }
    // When the mask has the 2 bit set, params is replaced by null whatever was passed, so every
    // call in this document with mask 2 tracks the event with no parameters.
    public static void trackUiEvent$default(Analytics analytics, AnalyticsEvent2 uiEvent, AnalyticsEvent params, int mask, Object marker) {
        if ((mask & 2) != 0) {
            params = null;
        }
        analytics.trackUiEvent(uiEvent, params);
    }
    public final void trackUiEvent(AnalyticsEvent2 uiEvent, AnalyticsEvent params)

    {
        Intrinsics.checkNotNullParameter(uiEvent, "uiEvent");
        // params may be null; the sink then sends only the date and its stored user properties.
        dispatch(new UiEvent(uiEvent.getEventName(), params));
    }

    public final void setAreaGeofenceId(int areaGeofenceId) {
        // Example: id 42 sends {area_geofence_id="42"} to every sink, where the Firebase sink
        // merges it into the properties it already holds rather than replacing them.
        Map<String, String> properties = MapsKt.mapOf(TuplesKt.to("area_geofence_id", String.valueOf(areaGeofenceId)));
        for (AnalyticsSink sink : sinks) {
            sink.setUserProperties(properties);
        }

    }
    public final void setCityGeofenceId(int cityGeofenceId) {
        Map<String, String> properties = MapsKt.mapOf(TuplesKt.to("city_geofence_id", String.valueOf(cityGeofenceId)));
        for (AnalyticsSink sink : sinks) {
            sink.setUserProperties(properties);
        }

    }
    public final void setUserEmail(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        Map<String, String> properties = MapsKt.mapOf(TuplesKt.to("user_email", email));
        for (AnalyticsSink sink : sinks) {
            sink.setUserProperties(properties);
        }

    }
    public final void setUserId(int userId) {
        Map<String, String> properties = MapsKt.mapOf(TuplesKt.to("user_id", String.valueOf(userId)));
        for (AnalyticsSink sink : sinks) {
            // Each sink gets the id twice: as its user id and as the user_id property, both as a
            // decimal string.
            sink.setUserId(userId);
            sink.setUserProperties(properties);
        }

    }

    public final Map<String, String> getCommonProperties() {
        return commonPropertiesLazy.getValue();
    }

}
