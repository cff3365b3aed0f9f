package app.injection.modules.qrcode;

import app.ui.state.Stateful;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static entry point wrapping QrCodeModule's binding for the Factory contract.
 */
public final class QrCodeProvider implements Factory<Stateful> {

  public static Stateful provide() {
    return Preconditions.checkNotNullFromProvides(QrCodeModule.INSTANCE.provide());
  }

  @Override
  public Stateful get() {
    return provide();
  }
}
