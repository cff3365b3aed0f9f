package app.injection.modules.cytalio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cytalio.callback.ZoneUpdateListener;

/**
 * Static entry point wrapping ZonesModule's binding for the Factory contract; passes through Preconditions.checkNotNullFromProvides.
 */
public final class ZonesProvider implements Factory<ZoneUpdateListener> {

  public static ZoneUpdateListener provide() {
    return Preconditions.checkNotNullFromProvides(ZonesModule.INSTANCE.provide());
  }

  @Override
  public ZoneUpdateListener get() {
    return provide();
  }
}
