/*
 * Runs RefreshUserUseCase once through withLoadingCompletable and, when it completes, sets
 * migrationCompleted to true for the screen to react to. Failures go to the base class with the
 * updateCardError text and emit nothing.
 */
package com.fentetix.payment.presentation.updatecard;

import android.app.Application;

import app.livedata.SingleLiveEvent;
import app.payment.usecase.RefreshUserUseCase;
import app.resources.ids3.StringIds;
import app.ui.base.BaseViewModel;

import io.reactivex.Completable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Once the rider has added a new card, marks the card migration as completed on the server
 * (RefreshUserUseCase sets isGotchaMigrationCompleted and caches the user) and tells the screen.
 */
public final class UpdateCardViewModel extends BaseViewModel {
    /**
     * Must be assigned from outside before completeMigration; a null value throws an
     * uninitialized-property exception before the use case runs.
     */
    public RefreshUserUseCase refreshUserUseCase;
    private final SingleLiveEvent<Boolean> migrationCompleted = new SingleLiveEvent<>();

    public UpdateCardViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final SingleLiveEvent<Boolean> getMigrationCompleted() {
        return this.migrationCompleted;
    }

    public final void completeMigration() {
        RefreshUserUseCase useCase = this.refreshUserUseCase;
        if (useCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("refreshUserUseCase");
        }
        Completable completable = withLoadingCompletable(useCase.execute());
        // Mask 4: onError keeps its default, which posts the updateCardError text.
        BaseViewModel.subscribeCompletable$default(this, completable, StringIds.updateCardError, () -> {
            // Only true is ever set, and only on success, so an observer can treat any emission as
            // completion.
            this.migrationCompleted.setValue(true);
            return Unit.INSTANCE;
        }, null, 4, null);
    }
}
