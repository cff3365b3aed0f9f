/*
 * Serializable receipt that holds the Product lines, the summary amounts and a mutable settled
 * flag, and derives a ride id from its first product.
 */
package com.fentetix.bolt.domain.model.receipt;

import com.fentetix.bolt.domain.model.ride.RideDto;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.io.Serializable;
import java.util.List;

public final class Receipt2 implements Serializable {
    /**
     * Starts false, the Java default for booleans, and changes only through setSettled.
     */
    private boolean settled;
    private final int discount;
    private final int productAmount;
    private final List<Product> products;
    private final int subtotal;
    private List<Tax2> taxes;
    private final int taxTotal;
    private int totalAmount;

    /**
     * The products and taxes list references are stored without copying, so a caller's later edits
     * show through the getters.
     */
    public Receipt2(int productAmount, List<Product> products, int subtotal, int discount, int taxTotal, List<Tax2> taxes, int totalAmount) {
        Intrinsics.checkNotNullParameter(products, "products");
        Intrinsics.checkNotNullParameter(taxes, "taxes");
        this.productAmount = productAmount;
        this.products = products;
        this.subtotal = subtotal;
        this.discount = discount;
        this.taxTotal = taxTotal;
        this.taxes = taxes;
        this.totalAmount = totalAmount;
    }

    // Ride id of the first product, or null when there is none.
    public final String getRideId() {
        RideDto rideDto;
        // firstOrNull returns null for an empty list, so an empty receipt yields null instead of
        // throwing; only the first product is examined even when several exist.
        Product product = CollectionsKt.firstOrNull(products);
        if (product == null || (rideDto = product.getRide()) == null) {
            return null;
        }
        return String.valueOf(rideDto.getId());
    }

    public final int getTaxTotal() {
        return taxTotal;
    }

    public final int getDiscount() {
        return discount;
    }

    public final boolean isSettled() {
        return settled;
    }

    public final List<Product> getProducts() {
        return products;
    }

    public final List<Tax2> getTaxes() {
        return taxes;
    }

    public final int getTotalAmount() {
        return totalAmount;
    }

    public final void setSettled(boolean settled) {
        this.settled = settled;
    }
}
