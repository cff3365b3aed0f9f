/*
 * Holds two public int constants that callers read by name.
 */
package app.resources.ids2;

public final class ResourceIdsFirst {

    public static final int firstId = 2131165510;

    public static final int secondId = 2131165511;
}
