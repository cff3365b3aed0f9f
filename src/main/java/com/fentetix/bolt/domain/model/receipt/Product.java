/*
 * Immutable, serializable receipt line for one ride, holding the ride, the rider text, the pricing
 * figures, a list of taxes and the payment plan. The constructor rejects null for the four object
 * fields and stores every value as given, so no total is recomputed or checked against the others
 * here. Equality, hashing and toString cover all thirteen fields.
 */
package com.fentetix.bolt.domain.model.receipt;

import com.fentetix.bolt.domain.model.account.PaymentPlan2;
import com.fentetix.bolt.domain.model.ride.RideDto;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class Product implements Serializable {
    private final int fine;
    private final int minutePrice;
    private final int minutesAdjustment;
    private final int minutesPriceAdjustment;
    private final PaymentPlan2 paymentPlan;
    private final RideDto ride;
    private final String rider;
    private final int rideTime;
    private final int startPrice;
    private final List<Tax2> taxes;
    private final int totalAfterTax;
    private final int totalBeforeTax;
    private final int parkingBonus;

    /**
     * No relation between totalBeforeTax, the taxes list and totalAfterTax is enforced here, so
     * the caller decides whether they agree.
     */
    public Product(RideDto ride, String rider, int startPrice, int minutePrice, int rideTime, int totalBeforeTax, int fine, List<Tax2> taxes, int totalAfterTax, PaymentPlan2 paymentPlan, int minutesAdjustment, int minutesPriceAdjustment, int parkingBonus) {
        // Each check throws as soon as its argument is null, before any field is assigned, so no
        // Product is built with a null ride, rider, taxes or payment plan.
        Intrinsics.checkNotNullParameter(ride, "ride");
        Intrinsics.checkNotNullParameter(rider, "rider");
        Intrinsics.checkNotNullParameter(taxes, "taxes");
        Intrinsics.checkNotNullParameter(paymentPlan, "paymentPlan");

        this.ride = ride;
        this.rider = rider;
        this.startPrice = startPrice;
        this.minutePrice = minutePrice;
        this.rideTime = rideTime;
        this.totalBeforeTax = totalBeforeTax;
        this.fine = fine;
        // The list reference is kept, not copied, so later changes made through whoever holds the
        // list show up in getTaxes, equals and hashCode.
        this.taxes = taxes;
        this.totalAfterTax = totalAfterTax;
        this.paymentPlan = paymentPlan;
        this.minutesAdjustment = minutesAdjustment;
        this.minutesPriceAdjustment = minutesPriceAdjustment;
        this.parkingBonus = parkingBonus;
    }

    public final int getFine() {
        return this.fine;
    }

    public final int getMinutePrice() {
        return this.minutePrice;
    }

    public final int getMinutesAdjustment() {
        return this.minutesAdjustment;
    }

    public final int getMinutesPriceAdjustment() {
        return this.minutesPriceAdjustment;
    }

    public final PaymentPlan2 getPaymentPlan() {
        return this.paymentPlan;
    }

    public final RideDto getRide() {
        return this.ride;
    }

    public final int getRideTime() {
        return this.rideTime;
    }

    public final String getRider() {
        return this.rider;
    }

    public final int getStartPrice() {
        return this.startPrice;
    }

    public final List<Tax2> getTaxes() {
        return this.taxes;
    }

    public final int getTotalAfterTax() {
        return this.totalAfterTax;
    }

    public final int getTotalBeforeTax() {
        return this.totalBeforeTax;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Product) {
                Product product = (Product) obj;
                // Object fields go through Intrinsics.areEqual, which treats two nulls as equal
                // and otherwise calls equals; int fields are compared with ==.
                return Intrinsics.areEqual(ride, product.ride) && Intrinsics.areEqual(rider, product.rider) && startPrice == product.startPrice && minutePrice == product.minutePrice && rideTime == product.rideTime && totalBeforeTax == product.totalBeforeTax && fine == product.fine && Intrinsics.areEqual(taxes, product.taxes) && totalAfterTax == product.totalAfterTax && Intrinsics.areEqual(paymentPlan, product.paymentPlan) && minutesAdjustment == product.minutesAdjustment && minutesPriceAdjustment == product.minutesPriceAdjustment && parkingBonus == product.parkingBonus;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        RideDto rideDto = ride;
        // Standard 31-multiplier chain over the fields in constructor order, where a null object
        // would add 0. Reordering any term changes every hash, so equals and hashCode must be
        // changed together whenever a field is added.
        int hashCode = (rideDto != null ? rideDto.hashCode() : 0) * 31;
        String rider = this.rider;
        int hashCode2 = ((((((hashCode + (rider != null ? rider.hashCode() : 0)) * 31 + startPrice) * 31 + minutePrice) * 31 + rideTime) * 31 + totalBeforeTax) * 31 + fine) * 31;
        List<Tax2> taxes = this.taxes;
        // The taxes term uses List.hashCode, so two lists with equal Tax2 items in the same order
        // give the same value.
        int hashCode3 = ((hashCode2 + (taxes != null ? taxes.hashCode() : 0)) * 31 + totalAfterTax) * 31;
        PaymentPlan2 paymentPlan2 = paymentPlan;
        return (((hashCode3 + (paymentPlan2 != null ? paymentPlan2.hashCode() : 0)) * 31 + minutesAdjustment) * 31 + minutesPriceAdjustment) * 31 + parkingBonus;
    }

    @Override
    public String toString() {
        return "ProductDto(ride=" + ride + ", rider=" + rider + ", startPrice=" + startPrice + ", minutePrice=" + minutePrice + ", rideTime=" + rideTime + ", totalBeforeTax=" + totalBeforeTax + ", fine=" + fine + ", taxes=" + taxes + ", totalAfterTax=" + totalAfterTax + ", paymentPlan=" + paymentPlan + ", minutesAdjustment=" + minutesAdjustment + ", minutesPriceAdjustment=" + minutesPriceAdjustment + ", parkingBonus=" + parkingBonus + ")";
    }
}
