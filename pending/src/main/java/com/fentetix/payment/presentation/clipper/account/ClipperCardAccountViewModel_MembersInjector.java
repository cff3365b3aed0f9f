package com.fentetix.payment.presentation.clipper.account;

import app.state.view.callback.OnRideActionListener;
import app.payment.usecase.ClipperCardUseCase;
import app.payment.usecase.DeleteClipperCardUseCase;
import app.modules.payment.usecase.UpdateClipperCardUseCase;

import dagger.MembersInjector;

/**
 * Dagger member injection. Each method assigns one public field, and all four must run before the
 * view model's use cases or listener are read.
 */
public final class ClipperCardAccountViewModel_MembersInjector implements MembersInjector<ClipperCardAccountViewModel> {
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
