package app.injection.modules.cytalio;

import com.fentetix.cytalio.presentation.zones.ParkingZonesFragment;

import f.b.b_2;

/**
 * Injector for ParkingZonesFragment, created through the nested factory for each fragment.
 */
public interface ZonesInjector extends b_2<ParkingZonesFragment> {

  interface ZonesFactory extends b_2.a<ParkingZonesFragment> {

  }
}
