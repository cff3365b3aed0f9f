/*
 * Holds one fixed integer view ID for the app's code.
 */
package app.resources2;

public final class ViewIds {
    public static final int viewId = 2131296270;
}
