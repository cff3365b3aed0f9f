package app.injection.modules;

import app.notification.intent.IntentProvider;

import f.c.c_2;
import dagger.internal.Preconditions;

/**
 * Static entry point wrapping CoreModule's binding for the c_2 contract.
 */
public final class CoreProvider implements c_2<IntentProvider> {

  public static IntentProvider provide() {
    // The module result passes through f_2.d before being returned.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provide());
  }

}
