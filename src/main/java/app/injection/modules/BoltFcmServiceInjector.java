/*
 * Declares a Dagger AndroidInjector for BoltFcmService and a nested factory that creates such
 * injectors.
 */
package app.injection.modules;

import com.fentetix.notifications.service.BoltFcmService;

import dagger.android.AndroidInjector;

public interface BoltFcmServiceInjector extends AndroidInjector<BoltFcmService> {

  interface BoltFcmServiceInjectorFactory extends AndroidInjector.Factory<BoltFcmService> {}

}
