/*
 * Observer for the icon stream that puts each emitted drawable resource id on the left of the
 * binding's method text view, drawn at the drawable's intrinsic size.
 */
package com.fentetix.payment.presentation.details;

import app.modules.payment.databinding.FragmentPaymentHistoryDetailsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CompoundDrawableSetter extends Lambda<Unit> implements Function1<Integer, Unit> {
    final FragmentPaymentHistoryDetailsBinding $this_with;
    final PaymentDetailsFragment this$0;

    @Override
    public Unit invoke(Integer num) {
        // Unboxing throws for a null emission, but IconMapper always returns a boxed id.
        invoke(num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int iconRes) {
        // Passing zero for top, right and bottom removes any drawable on those sides.
        this.$this_with.method.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
    }

    CompoundDrawableSetter(FragmentPaymentHistoryDetailsBinding $receiver, PaymentDetailsFragment paymentDetailsFragment) {
        super(1);
        this.$this_with = $receiver;
        this.this$0 = paymentDetailsFragment;
    }
}
