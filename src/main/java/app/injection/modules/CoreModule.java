/*
 * Supplies an IntentProvider through one shared instance; each provide call builds and returns a
 * new MainActivityIntentFactory.
 */
package app.injection.modules;

import app.bridge.MainActivityIntentFactory;

import app.notification.intent.IntentProvider;

public final class CoreModule {

  public static final CoreModule INSTANCE = new CoreModule();

  private CoreModule() {}

  public final IntentProvider provide() {
    return new MainActivityIntentFactory();
  }

}
