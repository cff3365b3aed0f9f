/*
 * Supplies ScooterViewModel's fine-amount use case on Dagger's behalf. injectMembers asks the
 * provider for a GeofenceAmountUseCase and passes it to the static injectFineAmountUseCase, which
 * writes it into the view model's public field.
 */
package scooter.dialog;

import app.usecase.renting.GeofenceAmountUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScooterViewModelInjector implements MembersInjector<ScooterViewModel> {
    private final Provider<GeofenceAmountUseCase> getFineAmountUseCaseProvider;

    public ScooterViewModelInjector(Provider<GeofenceAmountUseCase> getFineAmountUseCaseProvider) {
        this.getFineAmountUseCaseProvider = getFineAmountUseCaseProvider;
    }

    @Override
    public void injectMembers(ScooterViewModel instance) {
        // The provider is asked again on every call, so each instance gets whatever the provider
        // returns at that moment.
        injectFineAmountUseCase(instance, this.getFineAmountUseCaseProvider.get());
    }

    public static void injectFineAmountUseCase(ScooterViewModel instance, GeofenceAmountUseCase getFineAmountUseCase) {
        instance.getFineAmountUseCase = getFineAmountUseCase;
    }
}
