/*
 * Stand-in for PaymentMethodToken of play-services-wallet
 * (com.google.android.gms:play-services-wallet), which no registry here serves (Google Pay:
 * billing). The token of a payment, to be charged by the gateway named in the request (Stripe
 * here).
 */
package com.google.android.gms.wallet;

import java.io.Serializable;

/**
 * Serializable here, so the stub's PaymentData can hold it, whereas the library's token is
 * Parcelable.
 */
public final class PaymentMethodToken implements Serializable {
    private static final long serialVersionUID = 1L;

    private final int paymentMethodTokenizationType;
    private final String token;

    PaymentMethodToken(int paymentMethodTokenizationType, String token) {
        this.paymentMethodTokenizationType = paymentMethodTokenizationType;
        this.token = token;
    }

    public int getPaymentMethodTokenizationType() {
        return paymentMethodTokenizationType;
    }

    public String getToken() {
        return token;
    }
}
