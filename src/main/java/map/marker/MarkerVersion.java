/*
 * Names four marker states; MapMarkerData carries one, which may be null there.
 */
package map.marker;

public enum MarkerVersion {
    NORMAL,
    OFFLINE,
    BATTERY,
    SLEEPY
}
