/*
 * Sends tracking events and user properties to Firebase Analytics. track routes screen views to
 * the current-screen call and UI events to logEvent; other TrackingEvent subtypes are dropped.
 * setUserProperties sets each property on Firebase and also copies it into a local map, which
 * buildBundle adds to every UI event along with the current time. The Firebase instance is created
 * on first use, not in the constructor.
 */
package analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class FirebaseAnalyticsSink implements AnalyticsSink {
    public FirebaseAnalyticsSink(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Pattern gives local time with a numeric zone offset such as +0100, formatted in the
        // device's default locale.
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
        // Creating the sink does not touch Firebase; getInstance runs on the first
        // getFirebaseAnalytics call.
        this.firebaseAnalyticsLazy = LazyKt.lazy(new FirebaseAnalyticsLazy(context));
        // Insertion-ordered; a later value for the same key overwrites the earlier one.
        this.userProperties = new LinkedHashMap<>();
    }

    private final Lazy<FirebaseAnalytics> firebaseAnalyticsLazy;
    // Every event carries the current date and the user properties set so far
    private Bundle buildBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("date", dateFormat.format(new Date()));
        // Properties are written after the date, so a user property named date would replace the
        // timestamp.
        for (Map.Entry<String, String> entry : userProperties.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }
    /**
     * Handles only ScreenViewEvent and UiEvent; any other subtype is ignored without a log line.
     */
    private final void dispatch(TrackingEvent trackingEvent) {
        if (trackingEvent instanceof ScreenViewEvent) {
            this.logScreenView((ScreenViewEvent)trackingEvent);
        } else if (trackingEvent instanceof UiEvent) {
            this.logUiEvent((UiEvent)trackingEvent);
        }

    }
    private final void logScreenView(ScreenViewEvent screenView) {
        String message = "Log screen view: " + screenView.getScreenName();
        System.out.println(message);
        // The activity may already be collected; then the screen name is only printed and Firebase
        // is not told.
        Activity activity = screenView.getActivity().get();
        if (activity != null) {
            this.getFirebaseAnalytics().setCurrentScreen(activity, screenView.getScreenName(), null);
        }

    }
    private final void logUiEvent(UiEvent uiEvent) {
        // Event parameters go in after the user properties, so a START_RIDE area_geofence_id
        // overrides the stored area_geofence_id property in this event's bundle.
        Bundle bundle = this.buildBundle();
        AnalyticsEvent params = uiEvent.getParams();
        if (params != null) {
            Map<String, Object> parameters = params.getParameters();
            if (parameters != null) {
                for (Map.Entry<String, Object> entry : parameters.entrySet()) {
                    // Every value is stored via String.valueOf, so numbers and booleans arrive as
                    // text and a null value as the string null.
                    bundle.putString(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }

        String name = uiEvent.getName();
        // A UiEvent with no name is not sent; the no-argument UiEvent constructor produces such an
        // event.
        if (name != null) {
            String message = "Log ui event: " + name + " " + bundle;
            System.out.println(message);
            this.getFirebaseAnalytics().logEvent(name, bundle);
        }

    }
    private final SimpleDateFormat dateFormat;
    private final Map<String, String> userProperties;

    private final FirebaseAnalytics getFirebaseAnalytics() {
        return this.firebaseAnalyticsLazy.getValue();
    }

    @Override
    public void setUserId(int userId) {
        // Firebase takes the id as a string, so 42 becomes "42".
        this.getFirebaseAnalytics().setUserId(String.valueOf(userId));
    }

    @Override
    public void track(TrackingEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        dispatch(event);
    }

    @Override
    public void setUserProperties(Map<String, String> userProperties) {
        Intrinsics.checkNotNullParameter(userProperties, "userProperties");
        for (Map.Entry<String, String> entry : userProperties.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // The first setUserProperties call, made from initialize, is what creates the Firebase
            // instance.
            this.getFirebaseAnalytics().setUserProperty(key, value);
        }

        // Kept locally so later UI events carry these keys in their bundle too.
        this.userProperties.putAll(userProperties);
    }

}
