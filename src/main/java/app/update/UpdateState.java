/*
 * States emitted by InAppUpdater; Downloaded, Declined and Unavailable are always followed by
 * completion.
 */
package app.update;

public enum UpdateState {
  InProgress,
  Downloaded,
  Declined,
  Unavailable;
}
