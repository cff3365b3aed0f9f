/*
 * Declares a Dagger AndroidInjector for DevicesFragment and a nested factory that creates such
 * injectors.
 */
package app.injection.modules.cytalio;

import com.fentetix.cytalio.presentation.devices.DevicesFragment;

import dagger.android.AndroidInjector;

public interface DevicesInjector extends AndroidInjector<DevicesFragment> {

  interface DevicesFactory extends AndroidInjector.Factory<DevicesFragment> {}

}
