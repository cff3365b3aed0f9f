/*
 * Fills the four public dependency fields of ClipperCardAccountViewModel from Dagger providers.
 * injectMembers draws one instance from each provider on every call and assigns it. The static
 * inject methods are what injectMembers uses, and each sets one field. The view model's methods
 * throw if they use a field this injector has not set.
 */
package com.fentetix.payment.presentation.clipper.account;

import app.state.view.callback.OnRideActionListener;
import app.payment.usecase.ClipperCardUseCase;
import app.payment.usecase.DeleteClipperCardUseCase;
import app.modules.payment.usecase.UpdateClipperCardUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClipperCardAccountViewModel_MembersInjector implements MembersInjector<ClipperCardAccountViewModel> {
    /**
     * Providers are kept rather than instances, so each injectMembers call may get a fresh object,
     * depending on how each provider is bound.
     */
    private final Provider<OnRideActionListener> featurePaymentActionProvider;
    private final Provider<DeleteClipperCardUseCase> deleteClipperCardUseCaseProvider;
    private final Provider<ClipperCardUseCase> getClipperCardUseCaseProvider;
    private final Provider<UpdateClipperCardUseCase> updateClipperCardUseCaseProvider;

    public ClipperCardAccountViewModel_MembersInjector(
            Provider<OnRideActionListener> featurePaymentActionProvider,
            Provider<DeleteClipperCardUseCase> deleteClipperCardUseCaseProvider,
            Provider<ClipperCardUseCase> getClipperCardUseCaseProvider,
            Provider<UpdateClipperCardUseCase> updateClipperCardUseCaseProvider) {
        this.featurePaymentActionProvider = featurePaymentActionProvider;
        this.deleteClipperCardUseCaseProvider = deleteClipperCardUseCaseProvider;
        this.getClipperCardUseCaseProvider = getClipperCardUseCaseProvider;
        this.updateClipperCardUseCaseProvider = updateClipperCardUseCaseProvider;
    }

    @Override
    public void injectMembers(ClipperCardAccountViewModel instance) {
        // All four fields are set on each call; a provider that throws stops injection partway,
        // leaving the later fields unset.
        injectFeaturePaymentAction(instance, this.featurePaymentActionProvider.get());
        injectDeleteClipperCardUseCase(instance, this.deleteClipperCardUseCaseProvider.get());
        injectGetClipperCardUseCase(instance, this.getClipperCardUseCaseProvider.get());
        injectUpdateClipperCardUseCase(instance, this.updateClipperCardUseCaseProvider.get());
    }

    /**
     * The field must stay public and non-final, because this method assigns it directly from
     * outside the class.
     */
    public static void injectFeaturePaymentAction(ClipperCardAccountViewModel clipperCardAccountViewModel, OnRideActionListener onRideActionListener) {
        clipperCardAccountViewModel.featurePaymentAction = onRideActionListener;
    }

    public static void injectDeleteClipperCardUseCase(ClipperCardAccountViewModel clipperCardAccountViewModel, DeleteClipperCardUseCase deleteClipperCardUseCase) {
        clipperCardAccountViewModel.deleteClipperCardUseCase = deleteClipperCardUseCase;
    }

    public static void injectGetClipperCardUseCase(ClipperCardAccountViewModel clipperCardAccountViewModel, ClipperCardUseCase clipperCardUseCase) {
        clipperCardAccountViewModel.getClipperCardUseCase = clipperCardUseCase;
    }

    public static void injectUpdateClipperCardUseCase(ClipperCardAccountViewModel clipperCardAccountViewModel, UpdateClipperCardUseCase updateClipperCardUseCase) {
        clipperCardAccountViewModel.updateClipperCardUseCase = updateClipperCardUseCase;
    }
}
