/*
 * Holds one int constant, assigned once in a static initializer.
 */
package app.resources.ids3;

public final class ResourceIdsD {
    public static final int id;

    static {
        id = 2131820544;
    }
}
