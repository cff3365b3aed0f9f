/*
 * Stand-in for PaymentData of play-services-wallet (com.google.android.gms:play-services-wallet),
 * which no registry here serves (Google Pay: billing). What a successful Google Pay request gives
 * back; AutoResolveHelper puts it into the result Intent and getFromIntent reads it out again.
 */
package com.google.android.gms.wallet;

import android.content.Intent;

import java.io.Serializable;

/**
 * Serializable here and read with getSerializableExtra, whereas the library's PaymentData is
 * Parcelable and also carries card info, addresses and a JSON form.
 */
public final class PaymentData implements Serializable {
    private static final long serialVersionUID = 1L;
    static final String EXTRA = "com.google.android.gms.wallet.PaymentData";

    private final PaymentMethodToken paymentMethodToken;

    PaymentData(PaymentMethodToken paymentMethodToken) {
        this.paymentMethodToken = paymentMethodToken;
    }

    /** Null when the Intent carries no payment data. */
    public static PaymentData getFromIntent(Intent data) {
        if (data == null) {
            return null;
        }
        Object extra = data.getSerializableExtra(EXTRA);
        return extra instanceof PaymentData ? (PaymentData) extra : null;
    }

    public PaymentMethodToken getPaymentMethodToken() {
        return paymentMethodToken;
    }
}
