/*
 * Holds one fixed integer layout resource ID for the app's code.
 */
package app.resources2;

public final class LayoutIds {
    public static final int layoutId = 2130903040;
}
