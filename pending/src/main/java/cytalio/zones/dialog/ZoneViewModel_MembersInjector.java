package cytalio.zones.dialog;

import f.MembersInjector;
import app.devices.fetch.GeofenceInfoUseCase;

public final class ZoneViewModel_MembersInjector implements MembersInjector<ZoneViewModel> {

    public static void injectGetZoneInfoUseCase(ZoneViewModel instance, GeofenceInfoUseCase getZoneInfoUseCase) {
        // Writes the field directly, so the field's name and visibility must stay as they are.
        instance.getZoneInfoUseCase = getZoneInfoUseCase;
    }
}
