/*
 * Compile-time resource ids; changing one requires recompiling the code that reads it.
 */
package app.resources.extra;

public final class ToolbarIds {

    public static final int icon = 2131558430;

    public static final int title = 2131558537;
}
