/*
 * Common base type that sinks receive; subclasses such as ScreenViewEvent and UiEvent carry the
 * data.
 */
package analytics;

public class TrackingEvent {
}
