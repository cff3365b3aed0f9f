/*
 * Holds one fixed integer color resource ID for the app's code.
 */
package app.resources2;

public final class ColorIds {
    public static final int colorId = 2130969475;
}
