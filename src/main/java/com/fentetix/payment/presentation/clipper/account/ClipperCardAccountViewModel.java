/*
 * Holds the card number for the account screen and runs the load, update and delete use cases
 * through the base class's loading and error handling. Dependencies are public fields filled in by
 * the members injector, and each use throws if its field is still unset. Successful loads and
 * updates write into cardNumberLiveData. A request to edit copies that value into cardNumberEvent.
 * A successful delete closes the event bus.
 */
package com.fentetix.payment.presentation.clipper.account;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.usecase.base.MaybeUseCase;
import app.usecase.base.ParamCompletableUseCase;
import app.state.view.callback.OnRideActionListener;
import app.livedata.SingleLiveEvent;
import app.ui.base.BaseViewModel;
import app.resources.ids3.StringIds;
import app.payment.usecase.ClipperCardUseCase;
import app.payment.usecase.DeleteClipperCardUseCase;
import app.modules.payment.usecase.UpdateClipperCardUseCase;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class ClipperCardAccountViewModel extends BaseViewModel {
    public OnRideActionListener featurePaymentAction;
    public DeleteClipperCardUseCase deleteClipperCardUseCase;
    /**
     * The last known card number. It is written only from the load and update success callbacks,
     * and it is read by deleteCard and requestEditCardNumber.
     */
    private final MutableLiveData<String> cardNumberLiveData;
    public ClipperCardUseCase getClipperCardUseCase;
    /**
     * Carries the number to prefill when the user asks to edit. The fragment opens the edit dialog
     * on each value.
     */
    private final SingleLiveEvent<String> cardNumberEvent;
    public UpdateClipperCardUseCase updateClipperCardUseCase;

    public ClipperCardAccountViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        loadClipperCard();
        this.cardNumberLiveData = new MutableLiveData<>();
        this.cardNumberEvent = new SingleLiveEvent<>();
    }

    private final void loadClipperCard() {
        // Throws an uninitialized-property exception if the use case has not been injected, so
        // this must not run before injection.
        MaybeUseCase clipperCardUseCase = this.getClipperCardUseCase;
        if (clipperCardUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("getClipperCardUseCase");
        }
        // On success the emitted card is stored in cardNumberLiveData. A load failure is reported
        // with loadCardError.
        Maybe maybe = withLoadingMaybe(clipperCardUseCase.execute());
        BaseViewModel.subscribeMaybe$default(this, maybe, StringIds.loadCardError, card -> {
            getCardNumberLiveData().setValue((String) card);
            return Unit.INSTANCE;
        }, null, 4, null);
    }

    public final MutableLiveData<String> getCardNumberLiveData() {
        return this.cardNumberLiveData;
    }

    public final SingleLiveEvent<String> getCardNumberEvent() {
        return this.cardNumberEvent;
    }

    public final void updateCardNumber(String str) {
        Intrinsics.checkNotNullParameter(str, "cardNumber");
        ParamCompletableUseCase updateClipperCardUseCase2 = this.updateClipperCardUseCase;
        if (updateClipperCardUseCase2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updateClipperCardUseCase");
        }
        // The new number is written to cardNumberLiveData only in the success callback, so on
        // failure the screen keeps the old number and updateCardError is reported.
        Completable completable = withLoadingCompletable(updateClipperCardUseCase2.execute(new UpdateClipperCardUseCase.UpdateClipperCardParams(str)));
        BaseViewModel.subscribeCompletable$default(this, completable, StringIds.updateCardError, () -> {
            getCardNumberLiveData().setValue(str);
            return Unit.INSTANCE;
        }, null, 4, null);
    }

    public final void deleteCard() {
        String str = (String) this.cardNumberLiveData.getValue();
        // Deleting needs the stored number. If nothing has loaded yet, the method logs an
        // exception and returns without calling the use case.
        if (str != null) {
            Intrinsics.checkNotNullExpressionValue(str, "clipperCard.value ?: run\u2026         return\n        }");
            ParamCompletableUseCase deleteClipperCardUseCase2 = this.deleteClipperCardUseCase;
            if (deleteClipperCardUseCase2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("deleteClipperCardUseCase");
            }
            Completable completable = withLoadingCompletable(deleteClipperCardUseCase2.execute(new DeleteClipperCardUseCase.DeleteClipperCardParams(str)));
            BaseViewModel.subscribeCompletable$default(this, completable, StringIds.deleteCardError, () -> {
                // On success the event bus is closed. A failure is reported with deleteCardError
                // and leaves the bus open.
                getEventBus().close();
                return Unit.INSTANCE;
            }, null, 4, null);
            return;
        }
        Timber.d(new IllegalStateException("Clipper card number cannot be null when deleting it"));
    }

    public final void requestEditCardNumber() {
        // Copies the current value, possibly null, so the dialog opens with whatever number was
        // last loaded or saved.
        this.cardNumberEvent.setValue(this.cardNumberLiveData.getValue());
    }

    public final void launchPaymentAction() {
        OnRideActionListener onRideActionListener = this.featurePaymentAction;
        if (onRideActionListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("featurePaymentAction");
        }
        // Passes this view model's event bus to the injected listener's onRidePaused.
        onRideActionListener.onRidePaused(getEventBus());
    }
}
