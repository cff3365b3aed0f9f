package app.addrider;

import app.state.view.callback.DualStateListener;
import app.state.view.callback.OnNavigationListener;
import app.usecase.AddFrequentUserUseCase;
import app.usecase.IsAgeVerificationRequired;

/**
 * Field injection for AddRiderViewModel. Each method just assigns the public field, and any field
 * left unset throws on first use in the view model.
 */
public final class AddRiderViewModelInjector implements f.a<AddRiderViewModel> {
    public static void injectAddFrequentRiderUseCase(AddRiderViewModel instance, AddFrequentUserUseCase addFrequentRiderUseCase) {
        instance.addFrequentRiderUseCase = addFrequentRiderUseCase;
    }

    public static void injectIdVerificationAction(AddRiderViewModel instance, DualStateListener idVerificationAction) {
        instance.featureIdVerificationAction = idVerificationAction;
    }

    public static void injectFeatureSettingsAction(AddRiderViewModel instance, OnNavigationListener featureSettingsAction) {
        instance.featureSettingsAction = featureSettingsAction;
    }

    public static void injectAgeVerificationUseCase(AddRiderViewModel instance, IsAgeVerificationRequired ageVerificationUseCase) {
        instance.isAgeVerificationRequiredUseCase = ageVerificationUseCase;
    }
}
