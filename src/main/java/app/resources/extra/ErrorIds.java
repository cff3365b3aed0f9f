/*
 * Compile-time int resource id, inlined into every class that reads it.
 */
package app.resources.extra;

public final class ErrorIds {

    public static final int errorTitle = 2131951968;
}
