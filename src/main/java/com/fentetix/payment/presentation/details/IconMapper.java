/*
 * Maps a card payment to the drawable resource id of its brand icon, for the view model's icon
 * stream.
 */
package com.fentetix.payment.presentation.details;

import androidx.arch.core.util.Function;

import com.fentetix.bolt.domain.model.payment3.PaymentMethodDto;
import com.fentetix.bolt.domain.model.payment.CardPaymentMethod;

import app.util.mapping.TransactionMappingKt;

public final class IconMapper<I, O> implements Function<CardPaymentMethod, Integer> {
    @Override
    public final Integer apply(CardPaymentMethod cardPaymentMethod) {
        CardPaymentMethod it = cardPaymentMethod;
        // Only last4 and brand come from the payment; the other PaymentMethodDto fields are empty
        // strings and false.
        return Integer.valueOf(TransactionMappingKt.brandIconId(new PaymentMethodDto("", "", it.getLast4(), it.getBrand(), false)));
    }
}
