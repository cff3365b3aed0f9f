/*
 * Maps a payment to the total stream's value by boxing getExpiryMonth, so the stream always emits
 * a non-null Integer.
 */
package com.fentetix.payment.presentation.details;

import androidx.arch.core.util.Function;

import com.fentetix.bolt.domain.model.payment.CardPaymentMethod;

public final class TotalAmountMapper<I, O> implements Function<CardPaymentMethod, Integer> {
    @Override
    public final Integer apply(CardPaymentMethod cardPaymentMethod) {
        CardPaymentMethod it = cardPaymentMethod;
        return Integer.valueOf(it.getExpiryMonth());
    }
}
