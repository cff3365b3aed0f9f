/*
 * Compile-time int resource ids, inlined wherever they are referenced.
 */
package app.resources.ids;

public final class ColorIds {

    public static final int primary = 2131099798;

    public static final int secondary = 2131099799;
}
