package app.injection.modules;

import com.fentetix.notifications.service.BoltFcmService;

import f.b.b_2;

/**
 * Injector for BoltFcmService; the nested factory creates it per service instance.
 */
public interface BoltFcmServiceInjector extends b_2<BoltFcmService> {

  interface BoltFcmServiceInjectorFactory extends b_2.a<BoltFcmService> {}

}
