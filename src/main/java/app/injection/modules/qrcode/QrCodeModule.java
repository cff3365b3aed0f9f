/*
 * Supplies a Stateful through one shared instance; each provide call builds a new
 * FalseFeatureFlags.
 */
package app.injection.modules.qrcode;

import app.bridge.FalseFeatureFlags;

import app.ui.state.Stateful;

public final class QrCodeModule {

  public static final QrCodeModule INSTANCE = new QrCodeModule();

  private QrCodeModule() {}

  public final Stateful provide() {
    return new FalseFeatureFlags();
  }

}
