/*
 * Dagger factory: both get and the static method return a new OnConfirmListener from AppModule,
 * and they throw on a null result.
 */
package app.di;

import app.state.view.callback.OnConfirmListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheProviderFactory implements Factory<OnConfirmListener> {
  @Override
  public OnConfirmListener get() {
    return provideCacheProvider();
  }

  public static OnConfirmListener provideCacheProvider() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCacheProvider());
  }
}
