/*
 * Copies the subtotal, total, tax and ride row layout ids into int constants. Other packages also
 * declare a class named LayoutIds, so imports must name this package.
 */
package app.rental.feature.receipt;

import com.fentetix.bolt.R;

/**
 * Layout resources named by this package's screens; each is the app's R entry.
 */
public final class LayoutIds {
    public static final int subtotalRow = R.layout.subtotal_row;
    public static final int totalRow = R.layout.total_row;
    public static final int taxRow = R.layout.tax_row;
    public static final int rideRow = R.layout.ride_row;
}
