/*
 * Maps a payment to the TransactionTag that the fragment's bindTag turns into the tag view's
 * colours, shape and label.
 */
package com.fentetix.payment.presentation.details;

import androidx.arch.core.util.Function;

import com.fentetix.bolt.domain.model.payment.CardPaymentMethod;

import app.util.mapping.TransactionMappingKt;
import app.model.tag.TransactionTag;

import kotlin.jvm.internal.Intrinsics;

public final class TagStyleMapper<I, O> implements Function<CardPaymentMethod, TransactionTag> {
    @Override
    public final TransactionTag apply(CardPaymentMethod it) {
        // Throws for a null payment, but setTransaction only stores non-null ones.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        return TransactionMappingKt.transactionTag(it);
    }
}
