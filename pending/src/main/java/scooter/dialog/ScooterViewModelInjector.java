package scooter.dialog;

import app.usecase.renting.GeofenceAmountUseCase;

import dagger.MembersInjector;

public final class ScooterViewModelInjector implements MembersInjector<ScooterViewModel> {
    /**
     * Writes the public field directly; this must happen before loadFineAmount reads it.
     */
    public static void injectFineAmountUseCase(ScooterViewModel instance, GeofenceAmountUseCase getFineAmountUseCase) {
        instance.getFineAmountUseCase = getFineAmountUseCase;
    }
}
