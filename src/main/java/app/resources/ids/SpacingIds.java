/*
 * Compile-time int resource ids, inlined wherever they are referenced.
 */
package app.resources.ids;

public final class SpacingIds {

    public static final int large = 2131165740;

    public static final int medium = 2131165741;

    public static final int small = 2131165742;
}
