/*
 * Holds one card payment and exposes it to the fragment as seven read-only streams, each built in
 * the constructor with Transformations.map over the single transaction source. Every stream
 * recomputes whenever setTransaction stores a payment, and none emits before the first one. The
 * mappers are separate stateless classes, except the date mapping, which uses the formatter held
 * by this view model.
 */
package com.fentetix.payment.presentation.details;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.ui.base.BaseViewModel;
import app.model.tag.TransactionTag;

import com.fentetix.bolt.domain.model.payment.CardPaymentMethod;
import com.fentetix.bolt.domain.model.receipt.Product;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.format.DateTimeFormatter;

import java.util.List;

public final class PaymentDetailsViewModel extends BaseViewModel {
    private final LiveData<String> formattedDate;
    /**
     * Joda's medium-style date and time formatter, built once and reused for each date emission.
     */
    private final DateTimeFormatter dateFormatter;
    private final LiveData<Integer> iconRes;
    private final LiveData<List<Product>> products;
    private final LiveData<String> paymentMethod;
    private final LiveData<Integer> refundAmount;
    private final LiveData<TransactionTag> tagStyle;
    private final LiveData<Integer> totalAmount;
    /**
     * The only mutable state; setTransaction is its sole writer, and every exposed stream reads
     * from it.
     */
    private final MutableLiveData<CardPaymentMethod> transaction = new MutableLiveData<>();

    public PaymentDetailsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.dateFormatter = org.joda.time.format.DateTimeFormat.mediumDateTime();
        // A mapped stream computes only while it has an active observer, so each mapper runs once
        // the fragment observes with its view lifecycle active.
        LiveData<Integer> map = Transformations.map(this.transaction, new IconMapper<>());
        Intrinsics.checkExpressionValueIsNotNull(map, "Transformations.map(this) { transform(it) }");
        this.iconRes = map;
        LiveData<String> map2 = Transformations.map(this.transaction, new PaymentMethodMapper<>());
        Intrinsics.checkExpressionValueIsNotNull(map2, "Transformations.map(this) { transform(it) }");
        this.paymentMethod = map2;
        LiveData<String> map3 = Transformations.map(this.transaction, new Function<CardPaymentMethod, String>() {
            @Override
            public final String apply(CardPaymentMethod it) {
                // getCreatedAt must be non-null; its instant is printed from epoch milliseconds in
                // the formatter's zone.
                return access$getDateFormatter$p(PaymentDetailsViewModel.this).print(it.getCreatedAt().getMillis());
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(map3, "Transformations.map(this) { transform(it) }");
        this.formattedDate = map3;
        LiveData<TransactionTag> map4 = Transformations.map(this.transaction, new TagStyleMapper<>());
        Intrinsics.checkExpressionValueIsNotNull(map4, "Transformations.map(this) { transform(it) }");
        this.tagStyle = map4;
        LiveData<Integer> map5 = Transformations.map(this.transaction, new TotalAmountMapper<>());
        Intrinsics.checkExpressionValueIsNotNull(map5, "Transformations.map(this) { transform(it) }");
        this.totalAmount = map5;
        LiveData<Integer> map6 = Transformations.map(this.transaction, new RefundAmountMapper<>());
        Intrinsics.checkExpressionValueIsNotNull(map6, "Transformations.map(this) { transform(it) }");
        this.refundAmount = map6;
        // With the refund stream, this is one of two whose mapper can yield null; here that
        // happens when the billing-address receipt is missing.
        LiveData<List<Product>> map7 = Transformations.map(this.transaction, new ProductListMapper<>());
        Intrinsics.checkExpressionValueIsNotNull(map7, "Transformations.map(this) { transform(it) }");
        this.products = map7;
    }

    /**
     * Static accessor for the private formatter, used by the date mapping.
     */
    public static final DateTimeFormatter access$getDateFormatter$p(PaymentDetailsViewModel viewModel) {
        return viewModel.dateFormatter;
    }

    public final LiveData<Integer> getIconRes() {
        return this.iconRes;
    }

    public final LiveData<String> getFormattedDate() {
        return this.formattedDate;
    }

    public final LiveData<String> getPaymentMethod() {
        return this.paymentMethod;
    }

    public final LiveData<List<Product>> getProducts() {
        return this.products;
    }

    public final LiveData<Integer> getRefundAmount() {
        return this.refundAmount;
    }

    public final LiveData<TransactionTag> getTagStyle() {
        return this.tagStyle;
    }

    public final LiveData<Integer> getTotalAmount() {
        return this.totalAmount;
    }

    /**
     * LiveData.setValue must run on the main thread, which onCreate satisfies. Setting a payment,
     * even the same one again, makes every mapped stream recompute and emit.
     */
    public final void setTransaction(CardPaymentMethod transaction) {
        Intrinsics.checkNotNullParameter(transaction, "transaction");
        this.transaction.setValue(transaction);
    }
}
