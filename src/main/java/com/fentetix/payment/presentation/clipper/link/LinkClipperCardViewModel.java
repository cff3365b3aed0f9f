/*
 * Sends the entered card number through AddClipperCardUseCase and, when the returned Completable
 * finishes, sets cardLinkedEvent to that same number. Failures go to the base class with the
 * link_clipper_card_error text and leave the event untouched.
 */
package com.fentetix.payment.presentation.clipper.link;

import android.app.Application;

import app.core.payment.R;
import app.livedata.SingleLiveEvent;
import app.payment.usecase.AddClipperCardUseCase;
import app.ui.base.BaseViewModel;

import io.reactivex.Completable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Links a Clipper card to the account through AddClipperCardUseCase (POST users/clipper-card) and
 * tells the screen once it is linked.
 */
public final class LinkClipperCardViewModel extends BaseViewModel {
    /**
     * Must be assigned from outside before linkCard runs; if it is still null, linkCard throws an
     * uninitialized-property exception before anything is sent.
     */
    public AddClipperCardUseCase addClipperCardUseCase;
    private final SingleLiveEvent<String> cardLinkedEvent = new SingleLiveEvent<>();

    public LinkClipperCardViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final SingleLiveEvent<String> getCardLinkedEvent() {
        return this.cardLinkedEvent;
    }

    public final void linkCard(String cardNumber) {
        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
        AddClipperCardUseCase useCase = this.addClipperCardUseCase;
        if (useCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addClipperCardUseCase");
        }
        // Each call builds and subscribes a new request; nothing here blocks a second call while
        // the first is still running.
        Completable completable = withLoadingCompletable(useCase.execute(new AddClipperCardUseCase.AddClipperCardParams(cardNumber)));
        // Mask 4: onError keeps its default, which posts the link_clipper_card_error text.
        BaseViewModel.subscribeCompletable$default(this, completable, R.string.link_clipper_card_error, () -> {
            // Set only on success, so the screen sees one event per successful link.
            this.cardLinkedEvent.setValue(cardNumber);
            return Unit.INSTANCE;
        }, null, 4, null);
    }
}
