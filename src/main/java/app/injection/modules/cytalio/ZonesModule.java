/*
 * Supplies a ZoneUpdateListener through one shared instance; each provide call builds and returns
 * a new QrCodeNavigator.
 */
package app.injection.modules.cytalio;

import app.bridge.QrCodeNavigator;

import cytalio.callback.ZoneUpdateListener;

public final class ZonesModule {

  public static final ZonesModule INSTANCE = new ZonesModule();

  private ZonesModule() {}

  public final ZoneUpdateListener provide() {
    return new QrCodeNavigator();
  }

}
