/*
 * Dagger factory that builds a new InAppUpdater on each get, taking the context from the injected
 * provider at that moment.
 */
package app.update;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppUpdaterFactory implements Factory<InAppUpdater> {
  private final Provider<Context> contextProvider;
  
  public InAppUpdaterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }
  
  public static InAppUpdaterFactory create(Provider<Context> contextProvider) {
    return new InAppUpdaterFactory(contextProvider);
  }
  
  /**
   * Static path that constructs the updater from a context directly, without going through a
   * provider.
   */
  public static InAppUpdater provide(Context context) {
    return new InAppUpdater(context);
  }
  
  @Override
  public InAppUpdater get() {
    return provide(this.contextProvider.get());
  }
}
