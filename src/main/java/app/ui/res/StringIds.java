/*
 * Provides one constant int, resId, copied into code that references it.
 */
package app.ui.res;

public final class StringIds {
    public static final int resId = 2131099690;
}
