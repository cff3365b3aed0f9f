/*
 * Carries a screen name and a weak reference to the activity showing it, so holding the event does
 * not keep the activity in memory; readers must handle the reference having been cleared.
 */
package analytics;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class ScreenViewEvent extends TrackingEvent {
    public ScreenViewEvent(WeakReference<Activity> activity, String screenName) {
        super();
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.activity = activity;
        this.screenName = screenName;
    }
    private final WeakReference<Activity> activity;
    private final String screenName;

    public final WeakReference<Activity> getActivity() {
        return this.activity;
    }

    public final String getScreenName() {
        return this.screenName;
    }
}
