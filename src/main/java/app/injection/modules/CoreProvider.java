package app.injection.modules;

import app.notification.intent.IntentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static entry point wrapping CoreModule's binding for the Factory contract.
 */
public final class CoreProvider implements Factory<IntentProvider> {

  public static IntentProvider provide() {
    // The module result passes through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provide());
  }

  @Override
  public IntentProvider get() {
    return provide();
  }
}
