package app.injection.modules.cytalio;

import com.fentetix.cytalio.presentation.devices.DevicesFragment;

import f.b.b_2;

/**
 * Injector for DevicesFragment, created through the nested factory for each fragment.
 */
public interface DevicesInjector extends b_2<DevicesFragment> {

  interface DevicesFactory extends b_2.a<DevicesFragment> {}

}
