/*
 * Dagger factory: each get calls the static method, which takes a fresh PriceDisplayCallback from
 * AppModule and rejects a null result.
 */
package app.di;

import app.state.view.callback.PriceDisplayCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationProviderFactory implements Factory<PriceDisplayCallback> {
  @Override
  public PriceDisplayCallback get() {
    return provideLocationProvider();
  }

  public static PriceDisplayCallback provideLocationProvider() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLocationProvider());
  }
}
