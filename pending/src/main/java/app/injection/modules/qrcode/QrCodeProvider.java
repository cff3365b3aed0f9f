package app.injection.modules.qrcode;

import app.ui.state.Stateful;

import f.c.c_2;
import dagger.internal.Preconditions;

/**
 * Static entry point wrapping QrCodeModule's binding for the c_2 contract.
 */
public final class QrCodeProvider implements c_2<Stateful> {

  public static Stateful provide() {
    return Preconditions.checkNotNullFromProvides(QrCodeModule.INSTANCE.provide());
  }

}
