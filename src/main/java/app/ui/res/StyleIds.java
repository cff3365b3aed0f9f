/*
 * Exposes a single static final int, resId, inlined at each use.
 */
package app.ui.res;

public final class StyleIds {
    public static final int resId = 2132017639;
}
