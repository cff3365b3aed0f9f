/*
 * Two compile-time int constants; callers inline them, so a changed value takes effect in a caller
 * only after that caller is recompiled.
 */
package app.resources.ids2;

public final class ResourceIdsSecond {

    public static final int firstId = 2131296269;

    public static final int secondId = 2131296272;
}
