/*
 * Holds a single fixed integer identifier as a public static constant.
 */
package app.rental.feature.receipt;

public final class StyleIds {
    public static final int id = 2131820566;
}
