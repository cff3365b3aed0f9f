/*
 * Builds the method label as the brand, two spaces, then the last four digits; for example, brand
 * "Card" and last4 "4242" give "Card  4242", and a null field prints as null.
 */
package com.fentetix.payment.presentation.details;

import androidx.arch.core.util.Function;

import com.fentetix.bolt.domain.model.payment.CardPaymentMethod;

public final class PaymentMethodMapper<I, O> implements Function<CardPaymentMethod, String> {
    @Override
    public final String apply(CardPaymentMethod cardPaymentMethod) {
        CardPaymentMethod it = cardPaymentMethod;
        return it.getBrand() + "  " + it.getLast4();
    }
}
