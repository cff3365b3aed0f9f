/*
 * Dagger factory that reads the Context from its provider on every get and hands it to AppModule,
 * which wraps it in a new AppMembersInjector; a null result throws.
 */
package app.di;

import android.content.Context;

import app.injection.AppMembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextHelperFactory implements Factory<AppMembersInjector> {
  /**
   * Queried on each get rather than at construction, so the context is resolved lazily.
   */
  private final Provider<Context> contextProvider;

  public ContextHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppMembersInjector get() {
    return provideContextHelper(contextProvider.get());
  }

  public static AppMembersInjector provideContextHelper(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContextHelper(context));
  }
}
