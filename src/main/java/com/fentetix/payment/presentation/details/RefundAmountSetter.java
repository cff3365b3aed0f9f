/*
 * Observer for the refund stream that writes the formatted amount into the refund text view and
 * then reveals the refund label, amount and description together. Unlike TotalAmountSetter, it
 * takes a nullable Integer, since RefundAmountMapper turns zero into null.
 */
package com.fentetix.payment.presentation.details;

import android.widget.TextView;

import com.fentetix.core.presentation.widget.BoltTextView;

import app.ui.ext.CurrencyKt;
import app.ui.ext.ViewKt;
import app.modules.payment.databinding.FragmentPaymentHistoryDetailsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RefundAmountSetter extends Lambda<Unit> implements Function1<Integer, Unit> {
    final FragmentPaymentHistoryDetailsBinding $this_with;
    final PaymentDetailsFragment this$0;

    @Override
    public Unit invoke(Integer num) {
        onChanged(num);
        return Unit.INSTANCE;
    }

    public final void onChanged(Integer refundAmount) {
        // The literal 1 passed to formatIntCentsAsAmount$default is the bitmask that selects the
        // default for the parameter given as null.
        TextView textView = this.$this_with.refundTextView;
        Intrinsics.checkNotNullExpressionValue(textView, "refundTextView");
        // A null amount clears the text; the amount is in cents, as the total.
        textView.setText(refundAmount != null ? CurrencyKt.formatIntCentsAsAmount$default(refundAmount.intValue(), null, 1, null) : null);
        BoltTextView boltTextView = this.$this_with.refundLabel;
        Intrinsics.checkNotNullExpressionValue(boltTextView, "refundLabel");
        // The three views are shown on every emission, null included, so a null amount still shows
        // the label and description beside an empty amount.
        ViewKt.makeVisible(boltTextView);
        TextView textView2 = this.$this_with.refundTextView;
        Intrinsics.checkNotNullExpressionValue(textView2, "refundTextView");
        ViewKt.makeVisible(textView2);
        TextView textView3 = this.$this_with.refundDescription;
        Intrinsics.checkNotNullExpressionValue(textView3, "refundDescription");
        ViewKt.makeVisible(textView3);
    }

    RefundAmountSetter(FragmentPaymentHistoryDetailsBinding $receiver, PaymentDetailsFragment paymentDetailsFragment) {
        super(1);
        this.$this_with = $receiver;
        this.this$0 = paymentDetailsFragment;
    }
}
