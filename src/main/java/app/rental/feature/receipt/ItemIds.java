/*
 * Holds one fixed integer identifier as a public static constant.
 */
package app.rental.feature.receipt;

public final class ItemIds {
    public static final int id = 2130903041;
}
