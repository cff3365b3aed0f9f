/*
 * Observer for the tag stream that passes each TransactionTag to the fragment's private bindTag
 * through access$showTag; the binding it holds is not used.
 */
package com.fentetix.payment.presentation.details;

import app.modules.payment.databinding.FragmentPaymentHistoryDetailsBinding;
import app.model.tag.TransactionTag;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TagStyleSetter extends Lambda<Unit> implements Function1<TransactionTag, Unit> {
    final FragmentPaymentHistoryDetailsBinding $this_with;
    final PaymentDetailsFragment this$0;

    @Override
    public Unit invoke(TransactionTag transactionTag) {
        onChanged(transactionTag);
        return Unit.INSTANCE;
    }

    public final void onChanged(TransactionTag it) {
        // A null tag throws here before any styling, so transactionTag must not return null for a
        // stored payment.
        Intrinsics.checkNotNullParameter(it, "it");
        PaymentDetailsFragment.access$showTag(this.this$0, it);
    }

    TagStyleSetter(FragmentPaymentHistoryDetailsBinding $receiver, PaymentDetailsFragment paymentDetailsFragment) {
        super(1);
        this.$this_with = $receiver;
        this.this$0 = paymentDetailsFragment;
    }
}
