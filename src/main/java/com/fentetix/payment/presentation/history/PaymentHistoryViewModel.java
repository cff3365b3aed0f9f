/*
 * Fetches one page of PAGE_SIZE transactions through ParkingApi.fetchParkingSpots, turns the list
 * into display items with withMonthHeaders, and posts them to historyItems. Failures go to the
 * base class with load_payment_history_error and leave historyItems as it was.
 */
package com.fentetix.payment.presentation.history;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.api.ParkingApi;
import app.core.payment.R;
import app.ui.base.BaseViewModel;

import com.fentetix.bolt.domain.model.payment.CardPaymentMethod;
import com.fentetix.bolt.domain.model.payment.Identifiable;
import com.fentetix.bolt.domain.model.payment.RandomIdEntry;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads the rider's payment transactions (GET paymentTransactions) and lays them out for
 * PaymentHistoryAdapter: a date entry heads each month, followed by that month's transactions.
 */
public final class PaymentHistoryViewModel extends BaseViewModel {
    /** Transactions asked for in one request. */
    private static final int PAGE_SIZE = 50;

    /**
     * Must be set from outside before loadHistory; a null value makes loadHistory throw before any
     * request is made.
     */
    public ParkingApi paymentRepository;
    private final MutableLiveData<List<Identifiable>> historyItems = new MutableLiveData<>();

    public PaymentHistoryViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final MutableLiveData<List<Identifiable>> getHistoryItems() {
        return this.historyItems;
    }

    public final void loadHistory() {
        ParkingApi repository = this.paymentRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("paymentRepository");
        }
        // No starting_after: the first page, newest first as the server sends it.
        Single<List<CardPaymentMethod>> single = withLoadingSingle(repository.fetchParkingSpots(null, PAGE_SIZE));
        BaseViewModel.subscribeSingle$default(this, single, R.string.load_payment_history_error, transactions -> {
            this.historyItems.setValue(withMonthHeaders((List<CardPaymentMethod>) transactions));
            return Unit.INSTANCE;
        }, null, 4, null);
    }

    /**
     * Inserts a RandomIdEntry holding a transaction's creation time whenever its year or month
     * differs from the transaction before it. Example: two transactions in one month, then one in
     * the month before, give header, first, second, header, third, which is five items. An empty
     * list stays empty. Because only neighbours are compared, a month that reappears after another
     * month gets a second header.
     */
    private static List<Identifiable> withMonthHeaders(List<CardPaymentMethod> transactions) {
        List<Identifiable> items = new ArrayList<>();
        CardPaymentMethod previous = null;
        for (CardPaymentMethod transaction : transactions) {
            // The year is compared too, so the same month in two different years still gets its
            // own header.
            if (previous == null
                    || previous.getCreatedAt().getYear() != transaction.getCreatedAt().getYear()
                    || previous.getCreatedAt().getMonthOfYear() != transaction.getCreatedAt().getMonthOfYear()) {
                items.add(new RandomIdEntry(transaction.getCreatedAt()));
            }
            items.add(transaction);
            previous = transaction;
        }
        return items;
    }
}
