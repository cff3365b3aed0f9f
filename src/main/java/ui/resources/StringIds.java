/*
 * Exposes one resource ID constant, assigned once when the class initializes.
 */
package ui.resources;

/** Resource IDs. */
public final class StringIds {
    public static final int stringId;

    static {
        stringId = 2131820566;
    }
}
