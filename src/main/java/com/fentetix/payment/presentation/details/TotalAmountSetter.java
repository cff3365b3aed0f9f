/*
 * Observer for the total stream that formats each amount and writes it into the total text view,
 * the same view that carries the KEY_PRICE_TRANSITION_NAME shared-element name.
 */
package com.fentetix.payment.presentation.details;

import android.widget.TextView;

import app.ui.ext.CurrencyKt;
import app.modules.payment.databinding.FragmentPaymentHistoryDetailsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TotalAmountSetter extends Lambda<Unit> implements Function1<Integer, Unit> {
    final FragmentPaymentHistoryDetailsBinding $this_with;
    final PaymentDetailsFragment this$0;

    @Override
    public Unit invoke(Integer num) {
        // Unboxing throws for null, but TotalAmountMapper always boxes a primitive, so a value is
        // always present.
        invoke(num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * The value is in cents, as in the history row and the product list. The middle argument is
     * left to its default.
     */
    public final void invoke(int total) {
        TextView textView = this.$this_with.totalTextView;
        Intrinsics.checkNotNullExpressionValue(textView, "totalTextView");
        // Unlike the refund setter, this never changes the total view's visibility and never
        // clears its text.
        textView.setText(CurrencyKt.formatIntCentsAsAmount$default(total, null, 1, null));
    }

    TotalAmountSetter(FragmentPaymentHistoryDetailsBinding $receiver, PaymentDetailsFragment paymentDetailsFragment) {
        super(1);
        this.$this_with = $receiver;
        this.this$0 = paymentDetailsFragment;
    }
}
