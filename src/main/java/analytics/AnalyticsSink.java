/*
 * Contract for an analytics back end: accept a numeric user id, tracking events and string user
 * properties. The nested Companion has no members and is exposed as one shared instance.
 */
package analytics;

import java.util.Map;

public interface AnalyticsSink {
    void setUserId(int userId);
    void track(TrackingEvent trackingEvent);
    void setUserProperties(Map<String, String> userProperties);

    final class Companion {
        static final Companion instance = new Companion();

        private Companion() {
        }
    }
    public final static Companion companion = Companion.instance;
}
