package app.injection.modules.cytalio;

import f.c.c_2;
import dagger.internal.Preconditions;

import cytalio.callback.ZoneUpdateListener;

/**
 * Static entry point wrapping ZonesModule's binding for the c_2 contract; passes through f_2.d.
 */
public final class ZonesProvider implements c_2<ZoneUpdateListener> {

  public static ZoneUpdateListener provide() {
    return Preconditions.checkNotNullFromProvides(ZonesModule.INSTANCE.provide());
  }

}
