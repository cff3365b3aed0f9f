/*
 * Exposes one resource ID constant, assigned once when the class initializes.
 */
package ui.resources;

/** Resource IDs. */
public final class DrawableIds {
    public static final int drawableId;

    static {
        drawableId = 2131231236;
    }
}
