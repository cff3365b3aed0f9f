/*
 * Holds one fixed int constant, styleId, for other code to reference.
 */
package app.res.ids;

public final class StyleIds {
    public static final int styleId = 0x7f060043;

}
