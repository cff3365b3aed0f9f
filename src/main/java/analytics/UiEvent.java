/*
 * Names a UI event and holds optional parameters; both may be null, and a sink skips an event
 * without a name.
 */
package analytics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UiEvent extends TrackingEvent {
    /**
     * Mask bit 1 nulls the name and bit 2 nulls the params; mask 3, as the no-argument constructor
     * passes, yields an event with neither.
     */
    public UiEvent(String name, AnalyticsEvent params, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? null : params);
    }

    private String name;
    private AnalyticsEvent params;

    public final AnalyticsEvent getParams() {
        return params;
    }

    public final String getName() {
        return name;
    }

    public UiEvent(String name, AnalyticsEvent params) {
        super();
        this.name = name;
        this.params = params;
    }

    public UiEvent() {
        this(null, null, 3, null);
    }
}
