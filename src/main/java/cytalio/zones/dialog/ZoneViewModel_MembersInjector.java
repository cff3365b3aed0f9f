/*
 * Dagger members injector for ZoneViewModel that takes a GeofenceInfoUseCase from its provider and
 * assigns it to the view model's public use-case field.
 */
package cytalio.zones.dialog;

import dagger.MembersInjector;
import app.devices.fetch.GeofenceInfoUseCase;

import javax.inject.Provider;

public final class ZoneViewModel_MembersInjector implements MembersInjector<ZoneViewModel> {

    private final Provider<GeofenceInfoUseCase> getZoneInfoUseCaseProvider;

    public ZoneViewModel_MembersInjector(Provider<GeofenceInfoUseCase> getZoneInfoUseCaseProvider) {
        this.getZoneInfoUseCaseProvider = getZoneInfoUseCaseProvider;
    }

    @Override
    public void injectMembers(ZoneViewModel instance) {
        // Asks the provider on every injectMembers call, so each injected view model gets whatever
        // the provider's binding returns at that moment.
        injectGetZoneInfoUseCase(instance, this.getZoneInfoUseCaseProvider.get());
    }

    public static void injectGetZoneInfoUseCase(ZoneViewModel instance, GeofenceInfoUseCase getZoneInfoUseCase) {
        // Writes the field directly, which is why ZoneViewModel declares it public and non-final.
        instance.getZoneInfoUseCase = getZoneInfoUseCase;
    }
}
