/*
 * Exposes one resource ID constant, assigned once when the class initializes.
 */
package ui.resources;

/** Resource IDs. */
public final class LayoutIdHolder {
    public static final int layoutId;

    static {
        layoutId = 2130903041;
    }
}
