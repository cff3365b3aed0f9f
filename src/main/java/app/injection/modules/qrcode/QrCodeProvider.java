package app.injection.modules.qrcode;

import app.ui.state.Stateful;

import f.c.c_2;
import f.c.f_2;

/**
 * Static entry point wrapping QrCodeModule's binding for the c_2 contract.
 */
public final class QrCodeProvider implements c_2<Stateful> {

  public static Stateful provide() {
    return f_2.d(QrCodeModule.INSTANCE.provide());
  }

}
