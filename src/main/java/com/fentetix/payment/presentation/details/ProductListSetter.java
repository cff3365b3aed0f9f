/*
 * Observer for the products stream that hands each list to the fragment's private
 * setupProductsList through access$showProducts, so the product list views are rebuilt on every
 * emission.
 */
package com.fentetix.payment.presentation.details;

import app.modules.payment.databinding.FragmentPaymentHistoryDetailsBinding;

import com.fentetix.bolt.domain.model.receipt.Product;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class ProductListSetter extends Lambda<Unit> implements Function1<List<? extends Product>, Unit> {
    final FragmentPaymentHistoryDetailsBinding $this_with;
    final PaymentDetailsFragment this$0;

    @Override
    public Unit invoke(List<? extends Product> list) {
        // The cast only narrows the element type; generic casts are unchecked at run time, so
        // nothing is copied or tested.
        onChanged((List<Product>) list);
        return Unit.INSTANCE;
    }

    public final void onChanged(List<Product> it) {
        PaymentDetailsFragment paymentDetailsFragment = this.this$0;
        // A null list throws here, before any view is touched.
        Intrinsics.checkNotNull(it);
        PaymentDetailsFragment.access$showProducts(paymentDetailsFragment, it);
    }

    ProductListSetter(FragmentPaymentHistoryDetailsBinding $receiver, PaymentDetailsFragment paymentDetailsFragment) {
        super(1);
        this.$this_with = $receiver;
        this.this$0 = paymentDetailsFragment;
    }
}
