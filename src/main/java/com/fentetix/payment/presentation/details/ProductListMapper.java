/*
 * Pulls the product list out of a payment's billing-address receipt for the view model's products
 * stream.
 */
package com.fentetix.payment.presentation.details;

import androidx.arch.core.util.Function;

import com.fentetix.bolt.domain.model.payment.CardPaymentMethod;
import com.fentetix.bolt.domain.model.receipt.Product;
import com.fentetix.bolt.domain.model.receipt.Receipt2;

import java.util.List;

public final class ProductListMapper<I, O> implements Function<CardPaymentMethod, List<Product>> {
    @Override
    public final List<Product> apply(CardPaymentMethod cardPaymentMethod) {
        Receipt2 billingAddress;
        CardPaymentMethod cardPaymentMethod2 = cardPaymentMethod;
        // A null payment or a missing receipt gives null, which ProductListSetter rejects with its
        // non-null check.
        if (cardPaymentMethod2 == null || (billingAddress = cardPaymentMethod2.getBillingAddress()) == null) {
            return null;
        }
        return billingAddress.getProducts();
    }
}
