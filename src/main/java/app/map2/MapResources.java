/*
 * Holds one integer resource id, set once when the class is initialized.
 */
package app.map2;

public final class MapResources {
    public static final int resourceId;

    static {
        resourceId = 2131231529;
    }
}
