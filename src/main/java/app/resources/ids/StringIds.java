/*
 * Compile-time int resource id, inlined into every class that reads it.
 */
package app.resources.ids;

public final class StringIds {

    public static final int errorMessage = 2131951982;
}
