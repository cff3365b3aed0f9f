/*
 * Loads the rider's ride receipts through RideHistoryUseCase and publishes them with an emptiness
 * flag for the fragment. It also forwards a chosen receipt to the shared event bus.
 */
package com.fentetix.bolt.ridehistory.presentation;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.ride.details.RideHistoryUseCase;
import app.ride.receipt.ReceiptHistoryItem;
import app.ui.base.BaseViewModel;

import app.common.rider.ridehistory.StringIds;

import com.fentetix.bolt.domain.model.receipt.Receipt2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.List;

public final class RideHistoryViewModel extends BaseViewModel {
    /**
     * Public so RideHistoryViewModelInjector can assign it; loadRides fails if it is still null.
     */
    public RideHistoryUseCase getRidesHistoryUseCase;
    private final MutableLiveData<List<Receipt2>> ridesLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> emptyLiveData = new MutableLiveData<>();

    public RideHistoryViewModel(Application application) {
        super(application);
    }

    public final MutableLiveData<List<Receipt2>> getRides() {
        return this.ridesLiveData;
    }

    public final MutableLiveData<Boolean> getEmpty() {
        return this.emptyLiveData;
    }

    public final void selectReceipt(Receipt2 receipt) {
        Intrinsics.checkNotNullParameter(receipt, "receipt");
        // Emits a ReceiptHistoryItem wrapping the receipt, and observers of the event bus decide
        // what happens next.
        getEventBus().setValue(new ReceiptHistoryItem(receipt));
    }

    public final void loadRides() {
        final class RidesLoaded extends Lambda implements Function1 {
            @Override
            public Object invoke(Object p1) {
                onLoaded((List) p1);
                return Unit.INSTANCE;
            }

            public final void onLoaded(List<Receipt2> receipts) {
                Intrinsics.checkNotNullParameter(receipts, "receipts");
                getRides().setValue(receipts);
                // Set after the list, so an empty result first clears the list and then shows the
                // empty label.
                getEmpty().setValue(receipts.isEmpty());
            }

            RidesLoaded() {
                super(1);
            }
        }

        // Failures are reported with errorRidesHistory, and only success runs RidesLoaded.
        BaseViewModel.subscribeSingle$default(
                this,
                withLoadingSingle(getRidesHistoryUseCase.execute()),
                StringIds.errorRidesHistory,
                new RidesLoaded(),
                null,
                4,
                null
        );
    }
}
