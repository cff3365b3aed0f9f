/*
 * Groups three fixed integer identifiers as public static constants, with no logic of their own.
 */
package app.rental.feature.receipt;

public final class TextIds {
    public static final int id = 2131296263;
    public static final int labelId = 2131296269;
    public static final int valueId = 2131296272;
}
