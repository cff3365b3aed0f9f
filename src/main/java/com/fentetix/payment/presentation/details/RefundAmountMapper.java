/*
 * Maps a payment to the refund stream's value, which is read from getExpiryYear.
 */
package com.fentetix.payment.presentation.details;

import androidx.arch.core.util.Function;

import com.fentetix.bolt.domain.model.payment.CardPaymentMethod;

public final class RefundAmountMapper<I, O> implements Function<CardPaymentMethod, Integer> {
    @Override
    public final Integer apply(CardPaymentMethod cardPaymentMethod) {
        CardPaymentMethod cardPaymentMethod2 = cardPaymentMethod;
        // Zero becomes null so the setter can clear the text; for example, 0 maps to null and 1250
        // maps to 1250.
        if (cardPaymentMethod2.getExpiryYear() != 0) {
            return Integer.valueOf(cardPaymentMethod2.getExpiryYear());
        }
        return null;
    }
}
