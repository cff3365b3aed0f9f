/*
 * Lists the analytics back ends initialize can build a sink for; FIREBASE is the only one it
 * handles.
 */
package analytics;

public enum AnalyticsProvider {
    FIREBASE
}
