/*
 * Observer for the payment method stream that writes each emitted label into the binding's method
 * text view.
 */
package com.fentetix.payment.presentation.details;

import android.widget.TextView;

import app.modules.payment.databinding.FragmentPaymentHistoryDetailsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MethodTextSetter extends Lambda<Unit> implements Function1<String, Unit> {
    final FragmentPaymentHistoryDetailsBinding $this_with;
    final PaymentDetailsFragment this$0;

    @Override
    public Unit invoke(String str) {
        onChanged(str);
        return Unit.INSTANCE;
    }

    public final void onChanged(String it) {
        // Throws for a null label, but PaymentMethodMapper builds the label by string
        // concatenation, which never gives null.
        Intrinsics.checkNotNullParameter(it, "it");
        TextView textView = this.$this_with.method;
        Intrinsics.checkNotNullExpressionValue(textView, "method");
        // Replacing the text leaves the brand icon that CompoundDrawableSetter put on the same
        // view in place.
        textView.setText(it);
    }

    MethodTextSetter(FragmentPaymentHistoryDetailsBinding $receiver, PaymentDetailsFragment paymentDetailsFragment) {
        super(1);
        this.$this_with = $receiver;
        this.this$0 = paymentDetailsFragment;
    }
}
