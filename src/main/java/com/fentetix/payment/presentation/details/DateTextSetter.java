/*
 * Observer for the formatted date stream that copies each emitted string into the binding's date
 * text view; the fragment reference it holds is never read.
 */
package com.fentetix.payment.presentation.details;

import android.widget.TextView;

import app.modules.payment.databinding.FragmentPaymentHistoryDetailsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DateTextSetter extends Lambda<Unit> implements Function1<String, Unit> {
    final FragmentPaymentHistoryDetailsBinding $this_with;
    final PaymentDetailsFragment this$0;

    @Override
    public Unit invoke(String str) {
        onChanged(str);
        return Unit.INSTANCE;
    }

    public final void onChanged(String it) {
        TextView textView = this.$this_with.dateTextView;
        Intrinsics.checkNotNullExpressionValue(textView, "dateTextView");
        // The string is not checked for null, so a null date leaves the view with empty text
        // rather than throwing.
        textView.setText(it);
    }

    DateTextSetter(FragmentPaymentHistoryDetailsBinding $receiver, PaymentDetailsFragment paymentDetailsFragment) {
        super(1);
        this.$this_with = $receiver;
        this.this$0 = paymentDetailsFragment;
    }
}
