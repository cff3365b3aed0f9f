/*
 * Groups three fixed integer identifiers as public static constants, with no logic of their own.
 */
package app.rental.feature.receipt;

public final class ButtonIds {
    public static final int id = 2131099692;
    public static final int labelId = 2131099715;
    public static final int valueId = 2131099901;
}
