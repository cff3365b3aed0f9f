/*
 * Immutable card record. The constructor rejects null for the Stripe id, creation time, payment
 * type, currency, brand and last four digits, and stores every value as passed; cardholder name,
 * billing address and package may be null. The getters return the stored values. getId returns the
 * Stripe id, which is how the card satisfies Identifiable. The class does not override equals or
 * hashCode, so two instances with the same Stripe id compare unequal unless they are the same
 * object.
 */
package com.fentetix.bolt.domain.model.payment;

import kotlin.jvm.internal.Intrinsics;

import com.fentetix.bolt.domain.model.payment2.Currency;
import com.fentetix.bolt.domain.model.plan.PackageDto;
import com.fentetix.bolt.domain.model.receipt.Receipt2;
import org.joda.time.DateTime;

/**
 * Represents a card that can be used in payments.
 */
public final class CardPaymentMethod implements Identifiable {
    private final Receipt2 billingAddress;
    private final String brand;
    private final String stripeId;
    private final DateTime createdAt;
    private final Currency currency;
    private final String last4;
    private final PackageDto pass;
    private final String cardholderName;
    private final PaymentType type;
    /**
     * Month and year are stored as given; the constructor checks neither range nor format.
     */
    private final int expiryMonth;
    private final int expiryYear;

    /**
     * A null in any checked parameter throws at once with an exception naming that parameter,
     * before any field is assigned.
     */
    public CardPaymentMethod(String stripeId, DateTime createdAt, PaymentType type, String cardholderName, int expiryMonth, int expiryYear, Currency currency, String brand, String last4, Receipt2 billingAddress, PackageDto passDto) {
        Intrinsics.checkNotNullParameter(stripeId, "stripeId");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(brand, "brand");
        Intrinsics.checkNotNullParameter(last4, "last4");
        this.stripeId = stripeId;
        this.createdAt = createdAt;
        this.type = type;
        this.cardholderName = cardholderName;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.currency = currency;
        this.brand = brand;
        this.last4 = last4;
        this.billingAddress = billingAddress;
        this.pass = passDto;
    }

    public final int getExpiryMonth() {
        return this.expiryMonth;
    }

    public final int getExpiryYear() {
        return this.expiryYear;
    }

    public final String getBrand() {
        return this.brand;
    }

    public final DateTime getCreatedAt() {
        return this.createdAt;
    }

    public final Currency getCurrency() {
        return this.currency;
    }

    public final String getLast4() {
        return this.last4;
    }

    public final PackageDto getPass() {
        return this.pass;
    }

    /**
     * Returns the same value as getStripeId, so the card's identifier is the Stripe id.
     */
    @Override
    public String getId() {
        return this.stripeId;
    }

    public final Receipt2 getBillingAddress() {
        return this.billingAddress;
    }

    public final String getStripeId() {
        return this.stripeId;
    }

    public final String getCardholderName() {
        return this.cardholderName;
    }

    public final PaymentType getType() {
        return this.type;
    }
}
