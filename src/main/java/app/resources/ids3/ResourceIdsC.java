/*
 * Holds two int constants, both assigned in a static initializer.
 */
package app.resources.ids3;

public final class ResourceIdsC {
    public static final int id1;
    public static final int id2;

    static {
        id1 = 2131623936;
        id2 = 2131623943;
    }
}
