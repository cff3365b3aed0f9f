/*
 * Types ItemProvider to ParkingZonesViewModel; the interface adds no further members itself.
 */
package app.injection.modules.cytalio;

import app.viewmodel.source.ItemProvider;

import com.fentetix.cytalio.presentation.zones.ParkingZonesViewModel;

public interface ZonePresenterInjector extends ItemProvider<ParkingZonesViewModel> {

}
