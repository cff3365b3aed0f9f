/*
 * Converts the server's PaymentTransaction list into CardPaymentMethod objects, one per
 * transaction and in the same order, using PaymentTransactionMapper;
 * PaymentRepository.fetchTransactions applies it to the first API response.
 */
package app.data.bolt;

import app.dto.payment.PaymentTransactionMapper;

import com.fentetix.bolt.boltserver.model.PaymentTransaction;
import com.fentetix.bolt.domain.model.payment.CardPaymentMethod;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

final class TransactionListMapper<T, R> implements Function<List<PaymentTransaction>, List<? extends CardPaymentMethod>> {
    public static final TransactionListMapper INSTANCE = new TransactionListMapper();

    TransactionListMapper() {
    }

    @Override // io.reactivex.functions.Function
    public final List<CardPaymentMethod> apply(List<PaymentTransaction> transactions) {
        Intrinsics.checkNotNullParameter(transactions, "transactions");
        // Capacity equals the list size, e.g. 20 transactions give capacity 20, since a List is a
        // Collection.
        ArrayList<CardPaymentMethod> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(transactions, 10));
        for (PaymentTransaction it : transactions) {
            // A null transaction fails here instead of reaching the mapper.
            Intrinsics.checkNotNullExpressionValue(it, "it");
            list.add(PaymentTransactionMapper.mapPaymentTransaction(it));
        }
        return list;
    }
}
