package app.injection.modules.cytalio;

import f.c.c_2;
import f.c.f_2;

import cytalio.callback.ZoneUpdateListener;

/**
 * Static entry point wrapping ZonesModule's binding for the c_2 contract; passes through f_2.d.
 */
public final class ZonesProvider implements c_2<ZoneUpdateListener> {

  public static ZoneUpdateListener provide() {
    return f_2.d(ZonesModule.INSTANCE.provide());
  }

}
