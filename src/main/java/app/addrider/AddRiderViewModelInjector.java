/*
 * Fills the four public dependency fields of AddRiderViewModel from Dagger providers.
 * injectMembers calls each provider's get() once per injection and assigns the result through a
 * matching static helper. Each helper can also be called on its own to set a single field.
 */
package app.addrider;

import app.state.view.callback.DualStateListener;
import app.state.view.callback.OnNavigationListener;
import app.usecase.AddFrequentUserUseCase;
import app.usecase.IsAgeVerificationRequired;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRiderViewModelInjector implements MembersInjector<AddRiderViewModel> {
    private final Provider<AddFrequentUserUseCase> addFrequentRiderUseCaseProvider;
    private final Provider<DualStateListener> featureIdVerificationActionProvider;
    private final Provider<OnNavigationListener> featureSettingsActionProvider;
    private final Provider<IsAgeVerificationRequired> isAgeVerificationRequiredUseCaseProvider;

    /**
     * Only stores the providers. No dependency is created until injectMembers runs.
     */
    public AddRiderViewModelInjector(
            Provider<AddFrequentUserUseCase> addFrequentRiderUseCaseProvider,
            Provider<DualStateListener> featureIdVerificationActionProvider,
            Provider<OnNavigationListener> featureSettingsActionProvider,
            Provider<IsAgeVerificationRequired> isAgeVerificationRequiredUseCaseProvider) {
        this.addFrequentRiderUseCaseProvider = addFrequentRiderUseCaseProvider;
        this.featureIdVerificationActionProvider = featureIdVerificationActionProvider;
        this.featureSettingsActionProvider = featureSettingsActionProvider;
        this.isAgeVerificationRequiredUseCaseProvider = isAgeVerificationRequiredUseCaseProvider;
    }

    @Override
    public void injectMembers(AddRiderViewModel instance) {
        injectAddFrequentRiderUseCase(instance, this.addFrequentRiderUseCaseProvider.get());
        injectIdVerificationAction(instance, this.featureIdVerificationActionProvider.get());
        injectFeatureSettingsAction(instance, this.featureSettingsActionProvider.get());
        injectAgeVerificationUseCase(instance, this.isAgeVerificationRequiredUseCaseProvider.get());
    }

    /**
     * Plain field assignment with no null check, so a null argument leaves the view model's
     * accessor for this field throwing.
     */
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
