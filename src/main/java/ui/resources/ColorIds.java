/*
 * Exposes three resource ID constants assigned in a static initializer, so they are not
 * compile-time constants inlined into callers.
 */
package ui.resources;

/** Resource IDs. */
public final class ColorIds {
    public static final int accentColor;
    public static final int primaryColor;
    public static final int secondaryColor;

    static {
        accentColor = 2131099692;
        primaryColor = 2131099715;
        secondaryColor = 2131100093;
    }
}
