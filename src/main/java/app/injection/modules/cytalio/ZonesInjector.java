/*
 * Declares a Dagger AndroidInjector for ParkingZonesFragment and a nested factory that creates
 * such injectors.
 */
package app.injection.modules.cytalio;

import com.fentetix.cytalio.presentation.zones.ParkingZonesFragment;

import dagger.android.AndroidInjector;

public interface ZonesInjector extends AndroidInjector<ParkingZonesFragment> {

  interface ZonesFactory extends AndroidInjector.Factory<ParkingZonesFragment> {

  }
}
